package com.torrirex.commons.dto.UserDetail;

import com.torrirex.commons.dto.PassThroughDto;

import lombok.Getter;
import lombok.Setter;

/**
 * Registration details of a user.
 */
@Getter
@Setter
public class UserDetailRequest extends PassThroughDto {
    private String userType;
}
