package com.torrirex.commons.dto.Tenant;

import com.torrirex.commons.dto.PassThroughDto;

import lombok.Getter;
import lombok.Setter;

/**
 * A foreign trader tenant, saved as a draft or created.
 */
@Getter
@Setter
public class ForeignTraderTenantRequest extends PassThroughDto {
    private Boolean isDraft;
}
