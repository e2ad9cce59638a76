/*
 * Turns a Throwable, or a code and message, into an error code from ErrorCodes and a user-facing
 * message, keeping the Throwable alongside. The Throwable constructor and both setters route
 * through mapThrowable, so code and message follow the latest Throwable; setError wraps its pair
 * in a BaseException to reuse that path. A new or reset instance reports NO_ERROR, for which
 * isSuccess returns true.
 */
package com.quararen.core.error;

import com.quararen.core.exception.BaseException;
import com.quararen.core.exception.ErrorCodes;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import static com.quararen.core.exception.ErrorCodes.*;

/**
 * 错误信息
 */
public class ErrorInfo {

    private int errorCode = NO_ERROR;
    private String errorMessage = DEFAULT_MESSAGE;

    private Throwable throwable;

    public ErrorInfo() {
        super();
    }

    public ErrorInfo(String message) {
        super();
        throwable = new Exception(message);
        this.errorMessage = message;
    }

    public ErrorInfo(Throwable throwable) {
        super();
        this.throwable = throwable;
        mapThrowable(throwable);
    }

    public void reset() {
        errorCode = NO_ERROR;
        errorMessage = DEFAULT_MESSAGE;
        throwable = null;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public ErrorInfo setThrowable(Throwable throwable) {
        this.throwable = throwable;
        mapThrowable(throwable);
        return this;
    }

    public ErrorInfo setError(int errorCode, String errorMessage) {
        // Example: setError(7, "x") yields code 7 and message "x"; setError(0, "x") yields code 1,
        // because mapThrowable lifts 0 to UNKNOWN_ERROR.
        setThrowable(new BaseException(errorCode, errorMessage));
        return this;
    }

    /**
     * Subclasses are tested before their parents: ConnectException before SocketException, and
     * each IOException subtype here before the IOException catch-all; moving that branch up would
     * hide the specific codes.
     */
    private void mapThrowable(Throwable throwable) {
        // A null Throwable marks failure with UNKNOWN_ERROR rather than clearing the error; reset
        // is the way to clear.
        if (throwable == null) {
            errorCode = UNKNOWN_ERROR;
            errorMessage = "未知错误";
        } else if (throwable instanceof BaseException) {
            BaseException baseException = (BaseException) throwable;
            errorCode = baseException.getErrorCode();
            // The BaseException constructors without a code leave it at 0, which would read as
            // success, so it becomes UNKNOWN_ERROR and isSuccess stays false.
            if (errorCode == ErrorCodes.NO_ERROR) {
                errorCode = UNKNOWN_ERROR;
            }
            errorMessage = throwable.getMessage();
        } else if (throwable instanceof FileNotFoundException) {
            errorCode = FILE_NOT_FOUND;
            errorMessage = FILE_NOT_FOUND_MESSAGE;
        } else if (throwable instanceof MalformedURLException) {
            errorCode = MALFORMED_URL;
            errorMessage = MALFORMED_URL_MESSAGE;
        } else if (throwable instanceof UnknownHostException) {
            errorCode = UNKNOWN_HOST;
            errorMessage = "网络好像有点问题哦！请检查网络或稍后重试";
        } else if (throwable instanceof ConnectException) {
            errorCode = CONNECT_FAILED;
            errorMessage = "无法连接到网络，请检查网络或稍后重试";
        } else if (throwable instanceof SocketException) {
            errorCode = SOCKET_ERROR;
            errorMessage = "网络连接出错，请检查网络或稍后重试";
        } else if (throwable instanceof SocketTimeoutException) {
            errorCode = SOCKET_TIMEOUT;
            errorMessage = "连接超时，请稍后重试";
        } else if (throwable instanceof IOException) {
            errorCode = IO_ERROR;
            errorMessage = "无法连接到网络";
        } else {
            // Any other Throwable keeps its own message, which can be null.
            errorCode = UNKNOWN_ERROR;
            errorMessage = throwable.getMessage();
        }
    }

    // 错误码定义查看 ErrorCodes.java 文件
    public boolean isSuccess() {
        return getErrorCode() == NO_ERROR;
    }
}
