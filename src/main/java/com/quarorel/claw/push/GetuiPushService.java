/*
 * onBind returns null, so no client can bind. The service runs only when started.
 */
package com.quarorel.claw.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 交给个推 PushManager.initialize 的推送服务（在清单中声明）；推送连接由个推 SDK 维护，本服务不提供绑定。
 */
public class GetuiPushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
