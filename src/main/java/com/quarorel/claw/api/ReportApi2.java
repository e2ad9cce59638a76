/*
 * Sends a report against a user to user/reporter/report. Also holds a set of int constants and a
 * source-only ReportType annotation.
 */
package com.quarorel.claw.api;

import com.quararen.request.RequestOptions;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpManager;
import com.gallania.base.bean.EmptyResponse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ReportApi2 {



    /**
     * The constants fall in three runs: 0 to 4, 10 to 14 and 20 to 24. Nothing in this class links
     * them to reportUser.
     */
    public static final int kind0 = 0;

    public static final int kind1 = 1;

    public static final int kind2 = 2;

    public static final int kind3 = 3;

    public static final int kind4 = 4;

    public static final int kind10 = 10;

    public static final int kind11 = 11;

    public static final int kind12 = 12;

    public static final int kind13 = 13;

    public static final int kind14 = 14;

    public static final int kind20 = 20;

    public static final int kind21 = 21;

    public static final int kind22 = 22;

    public static final int kind23 = 23;

    public static final int kind24 = 24;




    /**
     * 投诉用户
     *
     * @param type     投诉类型
     */

    public static rx.Subscriber reportUser(int userId, int type, HttpCallback<EmptyResponse> callback) {
        // uid and type are sent unchanged with no range check, so any int goes out as the type.
        RequestOptions options = new RequestOptions();
        options.add("uid", userId);//被举报人id
        options.add("type", type);//举报类型
        return HttpManager.requestBeanRaw("user/reporter/report", options, callback);
    }

    /**
     * SOURCE retention drops the annotation at compile time, so reflection cannot read it at
     * runtime; it declares no elements.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ReportType {

    }

}
