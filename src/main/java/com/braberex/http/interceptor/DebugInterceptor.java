package com.braberex.http.interceptor;

import com.quararen.util.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Debug builds only: logs each outgoing request with its headers and body, and the status and
 * time of its response.
 */
public class DebugInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        StringBuilder log = new StringBuilder("Sending: ")
                .append(request.method()).append(' ').append(request.url())
                .append('\n').append(request.headers());
        RequestBody body = request.body();
        if (body != null) {
            // The body is copied into a buffer, so the request still sends the original.
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            log.append("body=").append(buffer.readUtf8());
        }
        Logger.log("HttpLog", log.toString());
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        Logger.log("HttpLog", "Response: " + response.code() + " " + request.url()
                + " in " + (System.nanoTime() - start) / 1000000 + "ms");
        return response;
    }
}
