/*
 * Receives the outcome of one request from RequestManager. It is given the URL and the
 * subscription for cancelling, declares the type to parse into, and then gets onStart, onSuccess
 * and onCompleted or onError.
 */
package com.quararen.network;

import java.lang.reflect.Type;

import rx.Subscription;

/**
 * 网络请求回调：RequestManager 按 getType 解析响应后回调 onSuccess
 */
public interface ResponseCallback<T> {

    void setRequestUri(String url);

    void setSubscription(Subscription subscription);

    /**
     * 响应要解析成的类型；String 时直接交出原文
     */
    Type getType();

    void onStart();

    void onProgress(long total, long current);

    void onSuccess(T result);

    void onCompleted();

    void onCancel();

    void onError(Throwable e);
}
