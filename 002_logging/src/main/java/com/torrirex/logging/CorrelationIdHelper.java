package com.torrirex.logging;

import org.slf4j.MDC;

/**
 * Reads the correlation ID of the current thread from the SLF4J MDC.
 */
public final class CorrelationIdHelper {

    private static final String CORRELATION_ID_KEY = "correlationId";

    private CorrelationIdHelper() {
    }

    /**
     * Gets the correlation ID of the current thread.
     *
     * @return the correlation ID, or null when none is set
     */
    public static String getCorrelationId() {
        return MDC.get(CORRELATION_ID_KEY);
    }
}
