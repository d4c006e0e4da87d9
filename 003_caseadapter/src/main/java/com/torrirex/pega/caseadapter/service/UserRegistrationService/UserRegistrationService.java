package com.torrirex.pega.caseadapter.service.UserRegistrationService;

import com.torrirex.commons.dto.ApiResponse;
import com.torrirex.commons.dto.UserDetail.UserDetailRequest;
import com.torrirex.pega.caseadapter.service.BasePegaCaseAdapterService;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.stereotype.Service;

/**
 * Service for registering additional user details with the Pega Case Adapter.
 *
 * <p>
 * Sends user registration information to the Case Adapter via the appropriate REST API.
 * </p>
 */
@Service
public class UserRegistrationService extends BasePegaCaseAdapterService {

    /**
     * Registers additional user details with the Pega Case Adapter.
     *
     * @param request the {@link UserDetailRequest} containing the user registration data
     * @return {@link ApiResponse} with {@link Void} type result
     */
    public ApiResponse<Void> registerUserDetails(UserDetailRequest request) {
        // Every exception, including from logging or the endpoint lookup, is caught, so this
        // method never throws; callers must check isSuccess() instead.
        try {
            logger.logInfo(pegaLoggerServicesProperties.getUserRegistrationDetails());

            String endpoint = pegaEndpointsProperties.getUserRegisterDetails();

            ApiResponse<Void> response = pegaConnectorUtil.post(endpoint, request, DEFAULT_HEADERS, new ParameterizedTypeReference<>() {});

            // An unsuccessful response is only logged and still returned unchanged, unlike
            // UserServiceImpl, which throws.
            if (!response.isSuccess()) {
                logger.logError(pegaLoggerServicesProperties.getUserRegistrationFailure(), response.getMessage());
            } else {
                logger.logInfo(pegaLoggerServicesProperties.getUserRegistrationSuccessful());
            }

            return response;

        } catch (Exception e) {
            logger.logError(pegaLoggerServicesProperties.getUserRegistrationFailure(), e.getMessage(), e);
            // The caller gets only code SVC_5001 with status 500; the exception detail goes to the
            // log alone.
            return ApiResponse.error(
                    "SVC_5001",
                    "ServiceError",
                    500
            );
        }
    }
}
