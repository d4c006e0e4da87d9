package com.torrirex.pega.caseadapter.service.UserProfileService;

import com.torrirex.commons.dto.ApiResponse;
import com.torrirex.commons.dto.Case.CaseResponse;
import com.torrirex.commons.dto.User.UserProfileRequest;
import com.torrirex.commons.exception.BusinessException;
import com.torrirex.pega.caseadapter.service.BasePegaCaseAdapterService;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.stereotype.Service;

/**
 * Service implementation for managing user profile lifecycle actions in the Pega system.
 * <p>
 * This class handles user-related operations such as:
 * <ul>
 *     <li>Saving a complete user profile</li>
 *     <li>Saving a user profile draft</li>
 *     <li>Updating an existing user profile</li>
 *     <li>Suspending a user account</li>
 *     <li>Deregistering a user from the system</li>
 * </ul>
 * Endpoints are taken from the endpoint properties of {@link BasePegaCaseAdapterService}.
 * </p>
 *
 * @see BasePegaCaseAdapterService
 * @see UserProfileRequest
 * @see CaseResponse
 */
@Service
public class UserServiceImpl extends BasePegaCaseAdapterService implements UserService {

    /**
     * Saves a complete user profile in the Pega system via the Case Adapter API.
     *
     * @param request the user profile details
     * @return an {@link ApiResponse} wrapping a {@link CaseResponse}
     */
    @Override
    public ApiResponse<CaseResponse> saveUserProfile(UserProfileRequest request) {

        // Null is rejected before any remote call, so Pega never receives an empty body here; the
        // error carries code USR_4002.
        if (request == null) {
            throw new BusinessException("User request cannot be null", "USR_4002");
        }

        String endpoint = pegaEndpointsProperties.getUserProfileCreate();

        // The empty anonymous ParameterizedTypeReference subclass keeps the generic
        // ApiResponse<CaseResponse> type at runtime so the reply can be read into it; its type
        // argument is inferred from the assigned variable.
        ApiResponse<CaseResponse> response =  pegaConnectorUtil.post(endpoint, request, DEFAULT_HEADERS, new ParameterizedTypeReference<>() {});

        // An unsuccessful response becomes a BusinessException carrying Pega's message, so callers
        // only ever get successful responses back from this class.
        if (!response.isSuccess()) {
            throw new BusinessException("Failed to register User: " + response.getMessage(), "USR_5000");
        }

        return response;
    }

    /**
     * Saves a draft version of the user profile.
     *
     * @param request the user profile data
     * @return an {@link ApiResponse} wrapping a {@link CaseResponse}
     */
    @Override
    public ApiResponse<CaseResponse> saveUserProfileDraft(UserProfileRequest request) {

        if (request == null) {
            throw new BusinessException("User request cannot be null", "USR_4002");
        }

        String endpoint = pegaEndpointsProperties.getUserProfileSaveDraft();

        ApiResponse<CaseResponse> response = pegaConnectorUtil.post(endpoint, request, DEFAULT_HEADERS, new ParameterizedTypeReference<>() {});

        if (!response.isSuccess()) {
            // Draft failures use code USR_5001, while every other failure in this class uses
            // USR_5000, so only the message tells those apart.
            throw new BusinessException("Failed to save User draft: " + response.getMessage(), "USR_5001");
        }

        return response;
    }

    /**
     * Updates an existing user profile in the Pega system.
     *
     * @param request the updated user data
     * @return an {@link ApiResponse} wrapping a {@link CaseResponse}
     */
    @Override
    public ApiResponse<CaseResponse> updateUserProfile(UserProfileRequest request) {

        String endpoint = pegaEndpointsProperties.getUserProfileUpdate();

        // The update is sent with PUT, while save and suspend use POST; a null request is passed
        // on as is.
        ApiResponse<CaseResponse> response = pegaConnectorUtil.put(endpoint, request, DEFAULT_HEADERS, new ParameterizedTypeReference<>() {});

        if (!response.isSuccess()) {
            throw new BusinessException("Failed to amend Foreign Trader: " + response.getMessage(), "USR_5000");
        }

        return response;
    }

    /**
     * Suspends a user in the Pega system.
     *
     * @param userId user ID
     * @return an {@link ApiResponse} wrapping a {@link CaseResponse}
     */
    @Override
    public ApiResponse<CaseResponse> suspendUser(String userId) {

        String endpoint = pegaEndpointsProperties.getUserProfileSuspend();

        // The user ID string itself is sent as the POST body.
        ApiResponse<CaseResponse> response = pegaConnectorUtil.post(endpoint, userId, DEFAULT_HEADERS, new ParameterizedTypeReference<>() {});

        if (!response.isSuccess()) {
            throw new BusinessException("Failed to suspend User: " + response.getMessage(), "USR_5000");
        }
        return response;
    }

    /**
     * Deregisters a user from the Pega system.
     *
     * @param userId user ID
     * @return an {@link ApiResponse} wrapping a {@link CaseResponse}
     */
    @Override
    public ApiResponse<CaseResponse> deregisterUser(String userId) {

        String endpoint = pegaEndpointsProperties.getUserProfileDeregister() + "/" + userId;

        ApiResponse<CaseResponse> response = pegaConnectorUtil.delete(endpoint, DEFAULT_HEADERS, new ParameterizedTypeReference<>() {});

        if (!response.isSuccess()) {
            throw new BusinessException("Failed to delete User: " + response.getMessage(), "USR_5000");
        }
        return response;
    }
}
