/*
 * Adapts Callback2 to a named onResult method, and call forwards its argument unchanged.
 */
package com.quararen.util;

public abstract class ResultCallback<T> implements Callback2<T> {

    public abstract void onResult(T data);

    @Override
    public void call(T t) {
        onResult(t);
    }
}
