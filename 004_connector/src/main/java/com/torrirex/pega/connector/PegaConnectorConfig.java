package com.torrirex.pega.connector;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.web.reactive.function.client.WebClient;

/**
 * Configuration class for PEGA Connector
 */
@Configuration
public class PegaConnectorConfig {

    /**
     * Create a WebClient bean for reactive PEGA connector operations
     * 
     * @return configured WebClient instance
     */
    @Bean
    public WebClient webClient() {
        // Responses up to 10 * 1024 * 1024 = 10,485,760 bytes are buffered in memory; larger
        // bodies fail decoding. The default headers go on every request this client sends.
        return WebClient.builder()
                .codecs(configurer -> configurer.defaultCodecs().maxInMemorySize(10 * 1024 * 1024)) // 10MB buffer
                .defaultHeader(HttpHeaders.USER_AGENT, "PEGA-Connector/1.0")
                .defaultHeader(HttpHeaders.ACCEPT, MediaType.APPLICATION_JSON_VALUE)
                .build();
    }
}
