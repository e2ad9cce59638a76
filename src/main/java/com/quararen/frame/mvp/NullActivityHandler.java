/*
 * Package-private ActivityProvider, so only code in the mvp package can hand it out. Callers that
 * do not check isDestroyed first get null from getFM, getSupportFM, getLayInflater, getIntent,
 * getActivityContext, getResources and getWindow, and must not dereference those results. getFM
 * covers the platform FragmentManager and getSupportFM the support-library one.
 */
package com.quararen.frame.mvp;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.Window;

import com.quararen.core.ActivityProvider;

/**
 * 视图已解绑时代替它：取值为 null，启动请求被忽略，视为已销毁
 */
class NullActivityHandler implements ActivityProvider {

    @Override
    public FragmentManager getFM() {
        return null;
    }

    @Override
    public LayoutInflater getLayInflater() {
        return null;
    }

    @Override
    public Intent getIntent() {
        return null;
    }

    @Override
    public Activity getActivityContext() {
        return null;
    }

    @Override
    public android.support.v4.app.FragmentManager getSupportFM() {
        return null;
    }

    @Override
    public void startActivity(Intent intent) {
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
    }

    @Override
    public Resources getResources() {
        return null;
    }

    @Override
    public Window getWindow() {
        return null;
    }

    /**
     * Code that checks isDestroyed before touching the activity can therefore skip its work in one
     * place.
     */
    @Override
    public boolean isDestroyed() {
        return true;
    }
}
