package com.torrirex.commons.dto.User;

import com.torrirex.commons.dto.PassThroughDto;

/**
 * A user profile saved as a draft.
 */
public class UserProfileDraftResponse extends PassThroughDto {
}
