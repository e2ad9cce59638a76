/*
 * Robolectric tests that send requests through RequestManager to a Retrofit client whose only
 * OkHttp interceptor plays the server. It answers only-if-cached requests from the cached field
 * and all other requests from network. RxJava IO work runs on the calling thread and
 * ShadowLooper.idleMainLooper flushes main-thread delivery, so a Recorder holds every result once
 * send returns. The cases cover the CacheFirst and NetWorkFirst strategies, HTTP and parse
 * failures turned into ApiException codes, BeanSubscriber unwrapping a BaseBean, and how a POST
 * body and its parameters are sent.
 */
package com.quararen.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.quararen.core.exception.ApiException;
import com.quararen.http.bean.BaseBean;
import com.quararen.network.codes.ErrorCodes;
import com.quararen.request.CacheConfig;
import com.quararen.request.RequestOptions;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import rx.Subscription;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Requests through RequestManager: cache strategies, parsing and how failures reach the callback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestManagerTest {
    /** Fake server: a null cache means nothing cached, a null network means offline. */
    private String cached;
    private String network;
    /**
     * Status for network answers; it stays 200 unless a test sets an error.
     */
    private int networkCode = 200;
    /**
     * Every request the interceptor sees, in order, including cache probes.
     */
    private final List<Request> seen = new ArrayList<>();

    static class Doll {
        String name;
    }

    /**
     * Builds a response with the given code and body for the request it answers; the message text
     * is never checked.
     */
    private Response answer(Request request, int code, String body) {
        return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("x")
                .body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
    }
    @Before
    public void setUp() {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            seen.add(request);
            // A request marked only-if-cached gets 504 with an empty body when nothing is cached,
            // the same status OkHttp gives on a cache miss.
            if (request.cacheControl().onlyIfCached()) {
                return cached == null ? answer(request, 504, "") : answer(request, 200, cached);
            }
            if (network == null) {
                throw new IOException("offline");
            }
            // Any status set in networkCode is returned with the network body.
            return answer(request, networkCode, network);
        }).build();
        // Installed once per test; every request below goes through this client.
        RequestManager.getInstance().setRetrofitFactory(() -> new Retrofit.Builder().baseUrl("http://127.0.0.1/")
                .client(client).addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build());
    }

    @After
    public void tearDown() {
        // Restores the normal IO scheduler for other tests.
        RxJavaHooks.reset();
    }

    private <T> List<Object> run(RequestOptions options, Recorder<T> recorder) {
        send(options, recorder);
        return recorder.results;
    }

    private <T> void send(RequestOptions options, ResponseCallback<T> callback) {
        RequestManager.getInstance().request("api/room", options, callback);
        // Flushes results posted to the main looper before the caller reads them.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void cacheFirstDeliversTheCachedCopyThenTheNetworkOne() {
        cached = "old";
        network = "new";
        // CacheFirst delivers both: the cached copy first and then the network one.
        assertEquals("[old, new]", run(new RequestOptions(CacheConfig.Strategy.CacheFirst), new Recorder<String>(String.class)).toString());
    }

    @Test
    public void cacheFirstWithoutACachedCopyIsNoError() {
        network = "new";
        assertEquals("[new]", run(new RequestOptions(CacheConfig.Strategy.CacheFirst), new Recorder<String>(String.class)).toString());
    }

    @Test
    public void networkFirstFallsBackToTheCacheOnlyWhenTheNetworkFails() {
        cached = "old";
        network = "new";
        assertEquals("[new]", run(new RequestOptions(CacheConfig.Strategy.NetWorkFirst), new Recorder<String>(String.class)).toString());
        // One request only: a successful network call sends no cache probe.
        assertEquals(1, seen.size());
        // Now offline, so the cached copy is delivered instead.
        network = null;
        assertEquals("[old]", run(new RequestOptions(CacheConfig.Strategy.NetWorkFirst), new Recorder<String>(String.class)).toString());
    }

    @Test
    public void networkFirstWithNothingCachedReportsTheNetworkError() {
        List<Object> out = run(new RequestOptions(CacheConfig.Strategy.NetWorkFirst), new Recorder<String>(String.class));
        // With nothing cached, the original IOException reaches onError rather than the 504 from
        // the cache probe.
        assertEquals("offline", ((Throwable) out.get(0)).getMessage());
    }

    @Test
    public void errorStatusBecomesAnApiExceptionWithTheFailureCode() {
        network = "{}";
        networkCode = 500;
        List<Object> out = run(new RequestOptions(), new Recorder<String>(String.class));
        // A 500 is reported with ErrorCodes.failureCode, whatever the body contains.
        assertEquals(ErrorCodes.failureCode, ((ApiException) out.get(0)).getCode());
    }

    @Test
    public void unparseableBodyBecomesAnApiExceptionWithTheExceptionCode() {
        network = "{not json";
        List<Object> out = run(new RequestOptions(), new Recorder<Doll>(Doll.class));
        // Parsing into Doll fails, which gives ErrorCodes.exceptionCode rather than failureCode.
        assertEquals(ErrorCodes.exceptionCode, ((ApiException) out.get(0)).getCode());
    }

    @Test
    public void beanWithSuccessCodeHandsOverItsData() {
        network = "{\"code\":0,\"data\":{\"name\":\"bear\"}}";
        Recorder<Doll> inner = new Recorder<>(Doll.class);
        send(new RequestOptions(), new BeanSubscriber<BaseBean<Doll>, Doll>(inner) { });
        // Code 0 counts as success, and the inner recorder receives only the data object.
        assertEquals("bear", ((Doll) inner.results.get(0)).name);
    }

    @Test
    public void beanWithOtherCodeFailsWithTheServersCodeAndMessage() {
        network = "{\"code\":140,\"message\":\"banned\"}";
        Recorder<Doll> inner = new Recorder<>(Doll.class);
        send(new RequestOptions(), new BeanSubscriber<BaseBean<Doll>, Doll>(inner) { });
        ApiException e = (ApiException) inner.results.get(0);
        // The server's code 140 and its message go into the ApiException unchanged.
        assertEquals(140, e.getCode());
        assertEquals("banned", e.getMessage());
    }

    @Test
    public void bodyGoesByPostWithParamsInTheQueryAndNullParamsLeftOut() {
        network = "ok";
        // A null value leaves the parameter out of the request.
        RequestOptions options = new RequestOptions().put("roomId", 7).put("token", null);
        // The body overload sends POST and puts the options into the query string.
        RequestManager.getInstance().request("api/join", RequestBody.create(MediaType.parse("text/plain"), "b"),
                options, new Recorder<String>(String.class));
        ShadowLooper.idleMainLooper();
        assertEquals("POST", seen.get(0).method());
        assertEquals("7", seen.get(0).url().queryParameter("roomId"));
        assertTrue(!seen.get(0).url().queryParameterNames().contains("token"));
    }
}
