package com.torrirex.pega.soradapter.controller.localTrader;

import com.torrirex.commons.dto.ApiResponse;
import com.torrirex.commons.dto.localTrader.LocalTraderDetails;
import com.torrirex.commons.dto.localTrader.LocalTraderMasterResponse;
import com.torrirex.commons.dto.localTrader.LocalTraderRequestList;
import com.torrirex.pega.soradapter.controller.BasePegaSorController;
import com.torrirex.pega.soradapter.service.localTrader.LocalTraderService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Controller for Local Trader operations
 * Provides endpoints for local trader master data, request list, and details
 */
@RestController
@RequestMapping("${controller.localTraderController}")
public class LocalTraderController extends BasePegaSorController {

    /**
     * Injected by Spring. Unlike the other controllers, no calls here are logged.
     */
    @Autowired
    private LocalTraderService localTraderService;

    /**
     * Get local trader master data
     * @return ApiResponse containing LocalTraderMasterResponse
     */
    @GetMapping("${endpoints.localTraderMasterData}")
    public ResponseEntity<ApiResponse<LocalTraderMasterResponse>> getLocalTraderMasterData() {
        // The service result is wrapped unchanged in a 200 response.
        ApiResponse<LocalTraderMasterResponse> response = localTraderService.getLocalTraderMasterData();
        return ResponseEntity.ok(response);
    }

    /**
     * Get local trader request list
     * @return ApiResponse containing LocalTraderRequestList
     */
    @GetMapping("${endpoints.localTraderRequestList}")
    public ResponseEntity<ApiResponse<LocalTraderRequestList>> getLocalTraderRequestList() {
        // The service result is wrapped unchanged in a 200 response.
        ApiResponse<LocalTraderRequestList> response = localTraderService.getLocalTraderRequestList();
        return ResponseEntity.ok(response);
    }

    /**
     * Get local trader details by request number
     * @param requestNumber The request number to fetch details for
     * @return ApiResponse containing LocalTraderDetails
     */
    @GetMapping("${endpoints.localTraderDetails}")
    public ResponseEntity<ApiResponse<LocalTraderDetails>> getLocalTraderDetails(@RequestParam("requestNumber") String requestNumber) {
        // requestNumber is required. If it is missing, Spring rejects the request with a 400
        // before this method runs, so it is never null here.
        ApiResponse<LocalTraderDetails> response = localTraderService.getLocalTraderDetails(requestNumber);
        return ResponseEntity.ok(response);
    }
}
