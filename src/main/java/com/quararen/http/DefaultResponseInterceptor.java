/*
 * Fallback interceptor that HttpCallback.onError creates when no registered one handles an error
 * code; it keeps the activity provider and returns true for every code.
 */
package com.quararen.http;

import com.quararen.core.ActivityProvider;

public class DefaultResponseInterceptor implements ResponseInterceptor {
    ActivityProvider activityHandler;

    public DefaultResponseInterceptor(ActivityProvider activityHandler) {
        this.activityHandler = activityHandler;
    }


    @Override
    public boolean intercept(int code) {
        return true;
    }
}
