/*
 * Starts the whole application in a Spring test context and drives its controllers through
 * MockMvc, with external.pega.base-url pointed at one MockWebServer that every test in the class
 * shares. Each test queues the answer Pega should give and sends one GET to a service endpoint. It
 * then checks the HTTP status and the ApiResponse JSON the service returns. Where a Pega call is
 * expected, the test takes the recorded request so the next test starts with nothing left over.
 * Tests that expect no Pega call compare the server's request count before and after instead.
 */
package com.torrirex.pega.soradapter;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

@SpringBootTest
@AutoConfigureMockMvc
class PegaSorAdapterApplicationTest {

    /**
     * Static so the static property source below can read its address before the context is built,
     * and so one server serves every test of the class.
     */
    private static final MockWebServer pega = new MockWebServer();

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private ObjectMapper objectMapper;

    @DynamicPropertySource
    static void pegaBaseUrl(DynamicPropertyRegistry registry) {
        // Registered before the application context is built, so the ExternalPegaProperties
        // binding gets this server's address as its base URL.
        registry.add("external.pega.base-url", () -> "http://" + pega.getHostName() + ":" + pega.getPort());
    }

    @AfterAll
    static void stopPega() throws IOException {
        pega.shutdown();
    }

    /**
     * Queues one answer, which serves the next request the server receives, then sends the GET
     * through MockMvc.
     */
    private ResultActions read(String pathAndQuery, String pegaAnswer) throws Exception {
        pega.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody(pegaAnswer));
        return mockMvc.perform(get(pathAndQuery));
    }

    /**
     * Each row gives the service path with any query, the Pega path it must read, the data Pega
     * returns and the message the service must answer with. The query decides the Pega path:
     * country=0 reads /api/v1/states/0, state=1 reads districts and district=1 reads cities.
     * requestNumber=LT-1 becomes the last segment of /api/v1/local-trader/requests/LT-1. For a
     * user the message follows isDraft: true gives DR_001 and false gives MS_001; every other row
     * expects OK.
     */
    @ParameterizedTest(name = "{0}")
    @CsvSource(delimiter = '|', textBlock = """
        /api/v1/user/U-1                                      | /api/v1/users/U-1                                | {"name":"Ravi","isDraft":true} | DR_001
        /api/v1/user/U-2                                      | /api/v1/users/U-2                                | {"name":"Ravi","isDraft":false}| MS_001
        /api/v1/user/brokers                                  | /api/v1/brokers                                  | {"brokers":[{"id":"B-1"}]}     | OK
        /api/v1/user/master/brokers                           | /api/v1/master/brokers                           | {"brokers":[{"id":"B-2"}]}     | OK
        /api/v1/user/master/shipping-forwarders               | /api/v1/master/shipping-forwarders               | {"forwarders":[{"id":"S-1"}]}  | OK
        /api/v1/user/authorize-brokers                        | /api/v1/authorize-broker-request                 | [{"caseId":"C-1"}]             | OK
        /api/v1/user/authorize-shipping-forwarders            | /api/v1/authorize-shipping-forwarder-request     | [{"caseId":"C-2"}]             | OK
        /api/v1/user/authorize-brokers/R1                     | /api/v1/authorize-broker-request/R1              | {"caseId":"R1"}                | OK
        /api/v1/user/authorize-shipping-forwarders/R2         | /api/v1/authorize-shipping-forwarder-request/R2  | {"caseId":"R2"}                | OK
        /api/v1/address/location?country=0                    | /api/v1/states/0                                 | [{"id":"1","name":"Kerala"}]   | OK
        /api/v1/address/location?state=1                      | /api/v1/districts/1                              | [{"id":"1","name":"Kollam"}]   | OK
        /api/v1/address/location?district=1                   | /api/v1/cities/1                                 | [{"id":"1","name":"Kochi"}]    | OK
        /api/v1/address/countries                             | /api/v1/countries                                | [{"id":"0","name":"India"}]    | OK
        /api/v1/employee/master-data                          | /api/v1/employee-master-data                     | {"departments":["Customs"]}    | OK
        /api/v1/employee/list                                 | /api/v1/employees                                | [{"caseId":"E-1"}]             | OK
        /api/v1/employee/E-1                                  | /api/v1/employees/E-1                            | {"caseId":"E-1","name":"Asha"} | OK
        /v1/api/tenants                                       | /api/v1/tenants                                  | [{"caseId":"T-1"}]             | OK
        /api/v1/bz/zone-profile                               | /api/v1/zone-profile                             | {"zones":[{"code":"FZN"}]}     | OK
        /api/v1/local-trader/master-data                      | /api/v1/local-trader/master-data                 | {"tradeTypes":["Retail"]}      | OK
        /api/v1/local-trader/requests                         | /api/v1/local-trader/request-list                | {"requests":[{"n":"LT-1"}]}    | OK
        /api/v1/local-trader/request-details?requestNumber=LT-1 | /api/v1/local-trader/requests/LT-1             | {"requestNumber":"LT-1"}       | OK
        """)
    void eachJobReadsItsPegaPathAndRelaysTheData(String pathAndQuery, String pegaPath, String data, String message) throws Exception {
        // Pega's data is wrapped in a successful envelope; the service must answer 200 with
        // success true.
        String answer = read(pathAndQuery, "{\"success\":true,\"message\":\"OK\",\"data\":" + data + "}")
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.success").value(true))
                .andExpect(jsonPath("$.message").value(message))
                .andReturn().getResponse().getContentAsString();

        // Only the path is compared; the single recorded request shows which Pega path the
        // endpoint called.
        assertThat(pega.takeRequest().getPath()).isEqualTo(pegaPath);
        // Compared as JSON trees, so key order and spacing don't matter, only that the data
        // reaches the caller unchanged.
        assertThat(objectMapper.readTree(answer).get("data")).isEqualTo(objectMapper.readTree(data));
    }

    /**
     * Each row gives the service path, the errorCode Pega answers with, the HTTP status expected
     * from the service and the errorCode the service must answer with in place of Pega's. One path
     * can map differently by Pega's code: /v1/api/tenants turns PEGA_404 into 400 TENANT_404 but
     * passes PEGA_500 through with 200. The authorize paths turn PEGA_500 into BROKER_404 or
     * SHIPPINGFORWARDER_404. The local-trader rows answer 200 with their own codes.
     */
    @ParameterizedTest(name = "{0} with {1} -> {3}")
    @CsvSource(delimiter = '|', textBlock = """
        /api/v1/user/U-1                                 | PEGA_404 | 400 | USR_404
        /api/v1/user/brokers                             | PEGA_404 | 400 | BROKER_404
        /api/v1/user/master/brokers                      | PEGA_404 | 400 | BROKER_404
        /api/v1/user/master/shipping-forwarders          | PEGA_404 | 400 | SHIPPINGFORWARDER_404
        /api/v1/user/authorize-brokers                   | PEGA_500 | 400 | BROKER_404
        /api/v1/user/authorize-shipping-forwarders       | PEGA_500 | 400 | SHIPPINGFORWARDER_404
        /api/v1/user/authorize-brokers/R1                | PEGA_500 | 400 | BROKER_404
        /api/v1/user/authorize-shipping-forwarders/R2    | PEGA_500 | 400 | SHIPPINGFORWARDER_404
        /api/v1/employee/E-1                             | PEGA_404 | 400 | EMP_404
        /api/v1/employee/list                            | PEGA_404 | 400 | EMP_4003
        /api/v1/employee/master-data                     | PEGA_404 | 400 | MST_4004
        /v1/api/tenants                                  | PEGA_404 | 400 | TENANT_404
        /api/v1/bz/zone-profile                          | PEGA_404 | 400 | ZONE_404
        /v1/api/tenants                                  | PEGA_500 | 200 | PEGA_500
        /api/v1/bz/zone-profile                          | PEGA_500 | 200 | PEGA_500
        /api/v1/local-trader/master-data                 | PEGA_404 | 200 | MST_4004
        /api/v1/local-trader/requests                    | PEGA_404 | 200 | MST_4005
        /api/v1/local-trader/request-details?requestNumber=LT-9 | PEGA_404 | 200 | DNF_5001
        """)
    void aFailedPegaReadAnswersTheServiceCode(String pathAndQuery, String pegaCode, int httpStatus, String code) throws Exception {
        read(pathAndQuery, "{\"success\":false,\"errorCode\":\"" + pegaCode + "\",\"message\":\"Nothing stored\"}")
                .andExpect(status().is(httpStatus))
                .andExpect(jsonPath("$.success").value(false))
                .andExpect(jsonPath("$.errorCode").value(code));
        // Drains the recorded request; the shared server keeps it queued, and leaving it would
        // make a later test's takeRequest read this path.
        pega.takeRequest();
    }

    @ParameterizedTest
    @ValueSource(strings = {"/api/v1/address/location", "/api/v1/address/location?country=0&state=1"})
    void noLocationParameterOrTwoAreRejected(String pathAndQuery) throws Exception {
        // The shared server has already counted earlier tests' requests, so the check is against
        // this value and not zero.
        int before = pega.getRequestCount();

        mockMvc.perform(get(pathAndQuery))
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.errorCode").value("USR_4001"));

        // An unchanged count shows that both the missing and the doubled location parameter are
        // refused before any call to Pega.
        assertThat(pega.getRequestCount()).isEqualTo(before);
    }

    @Test
    void aFailingPegaCallForALocationAnswersPega500() throws Exception {
        // A bare HTTP 500 with no envelope; the service answers 400 with PEGA_500 instead of
        // relaying it.
        pega.enqueue(new MockResponse().setResponseCode(500));

        mockMvc.perform(get("/api/v1/address/location?state=1"))
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.errorCode").value("PEGA_500"));
        pega.takeRequest();
    }

    @Test
    void userDataWithoutABodyIsRejected() throws Exception {
        // Pega reports success but sends no data; the service answers 400 USR_4001, the same code
        // as for bad location parameters.
        read("/api/v1/user/U-1", "{\"success\":true,\"message\":\"OK\"}")
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.errorCode").value("USR_4001"));
        pega.takeRequest();
    }

    @Test
    void userDataThatCannotBeMappedAnswers503() throws Exception {
        // The data is a JSON string where a user object is expected; the service answers HTTP 400
        // with errorCode "503".
        read("/api/v1/user/U-1", "{\"success\":true,\"message\":\"OK\",\"data\":\"not a profile\"}")
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.errorCode").value("503"));
        pega.takeRequest();
    }

    @Test
    void aBlankRequestNumberIsRejectedWithoutCallingPega() throws Exception {
        int before = pega.getRequestCount();

        // The query value is a single space, so the request number is blank; this endpoint answers
        // HTTP 200 with VAL_010 and puts 400 in the envelope's status field.
        mockMvc.perform(get("/api/v1/local-trader/request-details?requestNumber= "))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.errorCode").value("VAL_010"))
                .andExpect(jsonPath("$.status").value(400));

        // Pega receives nothing for a blank request number.
        assertThat(pega.getRequestCount()).isEqualTo(before);
    }
}
