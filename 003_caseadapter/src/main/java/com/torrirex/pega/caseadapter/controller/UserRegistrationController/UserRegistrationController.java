package com.torrirex.pega.caseadapter.controller.UserRegistrationController;

import com.torrirex.commons.dto.ApiResponse;
import com.torrirex.commons.dto.UserDetail.UserDetailRequest;
import com.torrirex.pega.caseadapter.controller.BasePegaCaseAdapterController;
import com.torrirex.pega.caseadapter.service.UserRegistrationService.UserRegistrationService;

import jakarta.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * REST controller for handling user registration requests.
 *
 * <p>Provides endpoints for saving user details.</p>
 */
@RestController
@RequestMapping("${controller.registrationController}")
public class UserRegistrationController extends BasePegaCaseAdapterController {

    @Autowired
    private UserRegistrationService userRegistrationService;

    /**
     * Registers a user with the provided details.
     *
     * <p>Validates the request body and calls the service layer to save the details.</p>
     *
     * @param userDetail the user details request object
     * @return ResponseEntity containing an ApiResponse indicating success or error
     */
    @PostMapping("${endpoints.userRegistration}")
    public ResponseEntity<ApiResponse<Void>> registerUser(@Valid @RequestBody UserDetailRequest userDetail) {
        // Bean validation of the body runs before this method is entered, so validation failures
        // never reach this catch block. Only failures during logging or registration do.
        try {
            logger.logInfo(
                    pegaLoggerControllersProperties.getSaveDetails()
                            + pegaLoggerControllersProperties.getForSuffix(),
                    userDetail.getUserType()
            );

            // The user type is logged before and after this call, so a failed registration shows a
            // start entry without a matching processed entry.
            ApiResponse<Void> apiResponse = userRegistrationService.registerUserDetails(userDetail);

            logger.logInfo(
                    pegaLoggerControllersProperties.getPostRequestProcessed()
                            + pegaLoggerControllersProperties.getForSuffix(),
                    userDetail.getUserType()
            );
            return ResponseEntity.ok(apiResponse);

        } catch (Exception e) {
            // userDetail is never null here, because binding succeeded before the method ran. The
            // exception itself is passed last, after its message.
            logger.logError(
                    pegaLoggerControllersProperties.getPostRequestFailed()
                            + pegaLoggerControllersProperties.getForSuffix(),
                    userDetail.getUserType(), e.getMessage(), e
            );

            // The failure is reported with code 500 inside the body, while the HTTP status stays
            // 200 because of ok().
            ApiResponse<Void> errorResponse = ApiResponse.error("SVC_5002", "ControllerError", 500);
            return ResponseEntity.ok(errorResponse);
        }
    }
}
