package com.torrirex.pega.caseadapter.controller.employee;

import com.torrirex.commons.dto.ApiResponse;
import com.torrirex.commons.dto.Case.CaseResponse;
import com.torrirex.commons.dto.employee.EmployeeRequest;
import com.torrirex.commons.validation.FinalSubmit;
import com.torrirex.commons.validation.SaveDraft;
import com.torrirex.pega.caseadapter.controller.BasePegaCaseAdapterController;
import com.torrirex.pega.caseadapter.service.EmployeeService.EmployeeService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Employee management API endpoints.
 * <p>
 * REST controller for managing employee entities. Handles requests for employee creation,
 * draft saving, and updating, delegating business logic to {@link EmployeeService}.
 * Supports both draft and final submission via specific validation groups.
 * </p>
 */
@RestController
@RequestMapping("${controller.employeeController}")
public class EmployeeController extends BasePegaCaseAdapterController {

    /**
     * Employee logic lives in the service; this controller fixes the draft flag and wraps the
     * result.
     */
    @Autowired
    private EmployeeService employeeService;

    /**
     * Saves an employee draft with partial data.
     *
     * @param employeeRequest Employee request DTO (draft)
     * @return ApiResponse with result or error
     */
    @PostMapping("${endpoints.employeeSaveDraft}")
    public ResponseEntity<ApiResponse<CaseResponse>> saveEmployeeDraft(@Validated(SaveDraft.class) @RequestBody EmployeeRequest employeeRequest) {
        // Forced to true after SaveDraft validation, so a client cannot turn a draft request into
        // a final submission.
        employeeRequest.setIsDraft(true);
        ApiResponse<CaseResponse> response = employeeService.saveEmployeeDraft(employeeRequest);
        return ResponseEntity.ok(response);
    }

    /**
     * Creates a new employee with full data.
     *
     * @param employeeRequest Employee request DTO (final submission)
     * @return ApiResponse containing CaseResponse
     */
    @PostMapping("${endpoints.employeeCreate}")
    public ResponseEntity<ApiResponse<CaseResponse>> createEmployee(@Validated(FinalSubmit.class) @RequestBody EmployeeRequest employeeRequest) {
        // Forced to false after FinalSubmit validation has already checked the full data set.
        employeeRequest.setIsDraft(false);
        ApiResponse<CaseResponse> response = employeeService.createEmployee(employeeRequest);
        return ResponseEntity.ok(response);
    }

    /**
     * Updates an existing employee with new data.
     *
     * @param employeeEntityId Employee entity ID to update
     * @param employeeRequest  Employee request DTO (final submission)
     * @return ApiResponse containing CaseResponse
     */
    @PutMapping("${endpoints.employeeUpdate}")
    public ResponseEntity<ApiResponse<CaseResponse>> employeeUpdate(@PathVariable("employeeEntityId") String employeeEntityId, @Validated(FinalSubmit.class) @RequestBody EmployeeRequest employeeRequest) {
        // Unlike create and save-draft, update leaves isDraft as the client sent it. The path
        // variable is named explicitly, so the endpoints.employeeUpdate template must use
        // {employeeEntityId}.
        ApiResponse<CaseResponse> response = employeeService.employeeUpdate(employeeEntityId, employeeRequest);
        return ResponseEntity.ok(response);
    }
}
