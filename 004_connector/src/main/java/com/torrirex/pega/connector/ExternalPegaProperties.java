package com.torrirex.pega.connector;

import java.util.Map;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * Binds external.pega.*: the base URL of the Pega server and the headers sent on every
 * synchronous request.
 */
@Data
@Component
@ConfigurationProperties(prefix = "external.pega")
public class ExternalPegaProperties {
    private String baseUrl;
    private Map<String, String> defaultHeaders;
}
