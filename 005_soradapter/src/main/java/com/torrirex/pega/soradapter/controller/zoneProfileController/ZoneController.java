/*
 * Exposes one GET endpoint that returns the zone profile master data. Both the base path and the
 * endpoint path are read from configuration placeholders. The controller only logs and delegates
 * to ZoneService, adding no validation or mapping of its own.
 */
package com.torrirex.pega.soradapter.controller.zoneProfileController;

import com.torrirex.commons.dto.ApiResponse;
import com.torrirex.commons.dto.Zone.Response.ZoneProfileMasterResponse;
import com.torrirex.pega.soradapter.controller.BasePegaSorController;
import com.torrirex.pega.soradapter.service.ZoneProfileService.ZoneService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("${controller.zoneController}")
public class ZoneController extends BasePegaSorController {
    
    @Autowired
    private ZoneService zoneService; 

    @GetMapping("${endpoints.getZoneProfile}")
    public ResponseEntity<ApiResponse<ZoneProfileMasterResponse>> getZoneProfile() {
        logger.logInfo("GET /api/v1/bz/zone-profile called");
        
        ApiResponse<ZoneProfileMasterResponse> response = zoneService.getZoneProfileDetails();
        
        logger.logInfo("Zone profile details fetched successfully");
        // ResponseEntity.ok sends HTTP 200 with whatever ApiResponse the service built, whatever
        // its success flag; an exception from the service skips this line and propagates instead.
        return ResponseEntity.ok(response);
    }
}
