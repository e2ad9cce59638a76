/*
 * Unchecked exception carrying an int error code beside its message; the two constructors without
 * a code leave it at 0, which ErrorInfo maps to UNKNOWN_ERROR.
 */
package com.quararen.core.exception;

/**
 * 基础异常
 */
public class BaseException extends RuntimeException {

	/** 错误码 */
	private int errorCode;

	public BaseException() {
		super();
	}
	
	public BaseException(String detailMessage) {
		super(detailMessage);
	}

	public BaseException(int errorCode, String detailMessage) {
		super(detailMessage);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}
}
