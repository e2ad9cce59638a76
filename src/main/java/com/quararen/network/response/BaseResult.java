/*
 * Base class for server replies. Gson fills the private code field, which RequestManager compares
 * with ErrorCodes.successCode.
 */
package com.quararen.network.response;

/**
 * 服务端统一返回格式：code 之外的字段由子类映射
 */
public abstract class BaseResult<T> {

    private int code;

    public int getCode() {
        return code;
    }

    public abstract String getError();

    public abstract T getResult();
}
