package com.torrirex.commons.dto.Address.City;

import com.torrirex.commons.dto.PassThroughDto;

/**
 * A city of a district.
 */
public class City extends PassThroughDto {
}
