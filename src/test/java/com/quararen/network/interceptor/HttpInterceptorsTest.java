package com.quararen.network.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.braberex.http.interceptor.DefaultInterceptor;
import com.braberex.http.interceptor.SocketDecryptInterceptor;
import com.quararen.request.RetryPolicy;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The OkHttp interceptors the app's HTTP client is built from. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpInterceptorsTest {
    private final List<Request> seen = new ArrayList<>();
    /**
     * The read timeout in force for each attempt, as the chain reports it.
     */
    private final List<Integer> readTimeouts = new ArrayList<>();
    /**
     * Number of upcoming attempts that time out. With 1, the first attempt sees 1 > 0 and throws,
     * and the second sees 0 and succeeds.
     */
    private int timeoutsLeft;
    /**
     * Not final, so a test can swap the response body.
     */
    private byte[] body = "{\"code\":0}".getBytes();

    /** The interceptor under test, then a stand-in for the network that answers without a socket. */
    private Response call(Interceptor interceptor, Request request) throws IOException {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(chain -> {
            seen.add(chain.request());
            readTimeouts.add(chain.readTimeoutMillis());
            if (timeoutsLeft-- > 0) {
                throw new SocketTimeoutException("slow");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                    .message("OK").body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
        }).build();
        // A synchronous execute, so exceptions from either interceptor reach the test directly.
        return client.newCall(request).execute();
    }

    private static Request.Builder get() {
        return new Request.Builder().url("http://127.0.0.1/api/room");
    }

    private static Request withPolicy() {
        // A policy of 1000, 2000 and 3000 ms sent as a header.
        return get().header(RetryInterceptor.HEADER, new RetryPolicy(1000, 2000, 3000).toHeader()).build();
    }

    @Test
    public void retryPolicyAppliesItsTimeoutsAndNeverReachesTheServer() throws IOException {
        call(new RetryInterceptor(), withPolicy());
        // The policy's second value became the chain's read timeout.
        assertEquals(Integer.valueOf(2000), readTimeouts.get(0));
        // The header is removed before the request leaves the interceptor.
        assertNull(seen.get(0).header(RetryInterceptor.HEADER));
    }

    @Test
    public void timedOutRequestIsSentOnceMore() throws IOException {
        timeoutsLeft = 1;
        assertEquals(200, call(new RetryInterceptor(), withPolicy()).code());
        // One timeout and then success: two attempts are seen and the final status is 200.
        assertEquals(2, seen.size());
    }

    @Test
    public void secondTimeoutIsReportedAndRequestsWithoutPolicyAreNotRetried() throws IOException {
        timeoutsLeft = 2;
        try {
            call(new RetryInterceptor(), withPolicy());
            fail("only one retry is allowed");
        } catch (SocketTimeoutException expected) {
        }
        // Two timeouts: the retry also fails and its exception is thrown, after two attempts.
        assertEquals(2, seen.size());
        seen.clear();
        timeoutsLeft = 1;
        try {
            call(new RetryInterceptor(), get().build());
            fail("without a policy there is no retry");
        } catch (SocketTimeoutException expected) {
        }
        // Without a policy header the first timeout is thrown and there is no second attempt.
        assertEquals(1, seen.size());
    }

    @Test
    public void offlineRequestsAreServedFromTheCacheOnly() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        call(new ContextInterceptor(app), get().build());
        // While Robolectric reports a network, requests go out normally.
        assertFalse(seen.get(0).cacheControl().onlyIfCached());
        // A null active network counts as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        call(new ContextInterceptor(app), get().build());
        // Offline, the interceptor marks the request only-if-cached.
        assertTrue(seen.get(1).cacheControl().onlyIfCached());
    }

    @Test
    public void jsonIsAskedForUnlessTheRequestNamesItsOwnType() throws IOException {
        call(new DefaultInterceptor(), get().build());
        call(new DefaultInterceptor(), get().header("Accept", "image/webp").build());
        // A missing Accept header is filled with JSON, while an explicit one is kept.
        assertEquals("application/json", seen.get(0).header("Accept"));
        assertEquals("image/webp", seen.get(1).header("Accept"));
    }

    @Test
    public void plainResponseBodyPassesTheDecryptStepUnchanged() throws IOException {
        Response response = call(new SocketDecryptInterceptor(RuntimeEnvironment.getApplication()), get().build());
        // A plain JSON body and its content type come through the decrypt step intact.
        assertEquals("{\"code\":0}", response.body().string());
        assertEquals("application/json", response.body().contentType().toString());
        // An empty body must also pass, yielding an empty string.
        body = new byte[0];
        assertEquals("", call(new SocketDecryptInterceptor(RuntimeEnvironment.getApplication()), get().build())
                .body().string());
    }
}
