package com.torrirex.pega.caseadapter.controller.UserProfileController;

import com.torrirex.commons.dto.ApiResponse;
import com.torrirex.commons.dto.Case.CaseResponse;
import com.torrirex.commons.dto.User.UserProfileRequest;
import com.torrirex.commons.validation.FinalSubmit;
import com.torrirex.commons.validation.SaveDraft;
import com.torrirex.pega.caseadapter.controller.BasePegaCaseAdapterController;
import com.torrirex.pega.caseadapter.service.UserProfileService.UserService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * REST controller for managing user profiles.
 *
 * <p>Provides endpoints for creating, updating, suspending, and deregistering user profiles.</p>
 */
@RestController
@RequestMapping("${controller.userController}")
public class UserController extends BasePegaCaseAdapterController {

    /**
     * User profile logic lives in the service; these handlers only fix the draft flag and wrap the
     * result.
     */
    @Autowired
    private UserService userService;

    /**
     * Create (register) a new user profile (final submission).
     *
     * @param userRequest the full user profile creation request
     * @return ApiResponse containing the created CaseResponse
     */
    @PostMapping("${endpoints.userProfileCreate}")
    public ResponseEntity<ApiResponse<CaseResponse>> registerUserProfile(@Validated(FinalSubmit.class)
                                                                             @RequestBody UserProfileRequest userRequest) {
        // The flag is set after FinalSubmit validation has run, so it does not affect which
        // constraints apply. It overrides any isDraft value sent by the client.
        userRequest.setIsDraft(false);
        ApiResponse<CaseResponse> response = userService.saveUserProfile(userRequest);
        return ResponseEntity.ok(response);
    }

    /**
     * Save a user profile draft before final submission.
     *
     * @param userRequest the user profile draft request
     * @return ApiResponse containing the saved draft CaseResponse
     */
    @PostMapping("${endpoints.userProfileSaveDraft}")
    public ResponseEntity<ApiResponse<CaseResponse>> saveUserProfileDraft(@Validated(SaveDraft.class)
                                                                              @RequestBody UserProfileRequest userRequest) {
        // Forced to true whatever the client sent, so this endpoint always saves a draft. Only the
        // SaveDraft validation group has been checked here.
        userRequest.setIsDraft(true);
        ApiResponse<CaseResponse> response = userService.saveUserProfileDraft(userRequest);
        return ResponseEntity.ok(response);
    }

    /**
     * Update an existing user profile (final submission for update).
     *
     * @param userUpdateRequest the full user profile update request
     * @return ApiResponse containing the updated CaseResponse
     */
    @PutMapping("${endpoints.userProfileUpdate}")
    public ResponseEntity<ApiResponse<CaseResponse>> updateUserProfile(@Validated(FinalSubmit.class)
                                                                           @RequestBody UserProfileRequest userUpdateRequest) {
        // Updates always go out as final submissions, never drafts, even if the body says
        // otherwise.
        userUpdateRequest.setIsDraft(false);
        ApiResponse<CaseResponse> response = userService.updateUserProfile(userUpdateRequest);
        return ResponseEntity.ok(response);
    }

    /**
     * Suspend a user.
     *
     * @param userId the user ID to suspend
     * @return ApiResponse containing the CaseResponse
     */
    @PostMapping("${endpoints.userProfileSuspend}")
    public ResponseEntity<ApiResponse<CaseResponse>> suspendUserProfile(@PathVariable String userId) {
        // Suspension uses POST with no body. userId is bound by parameter name, so the path
        // template must contain {userId}.
        ApiResponse<CaseResponse> response = userService.suspendUser(userId);
        return ResponseEntity.ok(response);
    }

    /**
     * Deregister (delete) a user.
     *
     * @param userId the user ID to deregister
     * @return ApiResponse containing the CaseResponse
     */
    @DeleteMapping("${endpoints.userProfileDeregister}")
    public ResponseEntity<ApiResponse<CaseResponse>> deregisterUserProfile(@PathVariable String userId) {
        // Same binding rule as suspend: the endpoints.userProfileDeregister template must contain
        // {userId}.
        ApiResponse<CaseResponse> response = userService.deregisterUser(userId);
        return ResponseEntity.ok(response);
    }
}
