package com.torrirex.logging;

import org.springframework.web.reactive.function.client.ClientRequest;
import org.springframework.web.reactive.function.client.ExchangeFilterFunction;

/**
 * Web client filter that propagates the correlation ID to outgoing HTTP requests.
 */
public class CorrelationIdWebClientFilter {

    private static final String CORRELATION_ID_HEADER = "X-Correlation-ID";

    /**
     * Creates an exchange filter function that propagates the correlation ID.
     *
     * @return an exchange filter function
     */
    public static ExchangeFilterFunction correlationIdFilter() {
        return (request, next) -> {
            // Read when the filter runs for each exchange, not when the filter is created.
            String correlationId = CorrelationIdHelper.getCorrelationId();
            
            // The header is always set; without a correlation ID it carries an empty value rather
            // than being left out.
            ClientRequest filteredRequest = ClientRequest.from(request)
                    .header(CORRELATION_ID_HEADER, correlationId != null ? correlationId : "")
                    .build();
            
            return next.exchange(filteredRequest);
        };
    }

}
