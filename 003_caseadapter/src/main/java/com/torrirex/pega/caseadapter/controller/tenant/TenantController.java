package com.torrirex.pega.caseadapter.controller.tenant;

import com.torrirex.commons.dto.ApiResponse;
import com.torrirex.commons.dto.Case.CaseResponse;
import com.torrirex.commons.dto.Tenant.IndividualTenantRequest;
import com.torrirex.commons.dto.Tenant.IndividualTenantUpdateRequest;
import com.torrirex.commons.validation.FinalSubmit;
import com.torrirex.commons.validation.SaveDraft;
import com.torrirex.pega.caseadapter.controller.BasePegaCaseAdapterController;
import com.torrirex.pega.caseadapter.service.TenantService.TenantService;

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
 * REST controller for managing tenant-related operations such as saving drafts,
 * creating tenants, and updating tenant details.
 */
@RestController
@RequestMapping("${controller.tenantController}")
public class TenantController extends BasePegaCaseAdapterController {

    /**
     * Handles individual tenants. Each endpoint sets the draft flag or the tenant id on the
     * request, then passes it to the service.
     */
    @Autowired
    private TenantService tenantService;

    /**
     * Saves an individual tenant request as a draft.
     *
     * @param tenantRequest the tenant request data
     * @return API response with case details
     */
    @PostMapping("${endpoints.tenantSaveDraft}")
    public ResponseEntity<ApiResponse<CaseResponse>> saveTenantDraft(@Validated(SaveDraft.class) @RequestBody IndividualTenantRequest tenantRequest) {
        // Forced to true whatever the client sent. Only the SaveDraft validation group has run on
        // this body.
        tenantRequest.setIsDraft(true);
        ApiResponse<CaseResponse> response = tenantService.saveTenantDraft(tenantRequest);
        return ResponseEntity.ok(response);
    }

    /**
     * Creates a new tenant.
     *
     * @param tenantRequest the tenant request data
     * @return API response with case details
     */
    @PostMapping("${endpoints.tenantCreate}")
    public ResponseEntity<ApiResponse<CaseResponse>> createTenant(@Validated(FinalSubmit.class) @RequestBody IndividualTenantRequest tenantRequest) {
        // Forced to false so a body validated under FinalSubmit is never saved as a draft.
        tenantRequest.setIsDraft(false);
        ApiResponse<CaseResponse> response = tenantService.createTenant(tenantRequest);
        return ResponseEntity.ok(response);
    }

    /**
     * Updates an existing tenant.
     *
     * @param tenantId the ID of the tenant
     * @param request  update request body
     * @return ResponseEntity containing the updated tenant details
     */
    @PutMapping("/v1/api/tenant/{tenantId}")
    public ResponseEntity<ApiResponse<CaseResponse>> updateTenant(
            @PathVariable("tenantId") String tenantId,
            @Validated @RequestBody IndividualTenantUpdateRequest request) {

        // Ensure the path variable is applied
        request.setTenantId(tenantId);

        // The update body was validated under the default group, not SaveDraft or FinalSubmit. Its
        // path is a literal appended to the controller mapping, not a configured property.
        ApiResponse<CaseResponse> response = tenantService.updateTenant(request);
        return ResponseEntity.ok(response);
    }
}
