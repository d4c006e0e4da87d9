/*
 * Reads user profiles and broker and shipping forwarder data from the Pega system through the
 * inherited connector and default headers. The user lookup first takes the raw JSON, then uses the
 * injected ObjectMapper to pick and bind one of two profile DTOs, and returns a newly built
 * success response instead of the upstream one. The broker and forwarder reads use fixed paths
 * written in the code, and they treat failures differently: the master lists reject only 404-coded
 * failures, while the authorization request reads reject every failure. No method catches
 * connector exceptions.
 */
package com.torrirex.pega.soradapter.service.UserProfileService;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.torrirex.commons.dto.ApiResponse;
import com.torrirex.commons.dto.AuthorizeBroker.AuthorizeBrokerRequest;
import com.torrirex.commons.dto.AuthorizeShippingForwarder.AuthorizeShippingForwarderRequest;
import com.torrirex.commons.dto.Broker.BrokerResponse;
import com.torrirex.commons.dto.Brokers.BrokersResponse;
import com.torrirex.commons.dto.ShippingForwarder.ShippingForwarderResponse;
import com.torrirex.commons.dto.User.UserProfileDraftResponse;
import com.torrirex.commons.dto.User.UserProfileResponse;
import com.torrirex.commons.exception.BusinessException;
import com.torrirex.pega.soradapter.service.BasePegaSoRAdapterService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.stereotype.Service;

@Service
public class UserServiceImpl extends BasePegaSoRAdapterService implements UserService {

    /**
     * Used only by getUserDetailsById to convert the raw JSON tree into a profile DTO; it is
     * supplied once, through the constructor.
     */
    private final ObjectMapper objectMapper;

    @Autowired
    public UserServiceImpl(ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
    }

    @Override
    public ApiResponse<Object> getUserDetailsById(String userId) {
        // The blank check runs before any call, so a missing ID never reaches the Pega system and
        // is reported as USR_4001.
        if (userId == null || userId.trim().isEmpty()) {
            throw new BusinessException("User ID cannot be null or empty", "USR_4001");
        }

        String endpoint = pegaEndpointsProperties.getUserGetById() + "/" + userId;

        // The body is read as a generic JsonNode instead of a DTO because the target class is
        // known only after the isDraft field has been inspected.
        ApiResponse<JsonNode> rawResponse = pegaConnectorUtil.get(endpoint,
                DEFAULT_HEADERS,
                new ParameterizedTypeReference<ApiResponse<JsonNode>>() {});

        // Only 404-coded failures stop here; any other failed response carries on to the data
        // check below and ends as USR_4001 if it has no data.
        if (!rawResponse.isSuccess() && rawResponse.getErrorCode() != null
                && rawResponse.getErrorCode().contains("404")) {
            throw new BusinessException("User not found with ID: " + userId, "USR_404");
        }

        try {
            JsonNode dataNode = rawResponse.getData();

            if (dataNode == null) {
                // This is not a JsonProcessingException, so the catch below does not intercept it
                // and it reaches the caller as thrown.
                throw new BusinessException("Empty response from Pega system", "USR_4001");
            }

            // Draft profiles are mapped to a separate DTO and response code
            if (dataNode.has("isDraft") && dataNode.get("isDraft").asBoolean()) {
                UserProfileDraftResponse dto = objectMapper.treeToValue(dataNode, UserProfileDraftResponse.class);
                // A new success response is built with status 200, so the upstream message and
                // codes are not passed on.
                return ApiResponse.success(dto, "DR_001", 200);
            } else {
                // A missing isDraft, or one that asBoolean reads as false, lands here, so a
                // payload without the flag is treated as a full profile with code MS_001.
                UserProfileResponse dto = objectMapper.treeToValue(dataNode, UserProfileResponse.class);
                return ApiResponse.success(dto, "MS_001", 200);
            }
        } catch (JsonProcessingException e) {
            // Binding failures from treeToValue, such as a field of the wrong type, are reported
            // with code 503; the parse error itself is not attached.
            throw new BusinessException("Error while parsing external response", "503");
        }
    }

    @Override
    public ApiResponse<BrokerResponse> getAllBrokers() {
        // The path is fixed in the code rather than read from the configured endpoint properties.
        String endpoint = "/api/v1/brokers";

        ApiResponse<BrokerResponse> response = pegaConnectorUtil.get(endpoint,
                DEFAULT_HEADERS,
                new ParameterizedTypeReference<ApiResponse<BrokerResponse>>() {
                });

        if (!response.isSuccess() && response.getErrorCode() != null
                && response.getErrorCode().contains("404")) {
            throw new BusinessException("No brokers found", "BROKER_404");
        }

        return response;
    }

    @Override
    public ApiResponse<BrokersResponse> getAllBrokersList() {
        String endpoint = "/api/v1/master/brokers";

        ApiResponse<BrokersResponse> response = pegaConnectorUtil.get(endpoint,
                DEFAULT_HEADERS,
                new ParameterizedTypeReference<ApiResponse<BrokersResponse>>() {
                });

        if (!response.isSuccess() && response.getErrorCode() != null
                && response.getErrorCode().contains("404")) {
            throw new BusinessException("No brokers found", "BROKER_404");
        }

        return response;
    }

    @Override
    public ApiResponse<ShippingForwarderResponse> getAllShippingForwarders() {
        String endpoint = "/api/v1/master/shipping-forwarders";

        ApiResponse<ShippingForwarderResponse> response = pegaConnectorUtil.get(endpoint,
                DEFAULT_HEADERS,
                new ParameterizedTypeReference<ApiResponse<ShippingForwarderResponse>>() {
                });

        if (!response.isSuccess() && response.getErrorCode() != null
                && response.getErrorCode().contains("404")) {
            throw new BusinessException("No shipping-forwarders found", "SHIPPINGFORWARDER_404");
        }

        return response;
    }

    @Override
    public ApiResponse<List<AuthorizeBrokerRequest>> getAuthorizeBrokers() {
        String endpoint = "/api/v1/authorize-broker-request";

        ApiResponse<List<AuthorizeBrokerRequest>> response = pegaConnectorUtil.get(endpoint,
                DEFAULT_HEADERS,
                new ParameterizedTypeReference<ApiResponse<List<AuthorizeBrokerRequest>>>() {
                });

        // Any failed response is rejected here, not only a 404, and the upstream message is copied
        // into the exception text; the code is BROKER_404 in every case.
        if (!response.isSuccess()) {
            throw new BusinessException("Failed to fetch broker data: " + response.getMessage(), "BROKER_404");
        }

        return response;
    }

    @Override
    public ApiResponse<List<AuthorizeShippingForwarderRequest>> getShippingForwarders() {
        String endpoint = "/api/v1/authorize-shipping-forwarder-request";

        ApiResponse<List<AuthorizeShippingForwarderRequest>> response = pegaConnectorUtil.get(endpoint,
                DEFAULT_HEADERS,
                new ParameterizedTypeReference<ApiResponse<List<AuthorizeShippingForwarderRequest>>>() {
                });

        if (!response.isSuccess()) {
            throw new BusinessException("Failed to fetch shipping forwarder data: " + response.getMessage(), "SHIPPINGFORWARDER_404");
        }

        return response;
    }

    @Override
    public ApiResponse<AuthorizeBrokerRequest> getAuthorizeBrokerByReference(String referenceNumber) {
        // The reference number is appended without a check, so the caller must supply a usable
        // value.
        String endpoint = "/api/v1/authorize-broker-request/" + referenceNumber;

        ApiResponse<AuthorizeBrokerRequest> response = pegaConnectorUtil.get(endpoint,
                DEFAULT_HEADERS,
                new ParameterizedTypeReference<ApiResponse<AuthorizeBrokerRequest>>() {
                });

        // Every failure is reported as BROKER_404 with the reference in the message; unlike the
        // list read, the upstream message is dropped.
        if (!response.isSuccess()) {
            throw new BusinessException("Failed to fetch broker data for reference: " + referenceNumber, "BROKER_404");
        }

        return response;
    }

    @Override
    public ApiResponse<AuthorizeShippingForwarderRequest> getAuthorizeShippingForwarderByReference(String referenceNumber) {
        String endpoint = "/api/v1/authorize-shipping-forwarder-request/" + referenceNumber;

        ApiResponse<AuthorizeShippingForwarderRequest> response = pegaConnectorUtil.get(endpoint,
                DEFAULT_HEADERS,
                new ParameterizedTypeReference<ApiResponse<AuthorizeShippingForwarderRequest>>() {
                });

        if (!response.isSuccess()) {
            throw new BusinessException("Failed to fetch shipping forwarder data for reference: " + referenceNumber,
                    "SHIPPINGFORWARDER_404");
        }

        return response;
    }
}
