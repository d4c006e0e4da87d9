package com.torrirex.commons.dto.Tenant;

import com.torrirex.commons.dto.PassThroughDto;

import lombok.Getter;
import lombok.Setter;

/**
 * An update of an entity tenant.
 */
@Getter
@Setter
public class EntityTenantUpdateRequest extends PassThroughDto {
    private String tenantId;
}
