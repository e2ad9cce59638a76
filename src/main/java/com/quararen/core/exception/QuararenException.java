/*
 * Error with a numeric code and a message, both passed to BaseException.
 */
package com.quararen.core.exception;

public class QuararenException extends BaseException {

    public QuararenException(int errorCode, String message) {
        super(errorCode, message);
    }
}
