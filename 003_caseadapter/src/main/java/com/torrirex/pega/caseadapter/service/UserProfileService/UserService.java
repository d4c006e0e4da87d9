package com.torrirex.pega.caseadapter.service.UserProfileService;

import com.torrirex.commons.dto.ApiResponse;
import com.torrirex.commons.dto.Case.CaseResponse;
import com.torrirex.commons.dto.User.UserProfileRequest;

/**
 * Service interface responsible for handling user-related operations
 * when communicating with the Pega system.
 * <p>
 * This service abstracts the lifecycle actions performed on user profiles
 * such as registration, updates, suspension, and deregistration.
 * All operations are performed via the Case Adapter API.
 * </p>
 */
public interface UserService {

    /**
     * Registers a new user profile in the Pega system.
     *
     * @param request Full {@link UserProfileRequest} containing user details.
     * @return API response with {@link CaseResponse} if successful.
     */
    ApiResponse<CaseResponse> saveUserProfile(UserProfileRequest request);

    /**
     * Saves a draft of the user profile in Pega before final submission.
     *
     * @param request {@link UserProfileRequest} to be saved as draft.
     * @return API response with {@link CaseResponse}.
     */
    ApiResponse<CaseResponse> saveUserProfileDraft(UserProfileRequest request);

    /**
     * Updates an existing user's profile in Pega.
     *
     * @param request Updated user data as {@link UserProfileRequest}.
     * @return API response with updated {@link CaseResponse}.
     */
    ApiResponse<CaseResponse> updateUserProfile(UserProfileRequest request);

    /**
     * Suspends a user profile by user ID.
     *
     * @param userId ID of the user to be suspended.
     * @return API response indicating suspension result.
     */
    ApiResponse<CaseResponse> suspendUser(String userId);

    /**
     * Deregisters a user profile by user ID.
     *
     * @param userId ID of the user to be removed.
     * @return API response indicating deregistration result.
     */
    ApiResponse<CaseResponse> deregisterUser(String userId);
}
