package com.torrirex.commons.dto.Tenant;

import com.torrirex.commons.dto.PassThroughDto;

import lombok.Getter;
import lombok.Setter;

/**
 * An individual tenant, saved as a draft or created.
 */
@Getter
@Setter
public class IndividualTenantRequest extends PassThroughDto {
    private Boolean isDraft;
}
