package com.torrirex.pega.caseadapter.service.TenantService;

import com.torrirex.commons.dto.ApiResponse;
import com.torrirex.commons.dto.Case.CaseResponse;
import com.torrirex.commons.dto.Tenant.ForeignTraderTenantRequest;
import com.torrirex.commons.dto.Tenant.ForeignTraderTenantUpdateRequest;
import com.torrirex.commons.exception.BusinessException;
import com.torrirex.pega.caseadapter.service.BasePegaCaseAdapterService;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.stereotype.Service;

/**
 * Service implementation for foreign trader tenant operations. Every method rejects a null
 * request, calls the configured adapter endpoint and turns an unsuccessful response into a
 * BusinessException.
 */
@Service
public class ForeignTraderTenantServiceImpl extends BasePegaCaseAdapterService implements ForeignTraderTenantService {

    /**
     * Save Foreign Trader Tenant as draft in PEGA Case Adapter.
     *
     * @param request Foreign Trader Tenant request object.
     * @return ApiResponse containing the saved draft details.
     */
    @Override
    public ApiResponse<CaseResponse> saveForeignTraderTenantDraft(ForeignTraderTenantRequest request) {

        // A null request is rejected before any remote call is made.
        if (request == null) {
            throw new BusinessException("Foreign Trader Tenant request cannot be null", "USR_4002");
        }

        String endpoint = pegaEndpointsProperties.getForeignTraderTenantSaveDraft();

        ApiResponse<CaseResponse> response = pegaConnectorUtil.post(endpoint, request, DEFAULT_HEADERS,
                new ParameterizedTypeReference<ApiResponse<CaseResponse>>() {}
        );

        if (!response.isSuccess()) {
            throw new BusinessException("Failed to save foreign trader tenant draft: " + response.getMessage(), "USR_5000");
        }

        return response;
    }

    /**
     * Create Foreign Trader Tenant in PEGA Case Adapter.
     *
     * @param request Foreign Trader Tenant request object.
     * @return ApiResponse containing the created tenant details.
     */
    @Override
    public ApiResponse<CaseResponse> createForeignTraderTenant(ForeignTraderTenantRequest request) {

        if (request == null) {
            throw new BusinessException("Foreign Trader Tenant request cannot be null", "USR_4002");
        }

        String endpoint = pegaEndpointsProperties.getForeignTraderTenantCreate();

        ApiResponse<CaseResponse> response = pegaConnectorUtil.post(endpoint, request, DEFAULT_HEADERS,
                new ParameterizedTypeReference<ApiResponse<CaseResponse>>() {}
        );

        if (!response.isSuccess()) {
            throw new BusinessException("Failed to create foreign trader tenant: " + response.getMessage(), "USR_5000");
        }

        return response;
    }

    /**
     * Update Foreign Trader Tenant in PEGA Case Adapter.
     *
     * @param request Foreign Trader Tenant update request object.
     * @return ApiResponse containing the updated tenant details.
     */
    @Override
    public ApiResponse<CaseResponse> updateForeignTraderTenant(ForeignTraderTenantUpdateRequest request) {

        // A request without a tenantId is rejected before any remote call is made.
        if (request == null || request.getTenantId() == null) {
            throw new BusinessException("Foreign Trader Tenant update request or tenantId cannot be null", "USR_4002");
        }

        // The placeholder here is "{tenantId}", not the "<tenant_id>" token that the other tenant
        // services use, so the configured URL must contain this exact token. For example,
        // "/ft/{tenantId}" with "F9" becomes "/ft/F9".
        String endpoint = pegaEndpointsProperties.getForeignTraderTenantUpdate()
                .replace("{tenantId}", request.getTenantId());

        ApiResponse<CaseResponse> response = pegaConnectorUtil.put(endpoint, request, DEFAULT_HEADERS,
                new ParameterizedTypeReference<ApiResponse<CaseResponse>>() {}
        );

        // An unsuccessful adapter response is raised as a USR_5000 BusinessException, so a
        // returned response always reports success.
        if (!response.isSuccess()) {
            throw new BusinessException("Failed to update foreign trader tenant: " + response.getMessage(), "USR_5000");
        }

        return response;
    }
}
