/*
 * Wraps a ResponseCallback for the inner result R. getType builds the full response type,
 * onSuccess checks the code and unwraps the result, and each other lifecycle call is forwarded
 * unchanged when a callback exists.
 */
package com.quararen.network;

import com.google.gson.reflect.TypeToken;
import com.quararen.core.exception.ApiException;
import com.quararen.network.codes.ErrorCodes;
import com.quararen.network.response.BaseResult;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import rx.Subscription;

/**
 * 把响应解析成 T（如 BaseBean&lt;R&gt;），code 成功时把其中的结果交给 callback，否则抛出
 * ApiException 走 onError。以匿名子类创建，T 的类型从父类的泛型参数取。callback 可为 null。
 */
public abstract class BeanSubscriber<T extends BaseResult<R>, R> implements ResponseCallback<T> {
    private final ResponseCallback<R> callback;

    public BeanSubscriber(ResponseCallback<R> callback) {
        this.callback = callback;
    }

    @Override
    public Type getType() {
        // Reads T from this subclass's generic superclass. A raw subclass has no ParameterizedType
        // there, so the cast fails.
        Type bean = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (bean instanceof ParameterizedType) {
            // Only the raw type is kept so it can be re-parameterized with the callback's type.
            // For example, T of BaseBean<User> with a callback type of User gives BaseBean<User>.
            bean = ((ParameterizedType) bean).getRawType();
        }
        // Without a callback, the result is parsed as Object.
        Type result = callback == null ? Object.class : callback.getType();
        return TypeToken.getParameterized(bean, result).getType();
    }

    @Override
    public void onSuccess(T result) {
        if (result.getCode() != ErrorCodes.successCode) {
            // The exception propagates out of onSuccess, and the callback's onSuccess is skipped.
            throw new ApiException(result.getCode(), result.getError());
        }
        if (callback != null) {
            callback.onSuccess(result.getResult());
        }
    }

    @Override
    public void setRequestUri(String url) {
        if (callback != null) callback.setRequestUri(url);
    }

    @Override
    public void setSubscription(Subscription subscription) {
        if (callback != null) callback.setSubscription(subscription);
    }

    @Override
    public void onStart() {
        if (callback != null) callback.onStart();
    }

    @Override
    public void onProgress(long total, long current) {
        if (callback != null) callback.onProgress(total, current);
    }

    @Override
    public void onCompleted() {
        if (callback != null) callback.onCompleted();
    }

    @Override
    public void onCancel() {
        if (callback != null) callback.onCancel();
    }

    @Override
    public void onError(Throwable e) {
        if (callback != null) callback.onError(e);
    }
}
