package com.torrirex.commons.dto.Tenant;

import com.torrirex.commons.dto.PassThroughDto;

import lombok.Getter;
import lombok.Setter;

/**
 * An update of an individual tenant.
 */
@Getter
@Setter
public class IndividualTenantUpdateRequest extends PassThroughDto {
    private String tenantId;
}
