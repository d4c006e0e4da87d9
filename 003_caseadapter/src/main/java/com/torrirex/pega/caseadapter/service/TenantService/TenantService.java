package com.torrirex.pega.caseadapter.service.TenantService;

import com.torrirex.commons.dto.ApiResponse;
import com.torrirex.commons.dto.Case.CaseResponse;
import com.torrirex.commons.dto.Tenant.IndividualTenantRequest;
import com.torrirex.commons.dto.Tenant.IndividualTenantUpdateRequest;

/**
 * Service interface for managing tenant operations in PEGA Case Adapter integration.
 *
 */
public interface TenantService {

    /**
     * Saves an individual tenant as a draft in PEGA Case Adapter.
     * <p>
     * This method allows the client to store a draft of an individual tenant before it is formally created.
     * </p>
     *
     * @param tenantRequest The request object containing the draft details of the tenant.
     * @return ApiResponse containing the draft response with relevant status and data.
     */
    ApiResponse<CaseResponse> saveTenantDraft(IndividualTenantRequest tenantRequest);

    /**
     * Creates a new individual tenant in PEGA Case Adapter.
     * <p>
     * This method submits the tenant details and creates a new tenant record in the system.
     * </p>
     *
     * @param tenantRequest The request object containing the details of the tenant to be created.
     * @return ApiResponse containing the created tenant's response with relevant status and data.
     */
    ApiResponse<CaseResponse> createTenant(IndividualTenantRequest tenantRequest);

    /**
     * Updates an existing individual tenant in PEGA Case Adapter. The request must be non-null and
     * carry a tenantId. The implementation substitutes that tenantId for the "<tenant_id>" token
     * in the configured update URL and sends the request as the PUT body.
     */
    ApiResponse<CaseResponse> updateTenant(IndividualTenantUpdateRequest request);
}
