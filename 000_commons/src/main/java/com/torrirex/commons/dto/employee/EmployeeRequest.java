package com.torrirex.commons.dto.employee;

import com.torrirex.commons.dto.PassThroughDto;

import lombok.Getter;
import lombok.Setter;

/**
 * An employee, saved as a draft, created or updated.
 */
@Getter
@Setter
public class EmployeeRequest extends PassThroughDto {
    private Boolean isDraft;
}
