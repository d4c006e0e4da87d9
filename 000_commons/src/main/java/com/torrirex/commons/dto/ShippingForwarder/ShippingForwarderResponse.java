package com.torrirex.commons.dto.ShippingForwarder;

import com.torrirex.commons.dto.PassThroughDto;

/**
 * The master list of shipping forwarders.
 */
public class ShippingForwarderResponse extends PassThroughDto {
}
