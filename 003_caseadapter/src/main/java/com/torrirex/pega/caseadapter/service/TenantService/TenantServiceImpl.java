package com.torrirex.pega.caseadapter.service.TenantService;

import com.torrirex.commons.dto.ApiResponse;
import com.torrirex.commons.dto.Case.CaseResponse;
import com.torrirex.commons.dto.Tenant.IndividualTenantRequest;
import com.torrirex.commons.dto.Tenant.IndividualTenantUpdateRequest;
import com.torrirex.commons.exception.BusinessException;
import com.torrirex.pega.caseadapter.service.BasePegaCaseAdapterService;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.stereotype.Service;

/**
 * Service implementation for managing tenant operations.
 *
 */
@Service
public class TenantServiceImpl extends BasePegaCaseAdapterService implements TenantService {

    /**
     * Saves an individual tenant as a draft in PEGA Case Adapter.
     *
     * @param tenantRequest The request object containing the draft details of the tenant.
     * @return ApiResponse containing the draft response with relevant status and data.
     */
    @Override
    public ApiResponse<CaseResponse> saveTenantDraft(IndividualTenantRequest tenantRequest) {

        // A null request is rejected before the endpoint lookup, so no remote call happens.
        if (tenantRequest == null) {
            throw new BusinessException("Tenant request cannot be null", "USR_4002");
        }

        String endpoint = pegaEndpointsProperties.getTenantSaveDraft();


        ApiResponse<CaseResponse> response = pegaConnectorUtil.post(endpoint, tenantRequest, DEFAULT_HEADERS,
                new ParameterizedTypeReference<ApiResponse<CaseResponse>>() {
        });


        // An unsuccessful adapter response becomes a USR_5000 BusinessException that carries the
        // adapter's message, so callers only receive successful responses.
        if (!response.isSuccess()) {
            throw new BusinessException("Failed to save tenant draft: " + response.getMessage(), "USR_5000");
        }

        return response;
    }

    /**
     * Creates a new individual tenant in PEGA Case Adapter.
     *
     * @param tenantRequest The request object containing the details of the tenant to be created.
     * @return ApiResponse containing the created tenant's response with relevant status and data.
     */
    @Override
    public ApiResponse<CaseResponse> createTenant(IndividualTenantRequest tenantRequest) {

        if (tenantRequest == null) {
            throw new BusinessException("Tenant request cannot be null", "USR_4002");
        }

        String endpoint = pegaEndpointsProperties.getTenantCreate();

        ApiResponse<CaseResponse> response = pegaConnectorUtil.post(endpoint, tenantRequest, DEFAULT_HEADERS,
                new ParameterizedTypeReference<ApiResponse<CaseResponse>>() {
        });

        // As with the draft save, failure is raised instead of returned.
        if (!response.isSuccess()) {
            throw new BusinessException("Failed to create tenant: " + response.getMessage(), "USR_5000");
        }

        return response;
    }


    /**
     * Updates an existing individual tenant record in PEGA Case Adapter.
     * <p>
     * This method submits the updated tenant details and modifies an existing tenant record in the system.
     * </p>
     *
     * @param request The request object containing the updated details of the tenant.
     * @return ApiResponse containing the updated tenant's response with relevant status and data.
     */
    @Override
    public ApiResponse<CaseResponse> updateTenant(IndividualTenantUpdateRequest request) {

        // tenantId must be non-null because String.replace throws NullPointerException for a null
        // replacement. An empty tenantId passes this check and removes the token from the URL.
        if (request == null || request.getTenantId() == null) {
            throw new BusinessException("Tenant request or tenantId cannot be null", "USR_4002");
        }

        String endpoint = pegaEndpointsProperties.getTenantUpdate();

        // Every literal "<tenant_id>" in the configured URL is replaced. For example,
        // "/tenants/<tenant_id>" with "T7" becomes "/tenants/T7". If the token is absent, the URL
        // is used unchanged.
        endpoint = endpoint.replace("<tenant_id>", request.getTenantId());

        // The full request, tenantId included, is sent as the PUT body as well as in the path.
        ApiResponse<CaseResponse> response = pegaConnectorUtil.put(endpoint, request, DEFAULT_HEADERS,
                new ParameterizedTypeReference<ApiResponse<CaseResponse>>() {
                });


        if (!response.isSuccess()) {
            throw new BusinessException("Failed to update tenant: " + response.getMessage(), "USR_5000");
        }

        return response;
    }
}
