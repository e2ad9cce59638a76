/*
 * Reads each response body fully and, when its first byte matches a marker value, passes the bytes
 * to AfdSocket.recvSynced. It then rebuilds the response with the original headers and content
 * type, because bytes() has consumed the original body.
 */
package com.braberex.http.interceptor;

import android.content.Context;

import com.braberex.socket.AfdSocket;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class SocketDecryptInterceptor implements Interceptor {

    /**
     * Held weakly so the interceptor does not keep the context alive; once it is cleared,
     * recvSynced receives null.
     */
    private WeakReference<Context> contextRef;

    public SocketDecryptInterceptor(Context context) {
        contextRef = new WeakReference<>(context);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        byte[] content = body.bytes();

        // The length check avoids an index error on empty bodies; any body without the marker
        // passes through unchanged.
        if (content.length > 0 && content[0] == -126)
            content = AfdSocket.recvSynced(contextRef.get(), content);

        ResponseBody responseBody = ResponseBody.create(body.contentType(), content);
        return response.newBuilder()
                .headers(response.headers())
                .body(responseBody)
                .build();
    }
}
