package com.torrirex.pega.caseadapter.service.EmployeeService;

import com.torrirex.commons.dto.ApiResponse;
import com.torrirex.commons.dto.Case.CaseResponse;
import com.torrirex.commons.dto.employee.EmployeeRequest;

/**
 * Service interface for managing Employee operations in PEGA Case Adapter integration.
 *
 */
public interface EmployeeService {

    /**
     * Saves an employee as a draft in PEGA Case Adapter.
     * <p>
     * This method allows the client to store a draft of an employee before it is formally created.
     * </p>
     *
     * @param employeeRequest The request object containing the draft details of the employee.
     * @return ApiResponse containing the draft response with relevant status and data.
     */
    ApiResponse<CaseResponse> saveEmployeeDraft(EmployeeRequest employeeRequest);

    /**
     * Creates a new employee in PEGA Case Adapter.
     * <p>
     * This method submits the employee details and creates a new employee record in the system.
     * </p>
     *
     * @param employeeRequest The request object containing the details of the employee to be created.
     * @return ApiResponse containing the created employee's response with relevant status and data.
     */
    ApiResponse<CaseResponse> createEmployee(EmployeeRequest employeeRequest);


    /**
     * Updates an existing employee in PEGA Case Adapter. employeeEntityId identifies the employee
     * and must be non-null and not blank; the implementation appends it to the update endpoint as
     * a path segment and sends employeeRequest as the PUT body.
     */
    ApiResponse<CaseResponse> employeeUpdate(String employeeEntityId, EmployeeRequest employeeRequest);

}
