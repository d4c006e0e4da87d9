package com.torrirex.commons.dto.localTrader;

import com.torrirex.commons.dto.PassThroughDto;

/**
 * The local trader master data.
 */
public class LocalTraderMasterResponse extends PassThroughDto {
}
