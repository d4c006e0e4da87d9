/*
 * Reads local trader master data, the request list and single request details from configured
 * endpoints, using the inherited connector and default headers. Each method checks the reply with
 * isFailureResponse and replaces a failure with a fixed error response that has its own code and
 * status 500. The remote error detail is therefore not passed on. The details lookup first checks
 * the request number and may answer with a validation error before calling out.
 */
package com.torrirex.pega.soradapter.service.localTrader;

import com.torrirex.commons.dto.ApiResponse;
import com.torrirex.commons.dto.localTrader.LocalTraderDetails;
import com.torrirex.commons.dto.localTrader.LocalTraderMasterResponse;
import com.torrirex.commons.dto.localTrader.LocalTraderRequestList;
import com.torrirex.pega.soradapter.service.BasePegaSoRAdapterService;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.stereotype.Service;

@Service
public class LocalTraderServiceImpl extends BasePegaSoRAdapterService implements LocalTraderService {

    @Override
    public ApiResponse<LocalTraderMasterResponse> getLocalTraderMasterData() {
        ApiResponse<LocalTraderMasterResponse> response = pegaConnectorUtil.get(
                pegaEndpointsProperties.getLocalTraderMasterData(),
                DEFAULT_HEADERS,
                new ParameterizedTypeReference<>() {}
        );
        if (isFailureResponse(response)) {
            return ApiResponse.error("MST_4004", "Technical", 500);
        }

        return response;
    }

    @Override
    public ApiResponse<LocalTraderRequestList> getLocalTraderRequestList() {
        ApiResponse<LocalTraderRequestList> response = pegaConnectorUtil.get(
                pegaEndpointsProperties.getLocalTraderRequests(),
                DEFAULT_HEADERS,
                new ParameterizedTypeReference<>() {}
        );
        if (isFailureResponse(response)) {
            return ApiResponse.error("MST_4005", "Technical", 500);
        }
        return response;
    }

    @Override
    public ApiResponse<LocalTraderDetails> getLocalTraderDetails(String requestNumber) {
        // When checkRequestNumber returns true, no remote call is made, and the caller gets
        // VAL_010 with status 400.
        if(checkRequestNumber(requestNumber)){
            return ApiResponse.error("VAL_010", "Validation", 400);
        }
        ApiResponse<LocalTraderDetails> response = pegaConnectorUtil.get(
                pegaEndpointsProperties.getLocalTraderDetails()+requestNumber,
                DEFAULT_HEADERS,
                new ParameterizedTypeReference<>() {}
        );
        if (isFailureResponse(response)) {
            return ApiResponse.error("DNF_5001", "Technical", 500);
        }
        return response;
    }
}
