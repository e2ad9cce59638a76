/*
 * Routes HTTP success, error and finish results to subclass hooks only while isDetached() returns
 * false, so a closed page never receives data.
 */
package com.quarorel.claw.http;

import com.quararen.core.error.ErrorInfo;
import com.quararen.http.HttpCallback;

/**
 * 安全的callback, 判断{@link #isDetached} 之后才会处理数据
 */
public abstract class HttpSafeCallback<P> extends HttpCallback<P> {
    /**
     * 检测页面是否有效
     *
     * @return true - 无效 false 有效
     */
    protected abstract boolean isDetached();

    /**
     * 处理返回数据
     */
    protected abstract void handleSuccess(P data);

    /**
     * 不调用super, 不会调用handleSuccess({@link #onSuccess(P)})
     */
    @Override
    public void onSuccess(P data) {
        if (!isDetached()) {
            handleSuccess(data);
        }
    }

    /**
     * 处理error
     */
    protected void handleError(Throwable throwable) {
    }

    @Override
    public final void onError(Throwable throwable) {
        // The base onError runs before the detach check, so its work still happens for a detached
        // page; only handleError is skipped.
        super.onError(throwable);
        if (!isDetached()) {
            handleError(throwable);
        }
    }

    @Override
    public ErrorInfo setErrorBean(String error) {
        // Only passes through to the base class.
        return super.setErrorBean(error);
    }

    /**
     * 处理完成事件
     */
    protected void handleFinish(ErrorInfo errorInfo) {
    }

    @Override
    public final void onFinish(ErrorInfo errorInfo) {
        // As in onError, the base onFinish always runs and only handleFinish depends on
        // isDetached().
        super.onFinish(errorInfo);
        if (!isDetached()) {
            handleFinish(errorInfo);
        }
    }
}
