/*
 * Test ResponseCallback that appends each success value and each error to a single list, in
 * arrival order. It answers getType with the type it was built with and ignores every other
 * callback.
 */
package com.quararen.network;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/** Records what a request hands its callback: results and errors, in order. */
class Recorder<T> implements ResponseCallback<T> {
    final Type type;
    final List<Object> results = new ArrayList<>();

    Recorder(Type type) {
        this.type = type;
    }

    public void setRequestUri(String url) { }
    public void setSubscription(Subscription subscription) { }
    public Type getType() { return type; }
    public void onStart() { }
    public void onProgress(long total, long current) { }
    public void onSuccess(T result) { results.add(result); }
    public void onCompleted() { }
    public void onCancel() { }
    public void onError(Throwable e) { results.add(e); }
}
