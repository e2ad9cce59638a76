// Stand-in for Tinker's lib DefaultTinkerResultService: the base of Bugly's patch result service, which nothing starts here.
package com.tencent.tinker.lib.service;

import android.app.IntentService;
import android.content.Intent;

public class DefaultTinkerResultService extends IntentService {

    public DefaultTinkerResultService() {
        super("TinkerResultService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
