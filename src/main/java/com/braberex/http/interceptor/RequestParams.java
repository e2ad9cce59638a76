/*
 * Supplies the per-request session values that CommonParamsInterceptor sends as query parameters.
 */
package com.braberex.http.interceptor;

import java.util.Map;

public interface RequestParams {
    String getCid();
    String getAppId();
    int getToid();
    String getToken();
    String getSid();
    String getChannel();
    Map<String, Object> getExtras();
}
