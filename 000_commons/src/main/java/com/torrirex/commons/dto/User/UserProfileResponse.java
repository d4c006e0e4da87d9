package com.torrirex.commons.dto.User;

import com.torrirex.commons.dto.PassThroughDto;

/**
 * A submitted user profile.
 */
public class UserProfileResponse extends PassThroughDto {
}
