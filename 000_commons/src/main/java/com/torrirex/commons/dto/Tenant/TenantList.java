package com.torrirex.commons.dto.Tenant;

import com.torrirex.commons.dto.PassThroughDto;

/**
 * A tenant in the list of all tenants.
 */
public class TenantList extends PassThroughDto {
}
