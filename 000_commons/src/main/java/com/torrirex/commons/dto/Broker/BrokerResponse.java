package com.torrirex.commons.dto.Broker;

import com.torrirex.commons.dto.PassThroughDto;

/**
 * All brokers.
 */
public class BrokerResponse extends PassThroughDto {
}
