package com.torrirex.commons.dto.Address.Country;

import com.torrirex.commons.dto.PassThroughDto;

/**
 * A country.
 */
public class Country extends PassThroughDto {
}
