/*
 * Declares the Activity services a component needs (fragment managers, layout inflater, intent,
 * resources, window, activity starts and destroyed state), so code holding an ActivityProvider can
 * reach them without an Activity type.
 */
package com.quararen.core;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.Window;

/**
 * 扩展Activity接口
 */
public interface ActivityProvider {

    /**
     * Returns the framework android.app FragmentManager, as distinct from the support-library one
     * from getSupportFM.
     */
    FragmentManager getFM();

    /**
     * 获取Activity布局服务(LayoutInflater)
     */
    LayoutInflater getLayInflater();

    /**
     * 获取intent信息
     */
    Intent getIntent();

    /**
     * 获取Activity Context
     */
    Activity getActivityContext();

    /**
     * 返回FragmentManager，用于操作fragment
     */
    android.support.v4.app.FragmentManager getSupportFM();

    /**
     * 用于启动Activity
     */
    void startActivity(Intent intent);

    /**
     * 带有返回
     */
    void startActivityForResult(Intent intent, int requestCode);

    /**
     * 返回资源信息
     */
    Resources getResources();

    Window getWindow();

    boolean isDestroyed();
}
