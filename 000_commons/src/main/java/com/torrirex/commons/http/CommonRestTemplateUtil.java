package com.torrirex.commons.http;

import java.util.Map;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.JdkClientHttpRequestFactory;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

/**
 * Sends requests through one RestTemplate. The JDK HTTP client behind it also supports PATCH.
 */
@Component
public class CommonRestTemplateUtil {

    private final RestTemplate restTemplate = new RestTemplate(new JdkClientHttpRequestFactory());

    /**
     * Sends the body and headers to baseUrl + endpoint.
     *
     * @param baseUrl the base URL
     * @param endpoint the path appended to the base URL
     * @param method the HTTP method
     * @param body the request body, or null
     * @param headers the request headers, or null
     * @param responseType the type the response body is read into
     * @param <T> the response body type
     * @return the response
     */
    public <T> ResponseEntity<T> exchange(String baseUrl,
                                          String endpoint,
                                          HttpMethod method,
                                          Object body,
                                          Map<String, String> headers,
                                          ParameterizedTypeReference<T> responseType) {
        HttpHeaders httpHeaders = new HttpHeaders();
        if (headers != null) {
            headers.forEach(httpHeaders::set);
        }
        return restTemplate.exchange(baseUrl + endpoint, method, new HttpEntity<>(body, httpHeaders), responseType);
    }
}
