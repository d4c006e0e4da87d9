package com.torrirex.commons.validation;

/**
 * Validation group for a final submission.
 */
public interface FinalSubmit {
}
