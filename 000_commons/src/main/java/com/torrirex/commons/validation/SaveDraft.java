package com.torrirex.commons.validation;

/**
 * Validation group for saving a draft.
 */
public interface SaveDraft {
}
