/*
 * Builds an OkHttpClient: each build call creates a new HttpClientProvider with the stored context
 * and returns its client.
 */
package com.quararen.http.client;

import android.content.Context;

import okhttp3.OkHttpClient;

public class HttpClientBuilder {
    private final Context context;

    public HttpClientBuilder(Context context) {
        this.context = context;
    }

    public OkHttpClient build() {
        return new HttpClientProvider(context).getClient();
    }
}
