package com.torrirex.commons.dto.AuthorizeShippingForwarder;

import com.torrirex.commons.dto.PassThroughDto;

/**
 * A shipping forwarder authorization request.
 */
public class AuthorizeShippingForwarderRequest extends PassThroughDto {
}
