package com.torrirex.commons.dto.localTrader;

import com.torrirex.commons.dto.PassThroughDto;

/**
 * The list of local trader requests.
 */
public class LocalTraderRequestList extends PassThroughDto {
}
