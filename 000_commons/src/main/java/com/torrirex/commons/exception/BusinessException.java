package com.torrirex.commons.exception;

import lombok.Getter;

/**
 * A business rule or a remote call failed; the error code tells the client which.
 */
@Getter
public class BusinessException extends RuntimeException {

    private final String errorCode;

    public BusinessException(String message, String errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
