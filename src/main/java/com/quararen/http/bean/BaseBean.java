/*
 * Adapts a response with data and message fields to BaseResult: getResult returns data and
 * getError returns message.
 */
package com.quararen.http.bean;

import com.quararen.network.response.BaseResult;

public class BaseBean<T> extends BaseResult<T> {


    private T data;
    private String message;

    @Override
    public String getError() {
        return message;
    }

    @Override
    public T getResult() {
        return data;
    }
}
