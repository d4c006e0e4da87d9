/*
 * Declares the employee reads: master information, the full employee list, and the details of one
 * employee by ID, each wrapped in an ApiResponse.
 */
package com.torrirex.pega.soradapter.service.EmployeeService;

import com.torrirex.commons.dto.ApiResponse;
import com.torrirex.commons.dto.employee.EmployeeList;
import com.torrirex.commons.dto.employee.EmployeeRequest;
import com.torrirex.commons.dto.employee.EmployeeResponse;

import java.util.List;

public interface EmployeeService {
        
        ApiResponse<EmployeeResponse> getEmployeeMasterInfo();
        
        ApiResponse<List<EmployeeList>> getAllEmployeeList();
        
        ApiResponse<EmployeeRequest> getEmployeeDetails(String employeeId);

}
