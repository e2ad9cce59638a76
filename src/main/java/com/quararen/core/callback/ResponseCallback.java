package com.quararen.core.callback;

/**
 * 服务回调接口
 */
public abstract class ResponseCallback<T> {

    /**
     * 开始执行
     */
    public void onStart() {
    }

    /**
     * 执行失败
     */
    public void onError(int errorCode, Throwable throwable) {
    }

    /**
     * 执行成功
     */
    public abstract void onSuccess(T result);
}
