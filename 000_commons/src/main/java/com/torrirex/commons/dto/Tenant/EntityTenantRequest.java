package com.torrirex.commons.dto.Tenant;

import com.torrirex.commons.dto.PassThroughDto;

import lombok.Getter;
import lombok.Setter;

/**
 * An entity tenant, saved as a draft or created.
 */
@Getter
@Setter
public class EntityTenantRequest extends PassThroughDto {
    private Boolean isDraft;
}
