package com.torrirex.commons.dto.Brokers;

import com.torrirex.commons.dto.PassThroughDto;

/**
 * The master list of brokers.
 */
public class BrokersResponse extends PassThroughDto {
}
