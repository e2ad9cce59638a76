/*
 * Reads the X-Retry-Policy header that RequestManager adds and turns it into per-call timeouts.
 * Requests without the header pass through untouched. With the header, the request is sent with
 * the policy's timeouts and sent once more after a socket timeout.
 */
package com.quararen.network.interceptor;

import com.quararen.request.RetryPolicy;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求带有 RetryPolicy 时按它设置超时，超时后重连一次
 */
public class RetryInterceptor implements Interceptor {
    public static final String HEADER = "X-Retry-Policy";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String header = request.header(HEADER);
        if (header == null) {
            return chain.proceed(request);
        }
        RetryPolicy policy = RetryPolicy.fromHeader(header);
        // The header is removed so it never reaches the server.
        request = request.newBuilder().removeHeader(HEADER).build();
        // These timeouts apply only to this call's chain and leave the client's defaults
        // unchanged.
        Chain timed = chain.withConnectTimeout(policy.connectTimeout, TimeUnit.MILLISECONDS)
                .withReadTimeout(policy.readTimeout, TimeUnit.MILLISECONDS)
                .withWriteTimeout(policy.writeTimeout, TimeUnit.MILLISECONDS);
        try {
            return timed.proceed(request);
        } catch (SocketTimeoutException e) {
            // The second attempt uses the same timeouts. A second timeout is thrown on to the
            // caller.
            return timed.proceed(request);
        }
    }
}
