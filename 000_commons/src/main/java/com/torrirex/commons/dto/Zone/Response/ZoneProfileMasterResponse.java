package com.torrirex.commons.dto.Zone.Response;

import com.torrirex.commons.dto.PassThroughDto;

/**
 * The zone profile master data.
 */
public class ZoneProfileMasterResponse extends PassThroughDto {
}
