/*
 * Connects this package's interceptors to the shared com.quararen.http.HttpManager client and
 * holds the process-wide RequestParams that CommonParamsInterceptor reads. Until setParams is
 * called, the defaults give zero ids, an empty token and sid, a fixed channel string and no
 * extras. CommonParamsInterceptor copies the channel at construction inside configure, so params
 * set after that point change every value except the channel.
 */
package com.braberex.http.interceptor;

import android.content.Context;

import com.quararen.http.ResponseInterceptor;
import com.quararen.util.AppConfig;

import java.util.Map;

import okhttp3.OkHttpClient;

public class HttpManager {

    static RequestParams params = new RequestParams() {
        @Override
        public String getCid() {
            return "0";
        }

        @Override
        public String getAppId() {
            return "0";
        }

        @Override
        public int getToid() {
            return 0;
        }

        @Override
        public String getToken() {
            return "";
        }

        @Override
        public String getSid() {
            return "";
        }

        @Override
        public String getChannel() {
            return "placeholder_error";
        }

        @Override
        public Map<String, Object> getExtras() {
            return null;
        }
    };

    public static void init(final Context context, String url, boolean debug) {
        com.quararen.http.HttpManager.debug = debug;

        com.quararen.http.HttpManager.init(context, url , new com.quararen.http.HttpManager.ClientConfigurer() {
            @Override
            public void configure(OkHttpClient.Builder builder) {
                // Responses pass through network interceptors in reverse order of addition, so
                // DefaultInterceptor and SocketDecryptInterceptor handle the body before the
                // logging or release interceptors see it.
                builder.addNetworkInterceptor(new CommonParamsInterceptor(context));
                if (AppConfig.DebugConfig.enabled) { // show body in debug mode
                    builder.addNetworkInterceptor(new DebugInterceptor());
                    builder.addNetworkInterceptor(new LoggingInterceptor());
                } else {
                    builder.addNetworkInterceptor(new ReleaseInterceptor());
                }

                builder.addNetworkInterceptor(new SocketDecryptInterceptor(context));
                builder.addNetworkInterceptor(new DefaultInterceptor());
            }
        });
    }

    public static void setCallback(ResponseInterceptor callback) {
        com.quararen.http.HttpManager.addInterceptor(callback);
    }

    /**
     * Replaces the defaults; each later intercept call reads the new object.
     */
    public static void setParams(RequestParams param) {
        params = param;
    }
}
