package com.torrirex.commons.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Envelope returned by every adapter call and by Pega itself. The success flag carries the
 * outcome; the HTTP status of the exchange may still be 200 for a failure.
 *
 * @param <T> type of the payload
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ApiResponse<T> {

    private boolean success;
    private String message;
    private String errorCode;
    private int status;
    private T data;

    /**
     * Builds a successful response.
     *
     * @param data the payload
     * @param message the message or message code
     * @param status the status code
     * @param <T> type of the payload
     * @return a successful response carrying data
     */
    public static <T> ApiResponse<T> success(T data, String message, int status) {
        return new ApiResponse<>(true, message, null, status, data);
    }

    /**
     * Builds a failed response without data.
     *
     * @param errorCode the error code
     * @param message the message
     * @param status the status code
     * @param <T> type of the payload
     * @return a failed response
     */
    public static <T> ApiResponse<T> error(String errorCode, String message, int status) {
        return new ApiResponse<>(false, message, errorCode, status, null);
    }
}
