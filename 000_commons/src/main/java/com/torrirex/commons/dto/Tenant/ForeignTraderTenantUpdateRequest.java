package com.torrirex.commons.dto.Tenant;

import com.torrirex.commons.dto.PassThroughDto;

import lombok.Getter;
import lombok.Setter;

/**
 * An update of a foreign trader tenant.
 */
@Getter
@Setter
public class ForeignTraderTenantUpdateRequest extends PassThroughDto {
    private String tenantId;
}
