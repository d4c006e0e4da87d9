package com.torrirex.commons.dto.localTrader;

import com.torrirex.commons.dto.PassThroughDto;

/**
 * The details of one local trader request.
 */
public class LocalTraderDetails extends PassThroughDto {
}
