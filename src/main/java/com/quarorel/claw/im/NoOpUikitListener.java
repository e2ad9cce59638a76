package com.quarorel.claw.im;

import android.view.View;

import com.netease.nim.uikit.app.g;

import java.util.List;

import la.shanggou.live.widget.ResultCallback;

/**
 * Every method does nothing and returns false, 0 or null.
 */
public class NoOpUikitListener implements g {
    @Override
    public boolean a() {
        return false;
    }

    @Override
    public long b() {
        return 0;
    }

    @Override
    public List a(String sessionId) {
        return null;
    }

    @Override
    public void a(View v) {

    }

    @Override
    public void a(View container, String userId, String userName, int count, ResultCallback<Boolean> callback) {

    }
}
