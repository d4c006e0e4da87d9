package com.torrirex.commons.dto.Address.States;

import com.torrirex.commons.dto.PassThroughDto;

/**
 * A state of a country.
 */
public class State extends PassThroughDto {
}
