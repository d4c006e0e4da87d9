package com.torrirex.commons.dto.User;

import com.torrirex.commons.dto.PassThroughDto;

import lombok.Getter;
import lombok.Setter;

/**
 * A user profile, saved as a draft, registered or updated.
 */
@Getter
@Setter
public class UserProfileRequest extends PassThroughDto {
    private Boolean isDraft;
}
