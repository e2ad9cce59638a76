// Stand-in for the NetEase IM SDK's internal futures: a call's outcome, known when the call returns, handed to the callback on the main thread.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

public final class CompletedFuture<T> implements AbortableFuture<T> {
    private static final int CODE_SUCCESS = 200;
    private final T result;
    private final int code;
    private volatile boolean aborted;

    private CompletedFuture(T result, int code) {
        this.result = result;
        this.code = code;
    }

    public static <T> CompletedFuture<T> success(T result) {
        return new CompletedFuture<>(result, CODE_SUCCESS);
    }

    public static <T> CompletedFuture<T> failure(int code) {
        return new CompletedFuture<>(null, code);
    }

    @Override
    public void setCallback(final RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (aborted) {
                return;
            }
            if (code == CODE_SUCCESS) {
                // onException is never called here: a failure reaches the callback only through
                // onFailed with the stored code, unlike the SDK, which reports thrown errors
                // through onException.
                callback.onSuccess(result);
            } else {
                callback.onFailed(code);
            }
        });
    }

    @Override
    public boolean abort() {
        aborted = true;
        return true;
    }
}
