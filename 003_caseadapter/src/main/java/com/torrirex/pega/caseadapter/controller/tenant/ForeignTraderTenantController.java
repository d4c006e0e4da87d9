/*
 * Exposes three REST endpoints for foreign trader tenants. Each one takes a JSON body, sets one
 * field on it, passes it to ForeignTraderTenantService and wraps the returned ApiResponse in HTTP
 * 200. Draft and create share a request type but are checked against different validation groups
 * (SaveDraft or FinalSubmit) and set opposite isDraft values before the call. Update takes the
 * tenant id from the URL path. The base and endpoint paths are resolved from configuration
 * properties.
 */
package com.torrirex.pega.caseadapter.controller.tenant;

import com.torrirex.commons.dto.ApiResponse;
import com.torrirex.commons.dto.Case.CaseResponse;
import com.torrirex.commons.dto.Tenant.ForeignTraderTenantRequest;
import com.torrirex.commons.dto.Tenant.ForeignTraderTenantUpdateRequest;
import com.torrirex.commons.validation.FinalSubmit;
import com.torrirex.commons.validation.SaveDraft;
import com.torrirex.pega.caseadapter.controller.BasePegaCaseAdapterController;
import com.torrirex.pega.caseadapter.service.TenantService.ForeignTraderTenantService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Controller for managing Foreign Trader Tenants.
 */
@RestController
@RequestMapping("${controller.foreignTraderTenantController}")
public class ForeignTraderTenantController extends BasePegaCaseAdapterController {

    /**
     * Injected by Spring after construction, so it is only usable inside request handlers, not in
     * a constructor.
     */
    @Autowired
    private ForeignTraderTenantService foreignTraderTenantService;

    /**
     * Save Foreign Trader Tenant as draft
     *
     * @param request tenant request
     * @return API response
     */
    @PostMapping("${endpoints.foreignTraderTenantSaveDraft}")
    public ResponseEntity<ApiResponse<CaseResponse>> saveForeignTraderTenantDraft(@Validated(SaveDraft.class) @RequestBody ForeignTraderTenantRequest request) {
        // Forced to true on the server, so any isDraft value sent by the client is overwritten;
        // the body has only passed the lighter SaveDraft group checks.
        request.setIsDraft(true);
        ApiResponse<CaseResponse> response = foreignTraderTenantService.saveForeignTraderTenantDraft(request);
        return ResponseEntity.ok(response);
    }

    /**
     * Create Foreign Trader Tenant
     *
     * @param request tenant request
     * @return API response
     */
    @PostMapping("${endpoints.foreignTraderTenantCreate}")
    public ResponseEntity<ApiResponse<CaseResponse>> createForeignTraderTenant(@Validated(FinalSubmit.class) @RequestBody ForeignTraderTenantRequest request) {
        // Forced to false after the body has already passed the FinalSubmit group validation, so a
        // client cannot reach create while flagged as a draft.
        request.setIsDraft(false);
        ApiResponse<CaseResponse> response = foreignTraderTenantService.createForeignTraderTenant(request);
        return ResponseEntity.ok(response);
    }

    /**
     * Update Foreign Trader Tenant
     *
     * @param tenantId tenant id
     * @param request  update request body
     * @return API response
     */
    @PutMapping("${endpoints.foreignTraderTenantUpdate}")
    public ResponseEntity<ApiResponse<CaseResponse>> updateForeignTraderTenant(
            @PathVariable("tenantId") String tenantId,
            @RequestBody ForeignTraderTenantUpdateRequest request) {

        // The path id replaces any tenantId in the body, so the service acts on the tenant named
        // in the URL; this body carries no @Validated, so no bean validation runs before the call.
        request.setTenantId(tenantId);
        ApiResponse<CaseResponse> response = foreignTraderTenantService.updateForeignTraderTenant(request);
        return ResponseEntity.ok(response);
    }
}
