/*
 * Forwards employee draft, create and update requests to remote endpoints through the connector
 * inherited from the base service, and turns any unsuccessful reply into a BusinessException. Each
 * method checks its arguments first, builds the endpoint from configured properties, sends the
 * request with the shared default headers, and returns the reply unchanged only when it reports
 * success. Draft and create post to fixed endpoints, while update appends the entity ID to the
 * configured update path.
 */
package com.torrirex.pega.caseadapter.service.EmployeeService;

import com.torrirex.commons.dto.ApiResponse;
import com.torrirex.commons.dto.Case.CaseResponse;
import com.torrirex.commons.dto.employee.EmployeeRequest;
import com.torrirex.commons.exception.BusinessException;
import com.torrirex.pega.caseadapter.service.BasePegaCaseAdapterService;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.stereotype.Service;

/**
 * Service implementation for managing employee operations.
 *
 */
@Service
public class EmployeeServiceImpl extends BasePegaCaseAdapterService implements EmployeeService {

    /**
     * Saves an employee draft.
     *
     * @param employeeRequest The employee request object.
     * @return ApiResponse containing the saved employee draft response.
     */
    @Override
    public ApiResponse<CaseResponse> saveEmployeeDraft(EmployeeRequest employeeRequest) {

        // Rejecting null here means no remote call is made for a missing request.
        if (employeeRequest == null) {
            throw new BusinessException("Employee request cannot be null", "USR_4002");
        }

        String endpoint = pegaEndpointsProperties.getEmployeeSaveDraft();

        // The anonymous ParameterizedTypeReference subclass keeps the generic type
        // ApiResponse<CaseResponse> available at runtime so the reply can be read into it.
        ApiResponse<CaseResponse> response = pegaConnectorUtil.post(endpoint, employeeRequest, DEFAULT_HEADERS,
                new ParameterizedTypeReference<ApiResponse<CaseResponse>>() {
        });

        // A reply that arrives but reports failure is never returned; its message is carried into
        // the exception text under code USR_5000.
        if (!response.isSuccess()) {
            throw new BusinessException("Failed to save employee draft: " + response.getMessage(), "USR_5000");
        }

        return response;
    }

    /**
     * Creates a new employee.
     *
     * @param employeeRequest The employee request object.
     * @return ApiResponse containing the created employee response.
     */
    @Override
    public ApiResponse<CaseResponse> createEmployee(EmployeeRequest employeeRequest) {

        if (employeeRequest == null) {
            throw new BusinessException("Employee request cannot be null", "USR_4002");
        }

        String endpoint = pegaEndpointsProperties.getEmployeeCreate();

        ApiResponse<CaseResponse> response = pegaConnectorUtil.post(endpoint, employeeRequest, DEFAULT_HEADERS,
                new ParameterizedTypeReference<ApiResponse<CaseResponse>>() {
        });

        if (!response.isSuccess()) {
            throw new BusinessException("Failed to create employee: " + response.getMessage(), "USR_5000");
        }

        return response;
    }

    /**
     * Updates an existing employee.
     *
     * @param employeeEntityId The employee entity ID.
     * @param employeeRequest The employee request object.
     * @return ApiResponse containing the updated employee response.
     */
    @Override
    public ApiResponse<CaseResponse> employeeUpdate(String employeeEntityId, EmployeeRequest employeeRequest) {

        // Calling trim() makes a blank ID such as "   " fail here instead of producing an endpoint
        // that ends in a slash; this method reports EMP_ codes where the other two report USR_
        // codes.
        if (employeeEntityId == null || employeeEntityId.trim().isEmpty()) {
            throw new BusinessException("Employee Entity ID cannot be null or empty", "EMP_4001");
        }

        if (employeeRequest == null) {
            throw new BusinessException("Employee request cannot be null", "EMP_4002");
        }

        // For example, an update path "/employees" and ID "42" give "/employees/42"; this method
        // appends the ID as given and does no encoding of its own.
        String endpoint = pegaEndpointsProperties.getEmployeeUpdate() + "/" + employeeEntityId;

        // Update sends PUT, whereas draft and create send POST.
        ApiResponse<CaseResponse> response = pegaConnectorUtil.put(endpoint, employeeRequest, DEFAULT_HEADERS,
                new ParameterizedTypeReference<ApiResponse<CaseResponse>>() {
        });

        if (!response.isSuccess()) {
            throw new BusinessException("Failed to update employee: " + response.getMessage(), "EMP_5004");
        }

        return response;
    }
}
