package com.torrirex.pega.caseadapter.controller.tenant;

import com.torrirex.commons.dto.ApiResponse;
import com.torrirex.commons.dto.Case.CaseResponse;
import com.torrirex.commons.dto.Tenant.EntityTenantRequest;
import com.torrirex.commons.dto.Tenant.EntityTenantUpdateRequest;
import com.torrirex.commons.validation.FinalSubmit;
import com.torrirex.commons.validation.SaveDraft;
import com.torrirex.pega.caseadapter.controller.BasePegaCaseAdapterController;
import com.torrirex.pega.caseadapter.service.TenantService.EntityTenantService;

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
 * Controller for managing Entity Tenants.
 */
@RestController
@RequestMapping("${controller.entityTenantController}")
public class EntityTenantController extends BasePegaCaseAdapterController {

    /**
     * The service does the case work. This controller only fixes the draft flag or the tenant id
     * on the request before passing it on.
     */
    @Autowired
    private EntityTenantService entityTenantService;

    /**
     * Save entity tenant as draft
     *
     * @param tenantRequest tenant request
     * @return API response
     */
    @PostMapping("${endpoints.entityTenantSaveDraft}")
    public ResponseEntity<ApiResponse<CaseResponse>> saveEntityTenantDraft(@Validated(SaveDraft.class) @RequestBody EntityTenantRequest tenantRequest) {
        // Forced to true whatever the client sent, so one request type serves both draft and final
        // submit. Only the SaveDraft validation group has run on this body.
        tenantRequest.setIsDraft(true);
        ApiResponse<CaseResponse> response = entityTenantService.saveEntityTenantDraft(tenantRequest);
        return ResponseEntity.ok(response);
    }

    /**
     * Create entity tenant
     *
     * @param tenantRequest tenant request
     * @return API response
     */
    @PostMapping("${endpoints.entityTenantCreate}")
    public ResponseEntity<ApiResponse<CaseResponse>> createEntityTenant(@Validated(FinalSubmit.class) @RequestBody EntityTenantRequest tenantRequest) {
        // Forced to false so a body checked against the FinalSubmit group can never be stored as a
        // draft.
        tenantRequest.setIsDraft(false);
        ApiResponse<CaseResponse> response = entityTenantService.createEntityTenant(tenantRequest);
        return ResponseEntity.ok(response);
    }

    /**
     * Update Entity Tenant
     *
     * @param tenantId      the tenant id
     * @param updateRequest the request body
     * @return ResponseEntity with the updated tenant details
     */
    @PutMapping("/{tenantId}")
    public ResponseEntity<ApiResponse<CaseResponse>> updateEntityTenant(
            @PathVariable("tenantId") String tenantId,
            @RequestBody EntityTenantUpdateRequest updateRequest) {

        // Ensure the ID is set from the PathVariable
        updateRequest.setTenantId(tenantId);

        // Call the service
        ApiResponse<CaseResponse> response = entityTenantService.updateEntityTenant(updateRequest);

        // Any response the service returns is sent as HTTP 200, so the body's success flag has to
        // carry the outcome.
        return ResponseEntity.ok(response);
    }

}
