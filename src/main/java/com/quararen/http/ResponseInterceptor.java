/*
 * A single-method callback that takes an integer code and returns a boolean.
 */
package com.quararen.http;

public interface ResponseInterceptor {
    boolean intercept(int code);
}
