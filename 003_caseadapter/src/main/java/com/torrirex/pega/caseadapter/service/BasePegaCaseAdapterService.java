package com.torrirex.pega.caseadapter.service;

import com.torrirex.logging.LoggingUtil;
import com.torrirex.pega.caseadapter.config.PegaEndpointsProperties;
import com.torrirex.pega.caseadapter.config.PegaLoggerServicesProperties;
import com.torrirex.pega.connector.PegaConnectorUtil;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Abstract base class for all PEGA case adapter services.
 * <p>
 * Provides the Pega connector, the endpoint and logger message properties, and the headers sent
 * on every call.
 */
public abstract class BasePegaCaseAdapterService {

    /** Headers sent on every call to Pega. */
    protected static final Map<String, String> DEFAULT_HEADERS = Map.of(
            "Content-Type", "application/json",
            "Accept", "application/json");

    /** Properties for PEGA endpoint paths. */
    @Autowired
    protected PegaEndpointsProperties pegaEndpointsProperties;

    /** Properties for service-specific logging messages. */
    @Autowired
    protected PegaLoggerServicesProperties pegaLoggerServicesProperties;

    /** Connector for calls to Pega. */
    @Autowired
    protected PegaConnectorUtil pegaConnectorUtil;

    /** Logger instance for child service classes. */
    protected final LoggingUtil logger = LoggingUtil.getLogger(getClass());
}
