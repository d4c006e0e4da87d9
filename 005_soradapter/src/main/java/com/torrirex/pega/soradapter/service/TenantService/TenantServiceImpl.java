/*
 * Fetches all tenants from the Pega system with one GET through the inherited connector, using the
 * configured tenant path and the default headers.
 */
package com.torrirex.pega.soradapter.service.TenantService;

import com.torrirex.commons.dto.ApiResponse;
import com.torrirex.commons.dto.Tenant.TenantList;
import com.torrirex.commons.exception.BusinessException;
import com.torrirex.pega.soradapter.service.BasePegaSoRAdapterService;

import java.util.List;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.stereotype.Service;

@Service
public class TenantServiceImpl extends BasePegaSoRAdapterService implements TenantService {

    @Override
    public ApiResponse<List<TenantList>> getAllTenants() {
        String endpoint=pegaEndpointsProperties.getAllTenants();
        
        ApiResponse<List<TenantList>> response = pegaConnectorUtil.get(endpoint,
                DEFAULT_HEADERS,
                new ParameterizedTypeReference<ApiResponse<List<TenantList>>>() {
                });

        // Only a failed response whose error code contains 404 becomes TENANT_404; any other
        // failed response is returned unchanged, and connector exceptions are not caught.
        if (!response.isSuccess() && response.getErrorCode() != null
                && response.getErrorCode().contains("404")) {
            throw new BusinessException("No tenants found", "TENANT_404");
        }

        return response;
    }

}
