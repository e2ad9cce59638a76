/*
 * Collects everything execute needs for one request. The query params and transformers are mutable
 * lists filled by the caller before the request. The strategy is fixed at construction, and the
 * retry policy may be set at any time before the request starts.
 */
package com.quararen.request;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 一次请求的参数、缓存策略、超时和对请求 Observable 的变换
 */
public class RequestOptions {
    /**
     * LinkedHashMap keeps insertion order, so query parameters are sent in the order they were
     * put.
     */
    public final Map<String, Object> params = new LinkedHashMap<>();
    public final List<Observable.Transformer> transforms = new ArrayList<>();
    /**
     * Final, so it can only be chosen through the constructor. Null means no cache call is made.
     */
    public final CacheConfig.Strategy strategy;
    /**
     * Null means no retry header is sent and the client's default timeouts apply.
     */
    public RetryPolicy retryPolicy;

    public RequestOptions() {
        this(null);
    }

    public RequestOptions(CacheConfig.Strategy strategy) {
        this.strategy = strategy;
    }

    /**
     * 值为 null 的参数不发送
     */
    public RequestOptions put(String key, Object value) {
        if (value != null) {
            params.put(key, value);
        }
        return this;
    }

    /**
     * Same as put, so null values are dropped here too.
     */
    public RequestOptions add(String key, Object value) {
        return put(key, value);
    }

    public void setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
    }

    /**
     * Transformers are applied in the order they were added.
     */
    public void addTransform(Observable.Transformer transformer) {
        transforms.add(transformer);
    }

    /**
     * 替换之前加入的全部变换
     */
    public void setTransformer(Observable.Transformer transformer) {
        transforms.clear();
        transforms.add(transformer);
    }
}
