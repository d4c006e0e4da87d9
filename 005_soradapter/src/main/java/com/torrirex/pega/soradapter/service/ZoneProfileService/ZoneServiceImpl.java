/*
 * Fetches zone profile details from a configured endpoint through the inherited connector and
 * default headers. A failed response whose error code contains 404 becomes a BusinessException,
 * and any other response is returned unchanged.
 */
package com.torrirex.pega.soradapter.service.ZoneProfileService;

import com.torrirex.commons.dto.ApiResponse;
import com.torrirex.commons.dto.Zone.Response.ZoneProfileMasterResponse;
import com.torrirex.commons.exception.BusinessException;
import com.torrirex.pega.soradapter.service.BasePegaSoRAdapterService;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.stereotype.Service;

@Service
public class ZoneServiceImpl extends BasePegaSoRAdapterService implements ZoneService {

    @Override
    public ApiResponse<ZoneProfileMasterResponse> getZoneProfileDetails() {

        String endpoint = pegaEndpointsProperties.getZoneProfile();

        ApiResponse<ZoneProfileMasterResponse> response =
                pegaConnectorUtil.get(
                        endpoint,
                        DEFAULT_HEADERS,
                        new ParameterizedTypeReference<>() {}
                );

        // The null check keeps contains from throwing on a failure that has no code. For example,
        // code "404" throws, while "500" comes back as an ordinary failed response.
        if (!response.isSuccess()
                && response.getErrorCode() != null
                && response.getErrorCode().contains("404")) {

            throw new BusinessException("Zone profile not found", "ZONE_404");
        }

        return response;
    }

}
