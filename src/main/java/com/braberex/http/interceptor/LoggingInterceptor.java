/*
 * Logs each response's URL, query parameter names and full body text, then rebuilds the response
 * with the same headers and media type. The rebuild is needed because string() consumes the body,
 * which the caller could otherwise no longer read.
 */
package com.braberex.http.interceptor;

import com.quararen.util.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        MediaType mediaType = response.body().contentType();
        String content = response.body().string();
        Logger.log("HttpLog",
                "Received: url=" + request.url()
                        + "\nparams=" + request.url().queryParameterNames()
                        + "\nbody=" + content);
        return response.newBuilder()
                .headers(response.headers())
                .body(ResponseBody.create(mediaType, content))
                .build();
    }
}
