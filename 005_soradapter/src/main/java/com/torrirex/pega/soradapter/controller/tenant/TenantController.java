/*
 * Serves one GET endpoint that returns all tenants. The path comes from configuration, and the
 * handler logs the call and delegates to TenantService.
 */
package com.torrirex.pega.soradapter.controller.tenant;

import com.torrirex.commons.dto.ApiResponse;
import com.torrirex.commons.dto.Tenant.TenantList;
import com.torrirex.pega.soradapter.controller.BasePegaSorController;
import com.torrirex.pega.soradapter.service.TenantService.TenantService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * REST Controller for Tenant operations
 * Provides endpoints for tenant information retrieval
 */
@RestController
@RequestMapping("${controller.tenantController}")
public class TenantController extends BasePegaSorController{

    @Autowired
    private TenantService tenantService;

    /**
     * Get list of all tenants
     * 
     * @return ResponseEntity containing ApiResponse with list of TenantList objects
     */
    @GetMapping("${endpoints.getAllTenants}")
    public ResponseEntity<ApiResponse<List<TenantList>>> getAllTenants() {
        
        logger.logInfo("GET /v1/api/tenants called");
        
        // The service result goes out unchanged, and any exception it throws propagates out of
        // this method.
        ApiResponse<List<TenantList>> response = tenantService.getAllTenants();
        
        logger.logInfo("Tenant list fetched successfully");
        // The status is always 200 here.
        return ResponseEntity.ok(response);
    }
}
