/*
 * Carries a server error code and message; getCode returns the same value as getErrorCode.
 */
package com.quararen.core.exception;

/**
 * 服务端返回的错误码和消息
 */
public class ApiException extends BaseException {

    public ApiException(int code, String message) {
        super(code, message);
    }

    public int getCode() {
        return getErrorCode();
    }
}
