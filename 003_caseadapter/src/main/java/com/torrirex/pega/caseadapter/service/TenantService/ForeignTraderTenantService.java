package com.torrirex.pega.caseadapter.service.TenantService;

import com.torrirex.commons.dto.ApiResponse;
import com.torrirex.commons.dto.Case.CaseResponse;
import com.torrirex.commons.dto.Tenant.ForeignTraderTenantRequest;
import com.torrirex.commons.dto.Tenant.ForeignTraderTenantUpdateRequest;

/**
 * Service interface for foreign trader tenant operations in PEGA Case Adapter integration. It
 * covers saving a draft, creating a tenant and updating an existing tenant, and each call returns
 * the adapter's CaseResponse.
 */
public interface ForeignTraderTenantService {

    /**
     * Save Foreign Trader Tenant as draft in PEGA Case Adapter.
     *
     * @param request Foreign Trader Tenant request object.
     * @return ApiResponse containing the saved draft details.
     */
    ApiResponse<CaseResponse> saveForeignTraderTenantDraft(ForeignTraderTenantRequest request);

    /**
     * Create Foreign Trader Tenant in PEGA Case Adapter.
     *
     * @param request Foreign Trader Tenant request object.
     * @return ApiResponse containing the created tenant details.
     */
    ApiResponse<CaseResponse> createForeignTraderTenant(ForeignTraderTenantRequest request);

    /**
     * Update Foreign Trader Tenant in PEGA Case Adapter.
     *
     * @param request Foreign Trader Tenant update request object.
     * @return ApiResponse containing the updated tenant details.
     */
    ApiResponse<CaseResponse> updateForeignTraderTenant(ForeignTraderTenantUpdateRequest request);
}
