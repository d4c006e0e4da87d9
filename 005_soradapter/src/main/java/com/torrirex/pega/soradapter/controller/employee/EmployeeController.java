/*
 * Serves three GET endpoints for employee data: master info, the full employee list, and one
 * employee's details by ID. Each handler logs the call, gets an ApiResponse from EmployeeService,
 * logs completion and returns that response in a 200 OK, using the logger inherited from
 * BasePegaSorController.
 */
package com.torrirex.pega.soradapter.controller.employee;

import com.torrirex.commons.dto.ApiResponse;
import com.torrirex.commons.dto.employee.EmployeeList;
import com.torrirex.commons.dto.employee.EmployeeRequest;
import com.torrirex.commons.dto.employee.EmployeeResponse;
import com.torrirex.pega.soradapter.controller.BasePegaSorController;
import com.torrirex.pega.soradapter.service.EmployeeService.EmployeeService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Paths come from the controller.employeeController and endpoints.* properties, so each method
 * path is appended to the class-level path.
 */
@RestController
@RequestMapping("${controller.employeeController}")
public class EmployeeController extends BasePegaSorController {

    /**
     * Spring injects this field after construction, so it is null in an instance created with new.
     */
    @Autowired
    private EmployeeService employeeService;

    /**
     * Get employee master data information
     */
    @GetMapping("${endpoints.getEmployeeMasterInfo}")
    public ResponseEntity<ApiResponse<EmployeeResponse>> getEmployeeMasterData() {
        logger.logInfo("GET /api/v1/employee/master-data called");
        
        ApiResponse<EmployeeResponse> response = employeeService.getEmployeeMasterInfo();
        
        logger.logInfo("Employee master data fetched successfully");
        // The status is 200 whatever the ApiResponse holds.
        return ResponseEntity.ok(response);
    }
    
    /**
     * Get all employee list
     * Returns all employee details as a list
     */
    @GetMapping("${endpoints.getAllEmployeeList}")
    public ResponseEntity<ApiResponse<List<EmployeeList>>> getAllEmployeeList() {
        logger.logInfo("GET /api/v1/employee/list called");
        
        ApiResponse<List<EmployeeList>> response = employeeService.getAllEmployeeList();
        
        logger.logInfo("Employee list fetched successfully");
        return ResponseEntity.ok(response);
    }
    
    /**
     * Get employee details by employee ID
     * Returns employee information based on the provided employee ID
     */
    @GetMapping("${endpoints.getEmployeeDetails}")
    public ResponseEntity<ApiResponse<EmployeeRequest>> getEmployeeDetails(
            @PathVariable("employeeId") String employeeId) {
        // employeeId binds to the {employeeId} template variable, which the
        // endpoints.getEmployeeDetails path must declare.
        logger.logInfo("GET /api/v1/employee/{} called", employeeId);
        
        ApiResponse<EmployeeRequest> response = employeeService.getEmployeeDetails(employeeId);
        
        // This line runs only if the service returns without throwing, since no exception is
        // caught here.
        logger.logInfo("Employee details fetched successfully for ID: {}", employeeId);
        return ResponseEntity.ok(response);
    }
}
