/*
 * Contract for calling an outside API and mapping its reply or failure.
 */
package com.torrirex.communication;

public interface ExternalServiceClient {
    String callExternalApi(String payload);
    Object handleResponse(String response);
    Object handleError(Exception error);
}
