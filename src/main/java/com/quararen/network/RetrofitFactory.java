package com.quararen.network;

import retrofit2.Retrofit;

/**
 * 由 RequestManager 在第一次请求时调用
 */
public interface RetrofitFactory {
    Retrofit create();
}
