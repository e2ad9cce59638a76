/*
 * Rewrites every request to carry Accept: application/json. header() replaces any Accept value the
 * caller had set.
 */
package com.quararen.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 所有请求都声明接受 JSON
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("Accept", "application/json")
                .build());
    }
}
