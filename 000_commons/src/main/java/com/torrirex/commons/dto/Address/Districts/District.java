package com.torrirex.commons.dto.Address.Districts;

import com.torrirex.commons.dto.PassThroughDto;

/**
 * A district of a state.
 */
public class District extends PassThroughDto {
}
