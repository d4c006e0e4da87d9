/*
 * Runs PegaConnectorUtil against a local MockWebServer with no Spring context. Each test queues a
 * canned JSON answer, calls the connector, then reads back what the server recorded and what the
 * connector returned. The setup builds ExternalPegaProperties by hand, so its base URL and default
 * headers are the only configuration the connector sees.
 */
package com.torrirex.pega.connector;

import static org.assertj.core.api.Assertions.assertThat;

import com.torrirex.commons.dto.ApiResponse;
import com.torrirex.commons.http.CommonRestTemplateUtil;

import java.io.IOException;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.core.ParameterizedTypeReference;

class PegaConnectorUtilTest {

    /**
     * Type token for the ApiResponse envelope whose data is a Map; the anonymous subclass keeps
     * the generic argument at runtime, so the JSON data object is read into the map.
     */
    private static final ParameterizedTypeReference<ApiResponse<Map<String, Object>>> MAP_ANSWER = new ParameterizedTypeReference<>() {
    };

    private final MockWebServer pega = new MockWebServer();
    private PegaConnectorUtil connector;

    @BeforeEach
    void startPega() throws IOException {
        pega.start();
        ExternalPegaProperties properties = new ExternalPegaProperties();
        properties.setBaseUrl("http://" + pega.getHostName() + ":" + pega.getPort());
        // X-Source gets a default here so the first test can show a caller's header of the same
        // name replacing it.
        properties.setDefaultHeaders(Map.of("X-Channel", "portal", "X-Source", "default"));
        connector = new PegaConnectorUtil(new CommonRestTemplateUtil(), new PegaConnectorConfig().webClient(), properties);
    }

    @AfterEach
    void stopPega() throws IOException {
        pega.shutdown();
    }

    private void pegaAnswers(String body) {
        pega.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody(body));
    }

    @Test
    void aCallGoesToBaseUrlPlusEndpointWithTheDefaultHeadersUnderTheCallers() throws Exception {
        pegaAnswers("{\"success\":true,\"message\":\"OK\",\"data\":{\"caseId\":\"C-1\"}}");

        ApiResponse<Map<String, Object>> answer = connector.get("/api/v1/users/C-1", Map.of("X-Source", "caller"), MAP_ANSWER);

        RecordedRequest sent = pega.takeRequest();
        assertThat(sent.getMethod()).isEqualTo("GET");
        assertThat(sent.getPath()).isEqualTo("/api/v1/users/C-1");
        assertThat(sent.getHeader("X-Channel")).isEqualTo("portal");
        // X-Source arrives as caller, not default, while X-Channel still comes from the defaults:
        // caller headers are laid over the defaults by name.
        assertThat(sent.getHeader("X-Source")).isEqualTo("caller");
        assertThat(answer.isSuccess()).isTrue();
        assertThat(answer.getData()).containsEntry("caseId", "C-1");
    }

    @Test
    void patchSendsPatchWithTheBody() throws Exception {
        pegaAnswers("{\"success\":true,\"message\":\"OK\"}");

        connector.patch("/api/v1/users/C-1", Map.of("status", "Suspended"), Map.of("Content-Type", "application/json"), MAP_ANSWER);

        RecordedRequest sent = pega.takeRequest();
        assertThat(sent.getMethod()).isEqualTo("PATCH");
        // A one-entry map has no key order to vary, so the JSON body can be compared as an exact
        // string.
        assertThat(sent.getBody().readUtf8()).isEqualTo("{\"status\":\"Suspended\"}");
    }

    @Test
    void getReactiveReturnsPegasAnswerOrTheFixedErrorOnAFailure() throws Exception {
        pegaAnswers("{\"success\":true,\"message\":\"OK\",\"data\":{\"zone\":\"FZN\"}}");
        pega.enqueue(new MockResponse().setResponseCode(503));

        // The endpoint has no leading slash, yet the recorded path below starts with one, so the
        // connector puts a slash between base URL and endpoint.
        ApiResponse<Map<String, Object>> answer = connector.getReactive("api/v1/zone-profile", Map.of("X-Source", "caller"), MAP_ANSWER).block();
        // Null caller headers are allowed, and the queued 503 does not make block() throw: it
        // yields the envelope checked below, with errorCode PEGA_500 and status 500 although the
        // server sent 503.
        ApiResponse<Map<String, Object>> failure = connector.getReactive("/api/v1/zone-profile", null, MAP_ANSWER).block();

        RecordedRequest sent = pega.takeRequest();
        assertThat(sent.getPath()).isEqualTo("/api/v1/zone-profile");
        assertThat(sent.getHeader("X-Source")).isEqualTo("caller");
        assertThat(answer.getData()).containsEntry("zone", "FZN");
        assertThat(failure.isSuccess()).isFalse();
        assertThat(failure.getErrorCode()).isEqualTo("PEGA_500");
        assertThat(failure.getMessage()).isEqualTo("ExternalServiceError");
        assertThat(failure.getStatus()).isEqualTo(500);
    }
}
