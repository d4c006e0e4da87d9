package com.torrirex.pega.caseadapter.controller.AuthorizeController;

import com.torrirex.commons.dto.ApiResponse;
import com.torrirex.commons.dto.AuthorizeBroker.AuthorizeBrokerRequest;
import com.torrirex.commons.dto.AuthorizeShippingForwarder.AuthorizeShippingForwarderRequest;
import com.torrirex.commons.dto.Case.CaseResponse;
import com.torrirex.pega.caseadapter.controller.BasePegaCaseAdapterController;
import com.torrirex.pega.caseadapter.service.AuthorizeService.AuthorizeBrokerAndShippingForwarderService;

import jakarta.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * REST controller for authorizing or deauthorizing brokers and shipping forwarders.
 *
 * <p>Exposes endpoints to create, update, and deauthorize brokers or shipping forwarders.</p>
 */
@RestController
@RequestMapping("${controller.authorizeController}")
public class AuthorizeBrokerAndShippingForwarderController extends BasePegaCaseAdapterController {

    /**
     * The service does the work; each handler here only binds the request and wraps the service's
     * result.
     */
    @Autowired
    private AuthorizeBrokerAndShippingForwarderService authorizeBrokerAndShippingForwarderService;

    /**
     * Creates a new authorize broker entry.
     *
     * @param authorizeBrokerRequest the broker request payload
     * @return ApiResponse without data
     */
    @PostMapping("${endpoints.authorizeBroker}")
    public ResponseEntity<ApiResponse<Void>> addAuthorizeBroker(@Valid @RequestBody AuthorizeBrokerRequest authorizeBrokerRequest) {
        // The service's ApiResponse is returned unchanged with HTTP 200, so any error it reports
        // travels in the body, not in the status. Only an exception thrown by the service produces
        // a different status.
        ApiResponse<Void> response = authorizeBrokerAndShippingForwarderService.saveAuthorizeBroker(authorizeBrokerRequest);
        return ResponseEntity.ok(response);
    }

    /**
     * Creates a new authorize shipping forwarder entry.
     *
     * @param authorizeShippingForwarderRequest the shipping forwarder request payload
     * @return ApiResponse without data
     */
    @PostMapping("${endpoints.authorizeShippingForwarder}")
    public ResponseEntity<ApiResponse<Void>> addShippingForwarder(@Valid @RequestBody AuthorizeShippingForwarderRequest authorizeShippingForwarderRequest) {
        ApiResponse<Void> response = authorizeBrokerAndShippingForwarderService.saveShippingForwarder(authorizeShippingForwarderRequest);
        return ResponseEntity.ok(response);
    }

    @PutMapping("${endpoints.updateAuthorizeBroker}")
    public ResponseEntity<ApiResponse<Void>> updateAuthorizeBroker(@PathVariable String brokersId,
                                                                   @Valid @RequestBody AuthorizeBrokerRequest authorizeBrokerRequest) {
        // The service takes the request first and the ID second, the reverse of this handler's
        // parameter order.
        ApiResponse<Void> response = authorizeBrokerAndShippingForwarderService.updateAuthorizeBroker(authorizeBrokerRequest, brokersId);
        return ResponseEntity.ok(response);
    }

    /**
     * Updates an existing shipping forwarder entry.
     *
     * @param shippingForwarderId              the shipping forwarder ID
     * @param authorizeShippingForwarderRequest the updated shipping forwarder request payload
     * @return ApiResponse without data
     */
    @PutMapping("${endpoints.updateAuthorizeShippingForwarder}")
    public ResponseEntity<ApiResponse<Void>> updateShippingForwarder(@PathVariable String shippingForwarderId,
                                                                     @Valid @RequestBody AuthorizeShippingForwarderRequest authorizeShippingForwarderRequest) {
        // The ID is bound by parameter name, so the endpoints.updateAuthorizeShippingForwarder
        // template must use {shippingForwarderId}. As with brokers, the request is passed before
        // the ID.
        ApiResponse<Void> response = authorizeBrokerAndShippingForwarderService.updateShippingForwarder(authorizeShippingForwarderRequest, shippingForwarderId);
        return ResponseEntity.ok(response);
    }

    /**
     * Deauthorizes a broker by their reference number.
     *
     * @param referenceNumber the unique reference number of the broker
     * @return ApiResponse containing CaseResponse
     */
    @DeleteMapping("${endpoints.deauthorizeBroker}")
    public ResponseEntity<ApiResponse<CaseResponse>> deauthorizeBroker(@PathVariable String referenceNumber) {
        // Unlike create and update, deauthorization returns a CaseResponse. No body is read, so
        // the reference number in the path is the only input.
        ApiResponse<CaseResponse> response = authorizeBrokerAndShippingForwarderService.deauthorizeBroker(referenceNumber);
        return ResponseEntity.ok(response);
    }

    /**
     * Deauthorizes a shipping forwarder by their reference number.
     *
     * @param referenceNumber the unique reference number of the shipping forwarder
     * @return ApiResponse containing CaseResponse
     */
    @DeleteMapping("${endpoints.deauthorizeShippingForwarder}")
    public ResponseEntity<ApiResponse<CaseResponse>> deauthorizeShippingForwarder(@PathVariable String referenceNumber) {
        ApiResponse<CaseResponse> response = authorizeBrokerAndShippingForwarderService.deauthorizeShippingForwarder(referenceNumber);
        return ResponseEntity.ok(response);
    }
}
