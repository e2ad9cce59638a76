/*
 * A mutable box for one value of any type, null until set.
 */
package com.quarorel.claw.utils;

public class ValueHolder<T> {
    private T value = null;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
