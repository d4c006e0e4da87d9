package com.torrirex.pega.caseadapter;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.request;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

@SpringBootTest
@AutoConfigureMockMvc
class PegaCaseAdapterApplicationTest {

    private static final MockWebServer pega = new MockWebServer();

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private ObjectMapper objectMapper;

    @DynamicPropertySource
    static void pegaBaseUrl(DynamicPropertyRegistry registry) {
        registry.add("external.pega.base-url", () -> "http://" + pega.getHostName() + ":" + pega.getPort());
        // The shipped settings send drafts and registrations to one path; apart here, the draft row
        // shows which key the draft job reads.
        registry.add("external.pega.endpoints.user-profile-save-draft", () -> "/api/v1/user-drafts");
    }

    @AfterAll
    static void stopPega() throws IOException {
        pega.shutdown();
    }

    private ResultActions call(String method, String path, String body) throws Exception {
        var builder = request(HttpMethod.valueOf(method), path);
        if (!body.isEmpty()) {
            builder.contentType(MediaType.APPLICATION_JSON).content(body);
        }
        return mockMvc.perform(builder);
    }

    private void pegaAnswers(String body) {
        pega.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody(body));
    }

    @ParameterizedTest(name = "{0} {1}")
    @CsvSource(delimiter = '|', quoteCharacter = '`', textBlock = """
        POST   | /api/v1/user-profile/register                 | {"name":"Ravi","isDraft":true} | POST   | /api/v1/users                                              | {"name":"Ravi","isDraft":false} | C-42
        POST   | /api/v1/user-profile/draft                    | {"name":"Mina"}                | POST   | /api/v1/user-drafts                                        | {"name":"Mina","isDraft":true} | C-42
        PUT    | /api/v1/user-profile/update                   | {"name":"Ravi","isDraft":true} | PUT    | /api/v1/users/update                                       | {"name":"Ravi","isDraft":false} | C-42
        POST   | /api/v1/user-profile/U-7/suspend              | ``                             | POST   | /api/v1/users/suspensions                                  | U-7 | C-42
        DELETE | /api/v1/user-profile/U-7                      | ``                             | DELETE | /api/v1/users/U-7                                          | `` | C-42
        POST   | /api/v1/user-registration/details             | {"userType":"BROKER"}          | POST   | /api/v1/user-registrations                                 | {"userType":"BROKER"} | none
        POST   | /api/v1/authorize/broker                      | {"brokerName":"Anchor"}        | POST   | /api/v1/authorize-broker-request                           | {"brokerName":"Anchor"} | none
        PUT    | /api/v1/authorize/broker/B1                   | {"brokerName":"Anchor"}        | PUT    | /api/v1/bz/authorize-brokers/B1                            | {"brokerName":"Anchor"} | none
        DELETE | /api/v1/authorize/broker/R1                   | ``                             | DELETE | /api/v1/authorize-broker-request/R1/deauthorize            | `` | C-42
        POST   | /api/v1/authorize/shipping-forwarder          | {"name":"Bluewake"}            | POST   | /api/v1/authorize-shipping-forwarder-request               | {"name":"Bluewake"} | none
        PUT    | /api/v1/authorize/shipping-forwarder/S7       | {"name":"Bluewake"}            | PUT    | /api/v1/bz/authorize-shippingForwarders/S7                 | {"name":"Bluewake"} | none
        DELETE | /api/v1/authorize/shipping-forwarder/R2       | ``                             | DELETE | /api/v1/authorize-shipping-forwarder-request/R2/deauthorize | `` | C-42
        POST   | /api/v1/employee/draft                        | {"name":"Asha","isDraft":false}| POST   | /api/v1/employees                                          | {"name":"Asha","isDraft":true} | C-42
        POST   | /api/v1/employee/create                       | {"name":"Asha","isDraft":true} | POST   | /api/v1/employees                                          | {"name":"Asha","isDraft":false} | C-42
        PUT    | /api/v1/employee/E-5                          | {"name":"Asha","isDraft":true} | PUT    | /api/v1/employees/E-5                                      | {"name":"Asha","isDraft":true} | C-42
        POST   | /v1/api/tenant/draft                          | {"name":"Harbour"}             | POST   | /api/v1/tenants                                            | {"name":"Harbour","isDraft":true} | C-42
        POST   | /v1/api/tenant/create                         | {"name":"Harbour"}             | POST   | /api/v1/tenants                                            | {"name":"Harbour","isDraft":false} | C-42
        PUT    | /v1/api/tenant/T-9                            | {"name":"Harbour"}             | PUT    | /api/v1/tenants/T-9                                        | {"name":"Harbour","tenantId":"T-9"} | C-42
        POST   | /v1/api/entity-tenant/draft                   | {"name":"Harbour"}             | POST   | /api/v1/entity-tenants                                     | {"name":"Harbour","isDraft":true} | C-42
        POST   | /v1/api/entity-tenant/create                  | {"name":"Harbour"}             | POST   | /api/v1/entity-tenants                                     | {"name":"Harbour","isDraft":false} | C-42
        PUT    | /v1/api/entity-tenant/T-9                     | {"tenantId":"X"}               | PUT    | /api/v1/entity-tenants/T-9                                 | {"tenantId":"T-9"} | C-42
        POST   | /v1/api/foreign-trader-tenant/draft           | {"name":"Orient"}              | POST   | /api/v1/foreign-trader-tenants                             | {"name":"Orient","isDraft":true} | C-42
        POST   | /v1/api/foreign-trader-tenant/create          | {"name":"Orient"}              | POST   | /api/v1/foreign-trader-tenants                             | {"name":"Orient","isDraft":false} | C-42
        PUT    | /v1/api/foreign-trader-tenant/T-9             | {"name":"Orient"}              | PUT    | /api/v1/foreign-trader-tenants/T-9                         | {"name":"Orient","tenantId":"T-9"} | C-42
        """)
    void eachJobSendsItsCaseToPegaAndRelaysTheAnswer(String method, String path, String body,
                                                     String pegaMethod, String pegaPath, String pegaBody, String caseId) throws Exception {
        pegaAnswers("{\"success\":true,\"message\":\"Pega accepted\",\"data\":{\"caseId\":\"C-42\",\"status\":\"Open\"}}");

        ResultActions answer = call(method, path, body)
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.success").value(true))
                .andExpect(jsonPath("$.message").value("Pega accepted"));

        RecordedRequest sent = pega.takeRequest();
        assertThat(sent.getMethod()).isEqualTo(pegaMethod);
        assertThat(sent.getPath()).isEqualTo(pegaPath);
        String sentBody = sent.getBody().readUtf8();
        if (pegaBody.startsWith("{")) {
            assertThat(objectMapper.readTree(sentBody)).isEqualTo(objectMapper.readTree(pegaBody));
        } else {
            assertThat(sentBody).isEqualTo(pegaBody);
        }
        // Authorize create and update and the registration answer ApiResponse<Void>: no case.
        if (!caseId.equals("none")) {
            answer.andExpect(jsonPath("$.data.caseId").value(caseId));
        }
    }

    @ParameterizedTest(name = "{0} {1} -> {3}")
    @CsvSource(delimiter = '|', quoteCharacter = '`', textBlock = """
        POST   | /api/v1/user-profile/register           | {"name":"Ravi"} | USR_5000
        POST   | /api/v1/user-profile/draft              | {"name":"Ravi"} | USR_5001
        PUT    | /api/v1/employee/E-5                    | {"name":"Asha"} | EMP_5004
        DELETE | /api/v1/authorize/broker/R1             | ``              | BROKER_404
        PUT    | /api/v1/authorize/shipping-forwarder/S7 | {"name":"Blue"} | SHIPPINGFORWARDER_404
        """)
    void anUnsuccessfulPegaAnswerBecomesTheServiceCodeInA400(String method, String path, String body, String code) throws Exception {
        pegaAnswers("{\"success\":false,\"errorCode\":\"PEGA_404\",\"message\":\"nothing there\"}");

        call(method, path, body)
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.success").value(false))
                .andExpect(jsonPath("$.errorCode").value(code))
                .andExpect(jsonPath("$.message").value(org.hamcrest.Matchers.endsWith("nothing there")));
        pega.takeRequest();
    }

    @Test
    void aBlankEmployeeIdIsRejectedWithoutCallingPega() throws Exception {
        int before = pega.getRequestCount();

        call("PUT", "/api/v1/employee/ ", "{\"name\":\"Asha\"}")
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.errorCode").value("EMP_4001"));

        assertThat(pega.getRequestCount()).isEqualTo(before);
    }

    @Test
    void anUnsuccessfulRegistrationAnswerIsRelayedUnchanged() throws Exception {
        pegaAnswers("{\"success\":false,\"errorCode\":\"REG_409\",\"message\":\"already registered\",\"status\":409}");

        call("POST", "/api/v1/user-registration/details", "{\"userType\":\"BROKER\"}")
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.success").value(false))
                .andExpect(jsonPath("$.errorCode").value("REG_409"))
                .andExpect(jsonPath("$.message").value("already registered"))
                .andExpect(jsonPath("$.status").value(409));
        pega.takeRequest();
    }

    @Test
    void aFailedRegistrationCallAnswersServiceError() throws Exception {
        pega.enqueue(new MockResponse().setResponseCode(500));

        call("POST", "/api/v1/user-registration/details", "{\"userType\":\"BROKER\"}")
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.success").value(false))
                .andExpect(jsonPath("$.errorCode").value("SVC_5001"))
                .andExpect(jsonPath("$.status").value(500));
        pega.takeRequest();
    }
}
