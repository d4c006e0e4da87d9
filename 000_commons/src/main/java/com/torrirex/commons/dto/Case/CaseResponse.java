package com.torrirex.commons.dto.Case;

import com.torrirex.commons.dto.PassThroughDto;

/**
 * Pega's answer to a case action.
 */
public class CaseResponse extends PassThroughDto {
}
