package com.torrirex.commons.dto.AuthorizeBroker;

import com.torrirex.commons.dto.PassThroughDto;

/**
 * A broker authorization request.
 */
public class AuthorizeBrokerRequest extends PassThroughDto {
}
