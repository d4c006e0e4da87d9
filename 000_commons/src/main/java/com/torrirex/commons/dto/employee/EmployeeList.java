package com.torrirex.commons.dto.employee;

import com.torrirex.commons.dto.PassThroughDto;

/**
 * An employee in the employee list.
 */
public class EmployeeList extends PassThroughDto {
}
