package com.torrirex.pega.caseadapter.service.AuthorizeService;

import com.torrirex.commons.dto.ApiResponse;
import com.torrirex.commons.dto.AuthorizeBroker.AuthorizeBrokerRequest;
import com.torrirex.commons.dto.AuthorizeShippingForwarder.AuthorizeShippingForwarderRequest;
import com.torrirex.commons.dto.Case.CaseResponse;

/**
 * Broker and shipping forwarder authorization come in matching pairs. Save and update return no
 * payload. An update takes the record id separately from the body. Deauthorize is keyed by
 * reference number and returns a case response. Implementations are expected to report failure by
 * throwing, so a returned response means success.
 */
public interface AuthorizeBrokerAndShippingForwarderService {

    /**
     * Save a new broker authorization request.
     *
     * @param authorizeBrokerRequest the broker request details
     * @return ApiResponse containing void
     */
    ApiResponse<Void> saveAuthorizeBroker(AuthorizeBrokerRequest authorizeBrokerRequest);

    /**
     * Save a new shipping forwarder authorization request.
     *
     * @param authorizeShippingForwarderRequest the shipping forwarder details
     * @return ApiResponse containing void
     */
    ApiResponse<Void> saveShippingForwarder(AuthorizeShippingForwarderRequest authorizeShippingForwarderRequest);

    /**
     * Update broker details using an existing broker ID.
     *
     * @param authorizeBrokerRequest the updated broker request details
     * @param brokersId              the ID of the broker to update
     * @return ApiResponse containing void
     */
    ApiResponse<Void> updateAuthorizeBroker(AuthorizeBrokerRequest authorizeBrokerRequest, String brokersId);

    /**
     * Update shipping forwarder details using an existing shipping forwarder ID.
     *
     * @param authorizeShippingForwarderRequest the updated shipping forwarder details
     * @param shippingForwarderId               the ID of the shipping forwarder to update
     * @return ApiResponse containing void
     */
    ApiResponse<Void> updateShippingForwarder(AuthorizeShippingForwarderRequest authorizeShippingForwarderRequest, String shippingForwarderId);

    /**
     * De-authorize a broker by reference number.
     *
     * @param referenceNumber the reference number of the broker
     * @return ApiResponse containing the case response
     */
    ApiResponse<CaseResponse> deauthorizeBroker(String referenceNumber);

    /**
     * De-authorize a shipping forwarder by reference number.
     *
     * @param referenceNumber the reference number of the shipping forwarder
     * @return ApiResponse containing the case response
     */
    ApiResponse<CaseResponse> deauthorizeShippingForwarder(String referenceNumber);
}
