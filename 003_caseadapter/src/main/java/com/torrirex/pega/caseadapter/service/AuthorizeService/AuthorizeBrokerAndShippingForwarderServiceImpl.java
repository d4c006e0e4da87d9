/*
 * Forwards broker and shipping forwarder authorization calls to remote endpoints through the
 * inherited pegaConnectorUtil, always sending DEFAULT_HEADERS. Saves use POST, updates use PUT
 * with the id in the path, and deauthorizations use DELETE on a reference number. Each method
 * turns a response whose isSuccess is false into a BusinessException carrying the remote message.
 * Successful responses are returned unchanged. Broker errors use code BROKER_404 and shipping
 * forwarder errors use SHIPPINGFORWARDER_404, even for input checks.
 */
package com.torrirex.pega.caseadapter.service.AuthorizeService;

import com.torrirex.commons.dto.ApiResponse;
import com.torrirex.commons.dto.AuthorizeBroker.AuthorizeBrokerRequest;
import com.torrirex.commons.dto.AuthorizeShippingForwarder.AuthorizeShippingForwarderRequest;
import com.torrirex.commons.dto.Case.CaseResponse;
import com.torrirex.commons.exception.BusinessException;
import com.torrirex.pega.caseadapter.service.BasePegaCaseAdapterService;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.stereotype.Service;

@Service
public class AuthorizeBrokerAndShippingForwarderServiceImpl extends BasePegaCaseAdapterService implements AuthorizeBrokerAndShippingForwarderService {

    @Override
    public ApiResponse<Void> saveAuthorizeBroker(AuthorizeBrokerRequest authorizeBrokerRequest) {

        // A null body is rejected before any remote call is made.
        if (authorizeBrokerRequest == null) {
            throw new BusinessException("Authorize broker request cannot be null", "BROKER_404");
        }

        String endpoint = "/api/v1/authorize-broker-request";

        // The anonymous ParameterizedTypeReference subclass keeps the generic type
        // ApiResponse<Void> at runtime, so the connector can deserialize the response envelope.
        ApiResponse<Void> response = pegaConnectorUtil.post(endpoint, authorizeBrokerRequest, DEFAULT_HEADERS, new ParameterizedTypeReference<ApiResponse<Void>>() {
        });

        // A failure reported inside the envelope becomes an exception; a remote message "x" yields
        // "Failed to authorize broker: x".
        if (!response.isSuccess()) {
            throw new BusinessException("Failed to authorize broker: " + response.getMessage(), "BROKER_404");
        }

        return response;
    }

    @Override
    public ApiResponse<Void> saveShippingForwarder(AuthorizeShippingForwarderRequest authorizeShippingForwarderRequest) {
        if (authorizeShippingForwarderRequest == null) {
            throw new BusinessException("Shipping forwarder request cannot be null", "SHIPPINGFORWARDER_404");
        }

        String endpoint = "/api/v1/authorize-shipping-forwarder-request";

        ApiResponse<Void> response = pegaConnectorUtil.post(endpoint, authorizeShippingForwarderRequest, DEFAULT_HEADERS, new ParameterizedTypeReference<ApiResponse<Void>>() {
        });

        if (!response.isSuccess()) {
            throw new BusinessException("Failed to save shipping forwarder: " + response.getMessage(), "SHIPPINGFORWARDER_404");
        }

        return response;
    }

    @Override
    public ApiResponse<Void> updateAuthorizeBroker(AuthorizeBrokerRequest authorizeBrokerRequest, String brokersId) {
        if (authorizeBrokerRequest == null) {
            throw new BusinessException("Broker request cannot be null", "BROKER_404");
        }
        // An empty id is rejected because it would produce a path ending in "/authorize-brokers/"
        // with no id.
        if (brokersId == null || brokersId.isEmpty()) {
            throw new BusinessException("Broker ID cannot be null or empty", "BROKER_404");
        }

        // For example, brokersId "B1" gives "/api/v1/bz/authorize-brokers/B1".
        String endpoint = String.format("/api/v1/bz/authorize-brokers/%s", brokersId);

        ApiResponse<Void> response = pegaConnectorUtil.put(
                endpoint,
                authorizeBrokerRequest,
                DEFAULT_HEADERS,
                new ParameterizedTypeReference<ApiResponse<Void>>() {
                });

        // A missing response is checked first, so it raises its own message instead of failing on
        // isSuccess.
        if (response == null) {
            throw new BusinessException("No response received from broker update API", "BROKER_404");
        }

        if (!response.isSuccess()) {
            throw new BusinessException("Failed to update broker: " + response.getMessage(), "BROKER_404");
        }

        return response;
    }

    @Override
    public ApiResponse<Void> updateShippingForwarder(AuthorizeShippingForwarderRequest authorizeShippingForwarderRequest, String shippingForwarderId) {
        if (authorizeShippingForwarderRequest == null) {
            throw new BusinessException("Shipping forwarder request cannot be null", "SHIPPINGFORWARDER_404");
        }
        // Same rule as for brokers: the id must be non-empty to form the resource path.
        if (shippingForwarderId == null || shippingForwarderId.isEmpty()) {
            throw new BusinessException("Shipping forwarder ID cannot be null or empty", "SHIPPINGFORWARDER_404");
        }

        // The path segment here is camel-case "authorize-shippingForwarders", unlike the
        // hyphenated broker path.
        String endpoint = String.format("/api/v1/bz/authorize-shippingForwarders/%s", shippingForwarderId);

        ApiResponse<Void> response = pegaConnectorUtil.put(
                endpoint,
                authorizeShippingForwarderRequest,
                DEFAULT_HEADERS,
                new ParameterizedTypeReference<ApiResponse<Void>>() {
                });

        if (response == null) {
            throw new BusinessException("No response received from shipping forwarder update API", "SHIPPINGFORWARDER_404");
        }

        if (!response.isSuccess()) {
            throw new BusinessException("Failed to update shipping forwarder: " + response.getMessage(), "SHIPPINGFORWARDER_404");
        }

        return response;
    }

    @Override
    public ApiResponse<CaseResponse> deauthorizeBroker(String referenceNumber) {
        // For example, reference "R7" gives "/api/v1/authorize-broker-request/R7/deauthorize",
        // sent as a DELETE with no body.
        String endpoint = "/api/v1/authorize-broker-request/" + referenceNumber + "/deauthorize";
        ApiResponse<CaseResponse> response = pegaConnectorUtil.delete(endpoint, DEFAULT_HEADERS, new ParameterizedTypeReference<ApiResponse<CaseResponse>>() {
        });

        // On success, the CaseResponse payload is handed back to the caller inside the same
        // envelope.
        if (!response.isSuccess()) {
            throw new BusinessException("Failed to deauthorize broker: " + response.getMessage(), "BROKER_404");
        }

        return response;
    }

    @Override
    public ApiResponse<CaseResponse> deauthorizeShippingForwarder(String referenceNumber) {
        String endpoint = "/api/v1/authorize-shipping-forwarder-request/" + referenceNumber + "/deauthorize";
        // Mirrors the broker deauthorization, with "authorize-shipping-forwarder-request" as the
        // base path.
        ApiResponse<CaseResponse> response = pegaConnectorUtil.delete(endpoint, DEFAULT_HEADERS, new ParameterizedTypeReference<ApiResponse<CaseResponse>>() {
        });

        if (!response.isSuccess()) {
            throw new BusinessException("Failed to deauthorize shipping forwarder: " + response.getMessage(), "SHIPPINGFORWARDER_404");
        }

        return response;
    }
}
