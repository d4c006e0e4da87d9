package com.torrirex.commons.dto.employee;

import com.torrirex.commons.dto.PassThroughDto;

/**
 * The employee master data.
 */
public class EmployeeResponse extends PassThroughDto {
}
