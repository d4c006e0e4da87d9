package com.torrirex.pega.caseadapter.service.TenantService;

import com.torrirex.commons.dto.ApiResponse;
import com.torrirex.commons.dto.Case.CaseResponse;
import com.torrirex.commons.dto.Tenant.EntityTenantRequest;
import com.torrirex.commons.dto.Tenant.EntityTenantUpdateRequest;
import com.torrirex.commons.exception.BusinessException;
import com.torrirex.pega.caseadapter.service.BasePegaCaseAdapterService;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.stereotype.Service;

/**
 * Service implementation for managing entity tenant operations.
 *
 */
@Service
public class EntityTenantServiceImpl extends BasePegaCaseAdapterService implements EntityTenantService {

    /**
     * Saves an entity tenant as a draft in PEGA Case Adapter.
     *
     * @param tenantRequest The request object containing the draft details of the entity tenant.
     * @return ApiResponse containing the draft response with relevant status and data.
     */
    @Override
    public ApiResponse<CaseResponse> saveEntityTenantDraft(EntityTenantRequest tenantRequest) {

        // A null request is rejected before any endpoint lookup or remote call.
        if (tenantRequest == null) {
            throw new BusinessException("Entity Tenant request cannot be null", "USR_4002");
        }

        String endpoint = pegaEndpointsProperties.getEntityTenantSaveDraft();

        ApiResponse<CaseResponse> response = pegaConnectorUtil.post(endpoint, tenantRequest, DEFAULT_HEADERS,
                new ParameterizedTypeReference<ApiResponse<CaseResponse>>() {
                });

        // A failed adapter response is raised as a USR_5000 BusinessException, so callers only
        // receive successful responses.
        if (!response.isSuccess()) {
            throw new BusinessException("Failed to save entity tenant draft: " + response.getMessage(), "USR_5000");
        }

        return response;
    }

    /**
     * Creates a new entity tenant in PEGA Case Adapter.
     *
     * @param tenantRequest The request object containing the details of the entity tenant to be created.
     * @return ApiResponse containing the created entity tenant's response with relevant status and data.
     */
    @Override
    public ApiResponse<CaseResponse> createEntityTenant(EntityTenantRequest tenantRequest) {

        if (tenantRequest == null) {
            throw new BusinessException("Entity Tenant request cannot be null", "USR_4002");
        }

        String endpoint = pegaEndpointsProperties.getEntityTenantCreate();

        ApiResponse<CaseResponse> response = pegaConnectorUtil.post(endpoint, tenantRequest, DEFAULT_HEADERS,
                new ParameterizedTypeReference<ApiResponse<CaseResponse>>() {
                });

        if (!response.isSuccess()) {
            throw new BusinessException("Failed to create entity tenant: " + response.getMessage(), "USR_5000");
        }

        return response;
    }

    /**
     * Updates an existing entity tenant record in PEGA Case Adapter.
     *
     * @param updateRequest The request object containing the updated details of the entity tenant.
     * @return ApiResponse containing the updated entity tenant's response with relevant status and data.
     */
    @Override
    public ApiResponse<CaseResponse> updateEntityTenant(EntityTenantUpdateRequest updateRequest) {

        // tenantId is checked here because it is put into the URL, and String.replace would throw
        // NullPointerException for a null replacement. An empty tenantId is not rejected, and the
        // token is then replaced by nothing.
        if (updateRequest == null || updateRequest.getTenantId() == null) {
            throw new BusinessException("Tenant request or tenantId cannot be null", "USR_4002");
        }

        String endpoint = pegaEndpointsProperties.getEntityTenantUpdate();
        // String.replace substitutes every literal "<tenant_id>" token. For example,
        // "/tenants/<tenant_id>" with tenantId "T1" becomes "/tenants/T1". If the configured URL
        // has no such token, the endpoint is left unchanged.
        endpoint = endpoint.replace("<tenant_id>", updateRequest.getTenantId());

        // The whole update request, including tenantId, is sent as the PUT body as well as being
        // placed in the path.
        ApiResponse<CaseResponse> response = pegaConnectorUtil.put(endpoint, updateRequest, DEFAULT_HEADERS,
                new ParameterizedTypeReference<ApiResponse<CaseResponse>>() {
                });

        if (!response.isSuccess()) {
            throw new BusinessException("Failed to update entity tenant: " + response.getMessage(), "USR_5000");
        }

        return response;
    }
}
