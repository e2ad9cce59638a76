/*
 * Sends requests through one lazily built Retrofit service and hands parsed results to a
 * ResponseCallback. Every request method ends in execute, which adds the retry header and may join
 * a cache-only call to the network call. It then applies the caller's transformers to the raw
 * text, parses it and delivers it on the main thread. setRetrofitFactory must run before the first
 * request, because service() builds the interface from that factory. Uploads take a separate path
 * that reports only to an UploadListener. The returned Subscriber is also the handle for cancel.
 */
package com.quararen.network;

import com.google.gson.JsonParseException;
import com.quararen.core.exception.ApiException;
import com.quararen.network.codes.ErrorCodes;
import com.quararen.network.interceptor.RetryInterceptor;
import com.quararen.network.response.BaseResult;
import com.quararen.network.upload.UploadListener;
import com.quararen.request.CacheConfig;
import com.quararen.request.RequestOptions;
import com.quararen.util.JsonUtils;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;
import retrofit2.HttpException;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 发出请求：参数放在查询串里（带 RequestBody 的用 POST），响应在 IO 线程按回调的类型解析，
 * 在主线程回调。
 */
public class RequestManager {
    /**
     * Created when the class loads, so all callers share one factory and one service.
     */
    private static final RequestManager INSTANCE = new RequestManager();
    /**
     * Headers for the cache-only call. OkHttp answers from the disk cache however stale the entry
     * is, or with a 504 when nothing is cached, and Retrofit turns that 504 into an error.
     */
    private static final Map<String, String> FORCE_CACHE =
            Collections.singletonMap("Cache-Control", "only-if-cached, max-stale=" + Integer.MAX_VALUE);

    /**
     * Both fields are guarded by this object's lock. Replacing the factory drops the built
     * service, so the next call rebuilds it from the new factory.
     */
    private RetrofitFactory retrofitFactory;
    private Service service;

    /**
     * Reply bodies are typed as String here, and parse() turns them into the callback's type
     * later.
     */
    interface Service {
        @GET
        Observable<String> get(@Url String url, @QueryMap Map<String, Object> params, @HeaderMap Map<String, String> headers);

        @POST
        Observable<String> post(@Url String url, @QueryMap Map<String, Object> params, @HeaderMap Map<String, String> headers, @Body RequestBody body);

        @Multipart
        @POST
        Observable<String> upload(@Url String url, @PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);
    }

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setRetrofitFactory(RetrofitFactory factory) {
        retrofitFactory = factory;
        service = null;
    }

    /**
     * Builds the service on first use. If no factory has been set, retrofitFactory is null and
     * this call throws.
     */
    private synchronized Service service() {
        if (service == null) {
            service = retrofitFactory.create().create(Service.class);
        }
        return service;
    }

    public <T> Subscriber<T> request(String url, ResponseCallback<T> callback) {
        return request(url, new RequestOptions(), callback);
    }

    /**
     * 按 options 的缓存策略请求
     */
    public <T> Subscriber<T> request(String url, RequestOptions options, ResponseCallback<T> callback) {
        // Uses the strategy fixed when the options were constructed. A null strategy means no
        // cache call is made.
        return execute(url, null, options, callback, options.strategy);
    }

    public <T> Subscriber<T> request(String url, RequestBody body, RequestOptions options, ResponseCallback<T> callback) {
        return execute(url, body, options, callback, options.strategy);
    }

    /**
     * 不使用缓存策略
     */
    public <T> Subscriber<T> requestPlain(String url, ResponseCallback<T> callback) {
        return requestPlain(url, new RequestOptions(), callback);
    }

    public <T> Subscriber<T> requestPlain(String url, RequestOptions options, ResponseCallback<T> callback) {
        // Passes a null strategy, so only the network call is made even when the options carry a
        // strategy.
        return execute(url, null, options, callback, null);
    }

    public <T> Subscriber<T> requestConverted(String url, RequestOptions options, ResponseCallback<T> callback) {
        // Same path as requestPlain: the strategy in options is ignored.
        return execute(url, null, options, callback, null);
    }

    /**
     * Same path as requestPlain: the strategy in options is ignored.
     */
    public <T> Subscriber<T> requestDirect(String url, RequestOptions options, ResponseCallback<T> callback) {
        return execute(url, null, options, callback, null);
    }

    private <T> Subscriber<T> execute(String url, RequestBody body, RequestOptions options,
                                     final ResponseCallback<T> callback, CacheConfig.Strategy strategy) {
        Map<String, String> headers = new HashMap<>();
        // The policy travels as a header, which RetryInterceptor reads and removes before the
        // request leaves.
        if (options.retryPolicy != null) {
            headers.put(RetryInterceptor.HEADER, options.retryPolicy.toHeader());
        }
        Observable<String> observable = call(url, body, options.params, headers);
        if (strategy != null) {
            // The cache call carries only FORCE_CACHE, without the retry header.
            Observable<String> cached = call(url, body, options.params, FORCE_CACHE);
            if (strategy == CacheConfig.Strategy.CacheFirst) {
                // CacheFirst swallows a cache miss, so the callback gets zero or one cached result
                // and then the network result. onSuccess may therefore run twice for one request.
                observable = Observable.concat(cached.onErrorResumeNext(Observable.<String>empty()), observable);
            } else {
                final Observable<String> network = observable;
                // NetWorkFirst tries the cache only after the network fails. If the cache also
                // fails, the original network error is passed on, not the cache's 504.
                observable = network.onErrorResumeNext(e -> cached.onErrorResumeNext(Observable.<String>error(e)));
            }
        }
        // Transformers work on the raw String stream before parsing, in the order they were added.
        for (Observable.Transformer transformer : options.transforms) {
            observable = (Observable<String>) observable.compose(transformer);
        }
        // Set before subscribing, so the URL is already known when onStart fires.
        callback.setRequestUri(url);
        Subscriber<T> subscriber = new Subscriber<T>() {
            @Override
            public void onStart() {
                // Subscriber.onStart runs on the calling thread during subscribe, before the
                // request is sent.
                callback.onStart();
            }

            @Override
            public void onNext(T result) {
                callback.onSuccess(result);
                // 原样交出的应答（BaseResult）code 非 0 时仍走 onError，onFinish 的 ErrorInfo 带上它的 code 和 message
                if (result instanceof BaseResult && ((BaseResult<?>) result).getCode() != ErrorCodes.successCode) {
                    throw new ApiException(((BaseResult<?>) result).getCode(), ((BaseResult<?>) result).getError());
                }
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                // Every error passes through toApiException first, including an ApiException
                // thrown by parse or by onNext.
                callback.onError(toApiException(e));
            }
        };
        // map sits before observeOn, so parsing stays off the main thread and only the callbacks
        // run on it.
        observable.subscribeOn(Schedulers.io())
                .map(text -> (T) parse(text, callback))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        // Stored after subscribe so the callback can cancel the request. The same subscriber is
        // returned to the caller.
        callback.setSubscription(subscriber);
        return subscriber;
    }

    private Observable<String> call(String url, RequestBody body, Map<String, Object> params, Map<String, String> headers) {
        // A non-null body selects POST. The params go into the query string in both cases.
        return body == null ? service().get(url, params, headers) : service().post(url, params, headers, body);
    }

    private static Object parse(String text, ResponseCallback<?> callback) {
        // Only the exact type String skips Gson and returns the reply text unchanged.
        if (callback.getType() == String.class) {
            return text;
        }
        try {
            return JsonUtils.fromJson(text, callback.getType());
        } catch (JsonParseException e) {
            // Gson parse failures become an ApiException with exceptionCode. The Gson exception
            // itself is not attached.
            throw new ApiException(ErrorCodes.exceptionCode, "数据解析错误");
        }
    }

    private static Throwable toApiException(Throwable e) {
        // Non-2xx replies become failureCode with the status in the message; for example, a 404
        // gives a message ending in "(404)". Other errors are returned unchanged.
        if (e instanceof HttpException) {
            return new ApiException(ErrorCodes.failureCode, "服务器错误(" + ((HttpException) e).code() + ")");
        }
        return e;
    }

    /**
     * 以表单上传文件到服务地址根路径，字段为 params、token 和 file；进度和结果只通过 listener 报告
     */
    public Subscriber<String> upload(Map<String, String> params, String token, String fileType,
                               String filePath, final UploadListener listener) {
        // Each entry becomes a text/plain part under its own key.
        Map<String, RequestBody> parts = new HashMap<>();
        MediaType text = MediaType.parse("text/plain");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            parts.put(entry.getKey(), RequestBody.create(text, entry.getValue()));
        }
        // Put after the loop, so it replaces any "token" entry taken from params.
        parts.put("token", RequestBody.create(text, token));
        final File file = new File(filePath);
        final MediaType type = MediaType.parse(fileType);
        // Streams the file from disk instead of loading it into memory, and reports progress as it
        // writes.
        RequestBody fileBody = new RequestBody() {
            @Override
            public MediaType contentType() {
                return type;
            }

            @Override
            public long contentLength() {
                // File.length returns 0 for a missing file, so total is 0 in that case.
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long total = contentLength();
                long written = 0;
                try (Source source = Okio.source(file)) {
                    long read;
                    // Each read moves at most 8192 bytes into the sink's buffer, and the flush
                    // pushes them on before progress is counted. For example, a 20000-byte file
                    // gives at least three progress calls, the last with written equal to 20000.
                    while ((read = source.read(sink.buffer(), 8192)) != -1) {
                        sink.flush();
                        written += read;
                        // Called from inside writeTo on the thread sending the request, not
                        // through observeOn, so it is not moved to the main thread.
                        listener.onProgress(total, written);
                    }
                }
            }
        };
        // onCompleted does nothing, so the listener learns of success only through onSuccess.
        Subscriber<String> subscriber = new Subscriber<String>() {
            @Override
            public void onNext(String response) {
                listener.onSuccess(response);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }
        };
        // Unlike execute, no transformers or parsing apply here: the reply text reaches onSuccess
        // unchanged.
        service().upload("", parts, MultipartBody.Part.createFormData("file", file.getName(), fileBody))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        return subscriber;
    }

    public void cancel(Subscription subscription) {
        // Skips null and already-unsubscribed subscriptions, so calling it twice has no further
        // effect.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
