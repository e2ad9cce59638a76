// Stand-in for the NetEase IM SDK's InvocationFuture: the pending result of a service call.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
