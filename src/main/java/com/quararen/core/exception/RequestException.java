/*
 * Request error with a numeric code and message, passed on to BaseException.
 */
package com.quararen.core.exception;

public class RequestException extends BaseException {

    public RequestException(int errorCode, String message) {
        super(errorCode, message);
    }
}
