package com.braberex.http.interceptor;

import com.quararen.util.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Release builds: no bodies are logged; only a response with an error status is noted, by method,
 * URL path and code.
 */
public class ReleaseInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (!response.isSuccessful()) {
            Logger.log("HttpLog", "Failed: " + chain.request().method() + " "
                    + chain.request().url().encodedPath() + " " + response.code());
        }
        return response;
    }
}
