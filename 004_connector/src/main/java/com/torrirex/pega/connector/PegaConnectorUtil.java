package com.torrirex.pega.connector;

import com.torrirex.commons.dto.ApiResponse;
import com.torrirex.commons.http.CommonRestTemplateUtil;
import com.torrirex.logging.LoggingUtil;

import java.util.HashMap;
import java.util.Map;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.reactive.function.client.WebClient;

import reactor.core.publisher.Mono;

/**
 * PEGA Connector Utility for HTTP operations with PEGA services
 * Provides both traditional and reactive HTTP operations for external PEGA integration
 */
@Component
public class PegaConnectorUtil {

    private static final LoggingUtil logger = LoggingUtil.getLogger(PegaConnectorUtil.class);
    private final CommonRestTemplateUtil commonRestTemplate;
    private final ExternalPegaProperties pegaProperties;
    private final WebClient webClient;

    /**
     * Constructor for PEGA Connector Utility
     * 
     * @param commonRestTemplate Common RestTemplate utility
     * @param webClient WebClient for reactive operations
     * @param pegaProperties PEGA configuration properties
     */
    public PegaConnectorUtil(CommonRestTemplateUtil commonRestTemplate, WebClient webClient, ExternalPegaProperties pegaProperties) {
        this.commonRestTemplate = commonRestTemplate;
        this.webClient = webClient;
        this.pegaProperties = pegaProperties;
    }

    // ===============================
    // Traditional HTTP Request Methods
    // ===============================

    /**
     * GET request to PEGA services
     * 
     * @param endpoint API endpoint (will be appended to base URL)
     * @param headers optional custom headers
     * @param responseType response type reference
     * @param <T> response type
     * @return ApiResponse wrapping the response data
     */
    public <T> ApiResponse<T> get(String endpoint,
                         Map<String, String> headers,
                         ParameterizedTypeReference<ApiResponse<T>> responseType) {
        // The base URL and endpoint are passed separately, so this method does not join them.
        // Configured default headers are merged with the caller's headers.
        ResponseEntity<ApiResponse<T>> response =
            commonRestTemplate.exchange(
                pegaProperties.getBaseUrl(),
                endpoint,
                HttpMethod.GET,
                null,
                buildPegaHeaders(headers),
                responseType
            );
        // The body is returned without a check, so this can be null when the response has no body.
        return response.getBody();
    }

    /**
     * POST request to PEGA services
     * 
     * @param endpoint API endpoint
     * @param requestBody request body
     * @param headers optional custom headers
     * @param responseType response type reference
     * @param <T> response type
     * @return ApiResponse wrapping the response data
     */
    public <T> ApiResponse<T> post(String endpoint,
                          Object requestBody,
                          Map<String, String> headers,
                          ParameterizedTypeReference<ApiResponse<T>> responseType) {
        ResponseEntity<ApiResponse<T>> response =
            commonRestTemplate.exchange(
                pegaProperties.getBaseUrl(),
                endpoint,
                HttpMethod.POST,
                requestBody,
                buildPegaHeaders(headers),
                responseType
            );
        return response.getBody();
    }

    /**
     * PUT request to PEGA services
     * 
     * @param endpoint API endpoint
     * @param requestBody request body
     * @param headers optional custom headers
     * @param responseType response type reference
     * @param <T> response type
     * @return ApiResponse wrapping the response data
     */
    public <T> ApiResponse<T> put(String endpoint,
                         Object requestBody,
                         Map<String, String> headers,
                         ParameterizedTypeReference<ApiResponse<T>> responseType) {
        ResponseEntity<ApiResponse<T>> response =
            commonRestTemplate.exchange(
                pegaProperties.getBaseUrl(),
                endpoint,
                HttpMethod.PUT,
                requestBody,
                buildPegaHeaders(headers),
                responseType
            );
        return response.getBody();
    }

    /**
     * PATCH request to PEGA services
     * 
     * @param endpoint API endpoint
     * @param requestBody request body
     * @param headers optional custom headers
     * @param responseType response type reference
     * @param <T> response type
     * @return ApiResponse wrapping the response data
     */
    public <T> ApiResponse<T> patch(String endpoint,
                           Object requestBody,
                           Map<String, String> headers,
                           ParameterizedTypeReference<ApiResponse<T>> responseType) {
        ResponseEntity<ApiResponse<T>> response =
            commonRestTemplate.exchange(
                pegaProperties.getBaseUrl(),
                endpoint,
                HttpMethod.PATCH,
                requestBody,
                buildPegaHeaders(headers),
                responseType
            );
        return response.getBody();
    }

    /**
     * DELETE request to PEGA services
     * 
     * @param endpoint API endpoint
     * @param headers optional custom headers
     * @param responseType response type reference
     * @param <T> response type
     * @return ApiResponse wrapping the response data
     */
    public <T> ApiResponse<T> delete(String endpoint,
                            Map<String, String> headers,
                            ParameterizedTypeReference<ApiResponse<T>> responseType) {
        ResponseEntity<ApiResponse<T>> response =
            commonRestTemplate.exchange(
                pegaProperties.getBaseUrl(),
                endpoint,
                HttpMethod.DELETE,
                null,
                buildPegaHeaders(headers),
                responseType
            );
        return response.getBody();
    }

    // ===============================
    // Helper Methods
    // ===============================

    /**
     * Build headers for PEGA requests
     * 
     * @param customHeaders custom headers to merge
     * @return merged headers map
     */
    private Map<String, String> buildPegaHeaders(Map<String, String> customHeaders) {
        // A fresh map is built on each call, so per-request headers never change the configured
        // defaults.
        Map<String, String> headers = new HashMap<>();

        // Add default PEGA headers if configured
        if (pegaProperties.getDefaultHeaders() != null) {
            headers.putAll(pegaProperties.getDefaultHeaders());
        }

        // Add custom headers
        if (customHeaders != null) {
            // Custom headers are added after the defaults, so a custom value wins when the key is
            // the same. With both maps null, the result is empty. Keys are case-sensitive, so
            // "Accept" and "accept" both stay.
            headers.putAll(customHeaders);
        }

        return headers;
    }

    // ===============================
    // Reactive HTTP Request Methods (WebClient)
    // ===============================

    /**
     * GET request to PEGA services (Reactive)
     *
     * @param endpoint API endpoint (will be appended to base URL)
     * @param headers optional custom headers
     * @param typeRef response type reference
     * @param <T> response type
     * @return Mono wrapping the response data, or an error response on failure
     */
    public <T> Mono<ApiResponse<T>> getReactive(String endpoint,
                                               Map<String, String> headers,
                                               ParameterizedTypeReference<ApiResponse<T>> typeRef) {
        try {
            String fullUrl = pegaProperties.getBaseUrl() + (endpoint.startsWith("/") ? endpoint : "/" + endpoint);

            logger.logInfo("PEGA Connector Reactive GET request to: {}", fullUrl);

            // Unlike the synchronous methods, this path skips buildPegaHeaders. Only the caller's
            // headers and the WebClient defaults are sent, not the configured PEGA defaults.
            WebClient.RequestHeadersSpec<?> spec = webClient.get()
                .uri(fullUrl);

            // Add headers
            if (headers != null) {
                headers.forEach((name, value) -> spec.header(name, value));
            }

            // Any error is logged and then replaced by a fixed PEGA_500 response, so subscribers
            // never receive an error signal. The real status is not kept. doOnError must stay
            // before onErrorReturn, or the log would never see the cause. doOnSuccess also fires
            // with null on an empty body.
            return spec.retrieve()
                    .bodyToMono(typeRef)
                    .doOnSuccess(response -> logger.logInfo("PEGA Connector Reactive GET response received"))
                    .doOnError(error -> logger.logError("PEGA Connector Reactive GET request failed: {}", error.getMessage(), error))
                    .onErrorReturn(ApiResponse.error("PEGA_500", "ExternalServiceError", 500));
        } catch (Exception e) {
            // Failures thrown before the Mono exists, such as a null endpoint or a bad URI, give
            // the same fallback. Callers therefore get one uniform result shape.
            logger.logError("PEGA Connector Reactive GET request failed: {}", e.getMessage(), e);
            return Mono.just(ApiResponse.error("PEGA_500", "ExternalServiceError", 500));
        }
    }
}
