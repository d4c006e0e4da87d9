/*
 * Declares three read operations for local trader data: the master data, the request list, and the
 * details of one request chosen by its request number, each wrapped in an ApiResponse.
 */
package com.torrirex.pega.soradapter.service.localTrader;

import com.torrirex.commons.dto.ApiResponse;
import com.torrirex.commons.dto.localTrader.LocalTraderDetails;
import com.torrirex.commons.dto.localTrader.LocalTraderMasterResponse;
import com.torrirex.commons.dto.localTrader.LocalTraderRequestList;

public interface LocalTraderService {


    ApiResponse<LocalTraderMasterResponse> getLocalTraderMasterData();

    ApiResponse<LocalTraderRequestList> getLocalTraderRequestList();

    ApiResponse<LocalTraderDetails> getLocalTraderDetails(String requestNumber);

}
