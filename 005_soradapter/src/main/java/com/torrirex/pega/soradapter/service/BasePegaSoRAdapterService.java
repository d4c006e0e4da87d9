package com.torrirex.pega.soradapter.service;

import com.torrirex.commons.dto.ApiResponse;
import com.torrirex.logging.LoggingUtil;
import com.torrirex.pega.connector.PegaConnectorUtil;
import com.torrirex.pega.soradapter.config.PegaEndpointsProperties;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Abstract base class for all PEGA SOR adapter services.
 * <p>
 * Provides the Pega connector, the endpoint properties, the headers sent on every call, and
 * common checks.
 */
public abstract class BasePegaSoRAdapterService {

    /** Headers sent on every call to Pega. */
    protected static final Map<String, String> DEFAULT_HEADERS = Map.of(
            "Content-Type", "application/json",
            "Accept", "application/json");

    /** Properties for PEGA endpoint paths. */
    @Autowired
    protected PegaEndpointsProperties pegaEndpointsProperties;

    /** Connector for calls to Pega. */
    @Autowired
    protected PegaConnectorUtil pegaConnectorUtil;

    /** Logger instance for child service classes. */
    protected final LoggingUtil logger = LoggingUtil.getLogger(getClass());

    /**
     * @param response a response from Pega
     * @return true when the response is missing or unsuccessful
     */
    protected boolean isFailureResponse(ApiResponse<?> response) {
        return response == null || !response.isSuccess();
    }

    /**
     * @param requestNumber a request number
     * @return true, that is rejected, when the request number is null or blank
     */
    protected boolean checkRequestNumber(String requestNumber) {
        return requestNumber == null || requestNumber.isBlank();
    }
}
