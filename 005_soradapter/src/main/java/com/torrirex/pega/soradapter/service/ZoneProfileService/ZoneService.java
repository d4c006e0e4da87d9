/*
 * Declares the single operation that fetches zone profile details, wrapped in an ApiResponse.
 */
package com.torrirex.pega.soradapter.service.ZoneProfileService;

import com.torrirex.commons.dto.ApiResponse;
import com.torrirex.commons.dto.Zone.Response.ZoneProfileMasterResponse;

public interface ZoneService {

    ApiResponse<ZoneProfileMasterResponse> getZoneProfileDetails();

}
