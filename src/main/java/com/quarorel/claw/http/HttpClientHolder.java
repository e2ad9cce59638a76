/*
 * Keeps one eagerly created OkHttpClient in a process-wide singleton, so every caller of getClient
 * shares it.
 */
package com.quarorel.claw.http;

import okhttp3.OkHttpClient;

public class HttpClientHolder {

    private static HttpClientHolder instance = new HttpClientHolder();

    private OkHttpClient client = new OkHttpClient();

    public static HttpClientHolder getInstance() {
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }
}
