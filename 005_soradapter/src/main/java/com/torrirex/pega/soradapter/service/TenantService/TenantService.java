/*
 * Declares a single lookup that returns every tenant as a list in an ApiResponse.
 */
package com.torrirex.pega.soradapter.service.TenantService;

import com.torrirex.commons.dto.ApiResponse;
import com.torrirex.commons.dto.Tenant.TenantList;

import java.util.List;

public interface TenantService {
    
    ApiResponse<List<TenantList>> getAllTenants();

}
