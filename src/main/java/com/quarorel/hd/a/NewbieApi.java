/*
 * Tells the server that the user finished the newbie tutorial; the callback is typed Void, so it
 * receives no body.
 */
package com.quarorel.hd.a;

import com.quararen.http.HttpCallback;
import com.quararen.http.HttpManager;

import rx.Subscriber;

/**
 * 新手教程
 */
public class NewbieApi {
    public static Subscriber finishNewbie(final HttpCallback<Void> callback) {
        return HttpManager.requestBean("/user/newbie/finish", callback);
    }
}
