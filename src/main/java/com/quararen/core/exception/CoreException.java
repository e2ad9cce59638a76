/*
 * Error carrying only a message, built on BaseException.
 */
package com.quararen.core.exception;

public class CoreException extends BaseException {

    public CoreException(String message) {
        super(message);
    }
}
