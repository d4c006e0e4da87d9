package com.torrirex.pega.caseadapter.service.TenantService;

import com.torrirex.commons.dto.ApiResponse;
import com.torrirex.commons.dto.Case.CaseResponse;
import com.torrirex.commons.dto.Tenant.EntityTenantRequest;
import com.torrirex.commons.dto.Tenant.EntityTenantUpdateRequest;

/**
 * Service interface for managing entity tenant operations in PEGA Case Adapter integration.
 *
 */
public interface EntityTenantService {

    /**
     * Saves an entity tenant as a draft in PEGA Case Adapter.
     * <p>
     * This method allows the client to store a draft of an entity tenant before it is formally created.
     * </p>
     *
     * @param tenantRequest The request object containing the draft details of the entity tenant.
     * @return ApiResponse containing the draft response with relevant status and data.
     */
    ApiResponse<CaseResponse> saveEntityTenantDraft(EntityTenantRequest tenantRequest);

    /**
     * Creates a new entity tenant in PEGA Case Adapter.
     * <p>
     * This method submits the entity tenant details and creates a new entity tenant record in the system.
     * </p>
     *
     * @param tenantRequest The request object containing the details of the entity tenant to be created.
     * @return ApiResponse containing the created entity tenant's response with relevant status and data.
     */
    ApiResponse<CaseResponse> createEntityTenant(EntityTenantRequest tenantRequest);

    /**
     * Updates an existing entity tenant record in PEGA Case Adapter.
     * <p>
     * This method submits the updated entity tenant details and modifies an existing entity tenant record
     * in the system.
     * </p>
     *
     * @param updateRequest The request object containing the updated details of the entity tenant.
     * @return ApiResponse containing the updated entity tenant's response with relevant status and data.
     */
    ApiResponse<CaseResponse> updateEntityTenant(EntityTenantUpdateRequest updateRequest);
}
