/*
 * Implements the employee reads as GET calls to the Pega system through the inherited connector,
 * with paths from pegaEndpointsProperties. There is no try block, so exceptions from the connector
 * propagate unchanged. Each method turns only a failed response whose error code contains 404 into
 * a BusinessException with its own code; any other failed response is returned to the caller.
 */
package com.torrirex.pega.soradapter.service.EmployeeService;

import com.torrirex.commons.dto.ApiResponse;
import com.torrirex.commons.dto.employee.EmployeeList;
import com.torrirex.commons.dto.employee.EmployeeRequest;
import com.torrirex.commons.dto.employee.EmployeeResponse;
import com.torrirex.commons.exception.BusinessException;
import com.torrirex.pega.soradapter.service.BasePegaSoRAdapterService;

import java.util.List;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.stereotype.Service;

@Service
public class EmployeeServiceImpl extends BasePegaSoRAdapterService implements EmployeeService {

    @Override
    public ApiResponse<EmployeeResponse> getEmployeeMasterInfo() {
        String endpoint = pegaEndpointsProperties.getEmployeeMasterDetails();
        
        ApiResponse<EmployeeResponse> response = pegaConnectorUtil.get(endpoint,
                DEFAULT_HEADERS,
                new ParameterizedTypeReference<ApiResponse<EmployeeResponse>>() {
                });

        // The null check has to come before contains, which would otherwise throw on a missing
        // code. The match is by substring, so a code of 404 and a code of PEGA_404 both count.
        if (!response.isSuccess() && response.getErrorCode() != null
                && response.getErrorCode().contains("404")) {
            throw new BusinessException("No Master Details found ", "MST_4004");
        }

        return response;
    }

    @Override
    public ApiResponse<List<EmployeeList>> getAllEmployeeList() {
         String endpoint = pegaEndpointsProperties.getAllEmployeeList();
        
        ApiResponse<List<EmployeeList>> response = pegaConnectorUtil.get(endpoint,
                DEFAULT_HEADERS,
                new ParameterizedTypeReference<ApiResponse<List<EmployeeList>>>() {
                });

        if (!response.isSuccess() && response.getErrorCode() != null
                && response.getErrorCode().contains("404")) {
            throw new BusinessException("No Employee List found ", "EMP_4003");
        }

        return response;
    }

    @Override
    public ApiResponse<EmployeeRequest> getEmployeeDetails(String employeeId) {
        // The employee ID is not checked here; it is appended after a slash exactly as given.
        String endpoint = pegaEndpointsProperties.getEmployeeDetails() + "/" + employeeId;
        
        ApiResponse<EmployeeRequest> response = pegaConnectorUtil.get(
                endpoint,
                DEFAULT_HEADERS,
                new ParameterizedTypeReference<ApiResponse<EmployeeRequest>>() {});

        // A 404 here is reported as EMP_404, with the requested ID in the message.
        if (!response.isSuccess() && response.getErrorCode() != null
                && response.getErrorCode().contains("404")) {
            throw new BusinessException("Employee not found with ID: " + employeeId, "EMP_404");
        }

        return response;
    }

}
