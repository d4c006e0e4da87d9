package com.torrirex.logging;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.slf4j.MDC;
import org.springframework.http.HttpStatus;
import org.springframework.web.reactive.function.client.ClientRequest;
import org.springframework.web.reactive.function.client.ClientResponse;
import org.springframework.web.reactive.function.client.WebClient;

import reactor.core.publisher.Mono;

class CorrelationIdWebClientFilterTest {

    @Test
    void requestsCarryTheCorrelationIdOfTheMdcOrAnEmptyOne() {
        List<ClientRequest> sent = new ArrayList<>();
        WebClient webClient = WebClient.builder()
                .filter(CorrelationIdWebClientFilter.correlationIdFilter())
                .exchangeFunction(request -> {
                    sent.add(request);
                    return Mono.just(ClientResponse.create(HttpStatus.OK).build());
                })
                .build();

        MDC.put("correlationId", "corr-9");
        webClient.get().uri("http://localhost/users").retrieve().toBodilessEntity().block();
        MDC.remove("correlationId");
        webClient.get().uri("http://localhost/users").retrieve().toBodilessEntity().block();

        assertThat(sent).extracting(request -> request.headers().getFirst("X-Correlation-ID"))
                .containsExactly("corr-9", "");
    }
}
