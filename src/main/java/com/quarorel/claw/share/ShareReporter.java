/*
 * Sends a share report with the room id as rid. The success callback does nothing with the result.
 */
package com.quarorel.claw.share;

import com.quararen.http.HttpCallback;
import com.quararen.http.HttpManager;
import com.quararen.request.RequestOptions;
import com.gallania.base.bean.EmptyResponse;

/**
 * 分享成功后上报服务器，roomId 为分享所在的房间，不在房间内为 0。
 */
public class ShareReporter {

    public static void reportShare(int roomId) {
        RequestOptions options = new RequestOptions();
        // roomId is sent as given, so 0 goes out for shares made outside a room.
        options.put("rid", roomId);
        HttpManager.requestBeanRaw("/user/share/report", options, new HttpCallback<EmptyResponse>() {
            @Override
            public void onSuccess(EmptyResponse result) {
            }
        });
    }
}
