/*
 * Base callback for HttpManager requests: it gathers failure details in an ErrorInfo and releases
 * the request's Subscription when the request ends or its Lifecycle owner is destroyed. onStart
 * clears the ErrorInfo. onError fills it and hands the code to the first interceptor registered in
 * HttpManager, or else to a DefaultResponseInterceptor. Both onError and onCompleted end in
 * onFinish, which calls onDisPose, so overrides of onFinish must call super.
 */
package com.quararen.http;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.util.Log;

import com.quararen.core.ActivityProvider;
import com.quararen.core.error.ErrorInfo;
import com.quararen.core.exception.ApiException;
import com.quararen.network.ResponseCallback;
import com.quararen.network.reflect.TypeResolver;

import java.lang.reflect.Type;

import rx.Subscription;

public abstract class HttpCallback<P> implements ResponseCallback<P>, LifecycleObserver {
    private static final String TAG = "HttpCallback";
    /**
     * Shared by every callback method and handed to onFinish; setErrorBean(ErrorInfo) can replace
     * the whole object.
     */
    private ErrorInfo errorBean = null;
    private Subscription subscription;
    private String requestUrl;
    private ActivityProvider mActivityHandler = null;
    private Lifecycle mLifecycle;

    public HttpCallback() {
        errorBean = new ErrorInfo();
    }

    public HttpCallback(Lifecycle lifecycle) {
        errorBean = new ErrorInfo();
        mLifecycle = lifecycle;
    }

    @Deprecated
    public HttpCallback(ActivityProvider activityHandler) {
        this.mActivityHandler = activityHandler;
        errorBean = new ErrorInfo();
    }

    @Override
    public void setRequestUri(String url) {
        requestUrl = url;
    }

    @Override
    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
        if (mLifecycle != null) {
            // Observing starts only once a subscription exists, so an ON_DESTROY from the owner
            // can unsubscribe it through onDisPose.
            mLifecycle.addObserver(this);
        }
    }

    public Subscription getSubscription() {
        return subscription;
    }


    @Override
    public Type getType() {
        // Passes the runtime subclass, not HttpCallback, to TypeResolver.
        return TypeResolver.resolve(this.getClass());
    }

    @Override
    public void onStart() {
        errorBean.reset();
    }

    @Override
    public void onProgress(long total, long current) {

    }

    @Override
    public void onCompleted() {
        onFinish(errorBean);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(Throwable e) {
        if (e != null) {
            e.printStackTrace();

            if (e instanceof ApiException) {
                // An ApiException carries a code, stored with its message; any other Throwable is
                // kept as is.
                errorBean.setError(((ApiException) e).getCode(), e.getMessage());
            } else {
                errorBean.setThrowable(e);
            }
            // If the first registered interceptor returns false, or none are registered, a new
            // DefaultResponseInterceptor gets the code.
            if (!inteceptorResp(errorBean.getErrorCode())) {
                ResponseInterceptor interceptor = new DefaultResponseInterceptor(mActivityHandler);
                interceptor.intercept(errorBean.getErrorCode());
            }

        }
        onFinish(errorBean);

    }


    // only the first registered interceptor is consulted
    private boolean inteceptorResp(int code) {
        boolean re = false;
        // Null before HttpManager.init creates the list, in which case the result is false.
        if (HttpManager.getInterceptors() != null) {
            if (HttpManager.getInterceptors().size() > 0) {
                for (ResponseInterceptor it : HttpManager.getInterceptors().list) {
                    return it.intercept(code);
                }
            }
        }
        return re;
    }

    public void onFinish(ErrorInfo errorBean) {
        onDisPose();
    }

    public ErrorInfo getErrorBean() {
        return errorBean;
    }

    public ErrorInfo setErrorBean(String message) {
        errorBean.setThrowable(new Exception(message));
        return errorBean;
    }

    public ErrorInfo setErrorBean(Throwable t) {
        errorBean.setThrowable(t);
        return errorBean;
    }

    public ErrorInfo setErrorBean(ErrorInfo errorBean) {
        this.errorBean = errorBean;
        return errorBean;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDisPose() {
        if (HttpManager.debug) {
            Log.i(TAG, "onDisPose " + requestUrl);
        }
        if (mLifecycle != null) {
            // Removing the observer here stops ON_DESTROY from calling this method again after
            // onFinish already did.
            mLifecycle.removeObserver(this);
        }
        // The null and isUnsubscribed checks let onDisPose run when no subscription was set or it
        // was already released.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }


}
