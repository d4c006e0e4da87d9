package com.torrirex.pega.soradapter.controller.userProfileController;

import com.torrirex.commons.dto.ApiResponse;
import com.torrirex.commons.dto.AuthorizeBroker.AuthorizeBrokerRequest;
import com.torrirex.commons.dto.AuthorizeShippingForwarder.AuthorizeShippingForwarderRequest;
import com.torrirex.commons.dto.Broker.BrokerResponse;
import com.torrirex.commons.dto.Brokers.BrokersResponse;
import com.torrirex.commons.dto.ShippingForwarder.ShippingForwarderResponse;
import com.torrirex.pega.soradapter.controller.BasePegaSorController;
import com.torrirex.pega.soradapter.service.UserProfileService.UserService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Controller for user-related endpoints
 */
@RestController
@RequestMapping("${controller.userController}")
public class UserController extends BasePegaSorController {

    /**
     * Injected by Spring. Only getUserDetails logs its calls.
     */
    @Autowired
    private UserService userService;

    /**
     * Get user details by user ID
     * 
     * @param userId User ID to fetch details for
     * @return ApiResponse containing the user details
     */
    @GetMapping("${endpoints.getUserById}")
    public ResponseEntity<ApiResponse<Object>> getUserDetails(
            @PathVariable("userId") String userId) {
        
        // This path is fixed log text. The real route comes from the endpoints.getUserById
        // property, which must contain a {userId} placeholder.
        logger.logInfo("GET /api/v1/user/{} called", userId);
        
        // The payload type is Object, so the response body shape is whatever the service returns.
        ApiResponse<Object> response = userService.getUserDetailsById(userId);
        
        logger.logInfo("User details fetched successfully for ID: {}", userId);
        return ResponseEntity.ok(response);
    }

    /**
     * Get all brokers
     * 
     * @return ApiResponse containing BrokerResponse with broker list
     */
    @GetMapping("${endpoints.getAllBrokers}")
    public ResponseEntity<ApiResponse<BrokerResponse>> getBrokers() {
        // The service result is passed through with status 200.
        ApiResponse<BrokerResponse> response = userService.getAllBrokers();
        return ResponseEntity.ok(response);
    }

    /**
     * Get all brokers list with details
     */
    @GetMapping("${endpoints.getAllBrokersList}")
    public ResponseEntity<ApiResponse<BrokersResponse>> getBrokerDetails() {
        // This uses BrokersResponse, a different type and endpoint from getBrokers and its
        // BrokerResponse.
        ApiResponse<BrokersResponse> response = userService.getAllBrokersList();
        return ResponseEntity.ok(response);
    }
    /**
     * Get all shipping forwarders
     * 
     * @return ApiResponse containing ShippingForwarderResponse with shipping forwarder list
     */
    @GetMapping("${endpoints.getAllShippingForwarders}")
    public ResponseEntity<ApiResponse<ShippingForwarderResponse>> getShippingForwarderDetails() {
        // The service result is passed through with status 200.
        ApiResponse<ShippingForwarderResponse> response = userService.getAllShippingForwarders();
        return ResponseEntity.ok(response);
    }

    /**
     * Get authorize brokers list with details
     * Returns list of authorized brokers with their details
     */
    @GetMapping("${endpoints.getAuthorizeBrokers}")
    public ResponseEntity<ApiResponse<List<AuthorizeBrokerRequest>>> getAuthorizeBrokers() {
        // Returns the list directly, without a wrapper response type.
        ApiResponse<List<AuthorizeBrokerRequest>> response = userService.getAuthorizeBrokers();
        return ResponseEntity.ok(response);
    }

    /**
     * Get shipping forwarders list with details
     * Returns list of shipping forwarders
     */
    @GetMapping("${endpoints.getShippingForwarders}")
    public ResponseEntity<ApiResponse<List<AuthorizeShippingForwarderRequest>>> getShippingForwarders() {
        // Returns AuthorizeShippingForwarderRequest items, the same type used by the by-reference
        // lookup below.
        ApiResponse<List<AuthorizeShippingForwarderRequest>> response = userService.getShippingForwarders();
        return ResponseEntity.ok(response);
    }

    /**
     * Get authorize broker by reference number
     * 
     * @param referenceNumber Reference number of the authorize broker
     * @return ApiResponse containing AuthorizeBrokerRequest with broker details
     */
    @GetMapping("${endpoints.getAuthorizeBrokerByReference}")
    public ResponseEntity<ApiResponse<AuthorizeBrokerRequest>> getAuthorizeBrokerByReference(
            @PathVariable("referenceNumber") String referenceNumber) {
        // The configured getAuthorizeBrokerByReference path must contain a {referenceNumber}
        // placeholder. The value is forwarded unchecked.
        ApiResponse<AuthorizeBrokerRequest> response = userService.getAuthorizeBrokerByReference(referenceNumber);
        return ResponseEntity.ok(response);
    }

    /**
     * Get authorize shipping forwarder by reference number
     * 
     * @param referenceNumber Reference number of the authorize shipping forwarder
     * @return ApiResponse containing AuthorizeShippingForwarderRequest with shipping forwarder details
     */
    @GetMapping("${endpoints.getAuthorizeShippingForwarderByReference}")
    public ResponseEntity<ApiResponse<AuthorizeShippingForwarderRequest>> getAuthorizeShippingForwarderByReference(
            @PathVariable("referenceNumber") String referenceNumber) {
        // The configured path must contain a {referenceNumber} placeholder. The value is forwarded
        // unchecked.
        ApiResponse<AuthorizeShippingForwarderRequest> response = userService.getAuthorizeShippingForwarderByReference(referenceNumber);
        return ResponseEntity.ok(response);
    }
}
