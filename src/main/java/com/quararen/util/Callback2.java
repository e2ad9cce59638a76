/*
 * Single-method callback whose onResult and onCallback both forward to call.
 */
package com.quararen.util;

public interface Callback2<T> {
    void call(T t);

    /** 同 call */
    default void onResult(T t) {
        call(t);
    }

    /** 同 call */
    default void onCallback(T t) {
        call(t);
    }
}
