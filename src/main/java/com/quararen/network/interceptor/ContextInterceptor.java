/*
 * Runs before each request and, when the device reports no network, rewrites the request to force
 * an answer from cache.
 */
package com.quararen.network.interceptor;

import android.content.Context;

import com.quararen.util.NetworkUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 没有网络时只从缓存读取
 */
public class ContextInterceptor implements Interceptor {
    private final Context context;

    public ContextInterceptor(Context context) {
        // Keeps the application context, so the interceptor holds no Activity however long the
        // client lives.
        this.context = context.getApplicationContext();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!NetworkUtils.isNetworkAvailable(context)) {
            // With FORCE_CACHE, OkHttp answers from the cache or returns a 504 when nothing is
            // cached.
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        return chain.proceed(request);
    }
}
