package com.torrirex.commons.event;

import com.torrirex.commons.dto.PassThroughDto;

import lombok.Getter;
import lombok.Setter;

/**
 * Published on the user-registered topic when a user registers.
 */
@Getter
@Setter
public class UserRegisteredEvent extends PassThroughDto {
    private String email;
}
