/*
 * Declares the user profile lookup plus the broker and shipping forwarder reads: the master lists,
 * the authorization requests, and single authorization requests by reference number, each wrapped
 * in an ApiResponse.
 */
package com.torrirex.pega.soradapter.service.UserProfileService;

import com.torrirex.commons.dto.ApiResponse;
import com.torrirex.commons.dto.AuthorizeBroker.AuthorizeBrokerRequest;
import com.torrirex.commons.dto.AuthorizeShippingForwarder.AuthorizeShippingForwarderRequest;
import com.torrirex.commons.dto.Broker.BrokerResponse;
import com.torrirex.commons.dto.Brokers.BrokersResponse;
import com.torrirex.commons.dto.ShippingForwarder.ShippingForwarderResponse;

import java.util.List;

public interface UserService {

        /**
         * The payload type is Object because the implementation returns either a draft profile or
         * a full profile, chosen from the data it receives.
         */
        ApiResponse<Object> getUserDetailsById(String userId);

        ApiResponse<BrokerResponse> getAllBrokers();

        ApiResponse<BrokersResponse> getAllBrokersList();

        ApiResponse<ShippingForwarderResponse> getAllShippingForwarders();

        ApiResponse<List<AuthorizeBrokerRequest>> getAuthorizeBrokers();

        ApiResponse<List<AuthorizeShippingForwarderRequest>> getShippingForwarders();

        ApiResponse<AuthorizeBrokerRequest> getAuthorizeBrokerByReference(String referenceNumber);

        ApiResponse<AuthorizeShippingForwarderRequest> getAuthorizeShippingForwarderByReference(String referenceNumber);

}
