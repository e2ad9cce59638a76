/*
 * Builds one OkHttpClient when the provider is constructed and hands it out through getClient.
 * Each request passes the header interceptor first, then any interceptors the HttpManager
 * configurer adds, then a context interceptor and a retry interceptor. Responses are cached on
 * disk under PathConfig.baseDir.
 */
package com.quararen.http.client;

import android.content.Context;

import com.quararen.http.HttpManager;
import com.quararen.network.CacheFactory;
import com.quararen.network.interceptor.ContextInterceptor;
import com.quararen.network.interceptor.HeaderInterceptor;
import com.quararen.network.interceptor.RetryInterceptor;
import com.quararen.util.Logger;
import com.quararen.util.PathConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClientProvider {
    private OkHttpClient client = null;

    public HttpClientProvider(Context context) {
        initClient(context);
    }

    private void initClient(Context context) {
        if (client != null) {
            Logger.log("init okHttpClient != null");
            return;
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new HeaderInterceptor());

        // The configurer runs after the header interceptor is added but before the rest of the
        // setup. Its interceptors therefore sit between the header and context interceptors, and
        // any cache, retry or connect-timeout setting it makes is replaced by the calls below.
        if (HttpManager.getClientConfigurer() != null) {
            HttpManager.getClientConfigurer().configure(builder);
        }
        client = builder
                .addInterceptor(new ContextInterceptor(context))
                .addInterceptor(new RetryInterceptor())
                .cache(CacheFactory.create(PathConfig.baseDir + "/http-cache"))
                .retryOnConnectionFailure(true)
                .connectTimeout(5000L, TimeUnit.MILLISECONDS).build();

    }

    public OkHttpClient getClient() {
        return client;
    }
}
