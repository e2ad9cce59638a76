/*
 * Keeps process-wide image-loading settings in static fields and hands out one shared loader and
 * one main-thread Handler. init must run first: it stores the context, reads the display size
 * once, copies the Builder's values over the static defaults and then calls configure on the
 * loader. Later reads such as getTargetWidth and getTargetHeight depend on that stored context and
 * size, and hasEnoughMemory compares live memory against the copied threshold.
 */
package com.quararen.cache.config;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import com.quararen.cache.ImageLoader;
import com.quararen.cache.impl.ImageLoaderImpl;

public class CacheConfig {

    /**
     * Set only by init and read by the target-size getters and by LoadRequest.getContext, so it is
     * null before init.
     */
    public static Context appContext;

    private static Handler mainHandler;

    public static String cacheName;
    public static int maxWidth;
    public static int maxHeight;

    /**
     * 1024 * 1024 * 1024 is 1073741824, which still fits in an int; init replaces it with the
     * Builder's value, whose default is 1000.
     */
    public static long minFreeMemory = 1024 * 1024 * 1024;
    /**
     * Stays false until init copies Builder.enabled, which defaults to true.
     */
    public static boolean enabled = false;
    public static boolean verbose = false;
    /**
     * Read once in init and not refreshed afterwards, which is why the target-size getters reorder
     * them by the current orientation.
     */
    private static int screenWidth;
    private static int screenHeight;
    public static QualityLevel quality;

    private static ImageLoader loader;

    CacheConfig(Context context) {
    }

    /**
     * 保存全局配置和屏幕尺寸，并配置加载器
     */
    public static void init(Context context, Builder builder) {
        appContext = context;

        WindowManager WM = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        screenWidth = WM.getDefaultDisplay().getWidth();
        screenHeight = WM.getDefaultDisplay().getHeight();

        maxWidth = builder.maxWidth;
        maxHeight = builder.maxHeight;
        quality = builder.quality;
        minFreeMemory = builder.minFreeMemory;
        enabled = builder.enabled;
        verbose = builder.verbose;

        // Runs after the static fields are assigned, and getLoader creates the loader here if no
        // earlier call has done so.
        getLoader().configure(context, builder);
    }

    public static Handler getMainHandler() {
        // Created on the first call and reused afterwards; it is bound to the main Looper, so work
        // posted to it runs on the main thread.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * init goes through this same getter, so the instance it configures is the one every later
     * caller receives.
     */
    public static ImageLoader getLoader() {
        if (loader == null) {
            loader = new ImageLoaderImpl();
        }
        return loader;
    }


    /**
     * Checks whether there is enough available memory.
     */
    public static boolean hasEnoughMemory(Context context) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        // The comparison is strict: with minFreeMemory at 1000, an availMem of 1000 returns false
        // and 1001 returns true.
        return info.availMem > CacheConfig.minFreeMemory;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getTargetWidth() {
        // Landscape returns the larger stored dimension, portrait the smaller, and any other
        // orientation the stored width. For example, a display recorded as 1080 by 1920 gives 1920
        // in landscape and 1080 in portrait.
        if (appContext.getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            return (screenHeight > screenWidth ? screenHeight : screenWidth);
        } else if (appContext.getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            return (screenHeight < screenWidth ? screenHeight : screenWidth);
        } else {
            return screenWidth;
        }
    }

    /**
     * 获取屏幕高度
     */
    public static int getTargetHeight() {
        // The mirror of getTargetWidth: the same 1080 by 1920 display gives 1080 in landscape,
        // 1920 in portrait, and the stored height otherwise.
        if (appContext.getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            return (screenHeight < screenWidth ? screenHeight : screenWidth);
        } else if (appContext.getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            return (screenHeight > screenWidth ? screenHeight : screenWidth);
        } else {
            return screenHeight;
        }
    }

    /**
     * Each field keeps its default unless its setter is called, and every setter stores the value
     * as given and returns the builder for chaining.
     */
    public static class Builder {
        public int maxWidth = 250;
        public int maxHeight = 100;
        public long minFreeMemory = 1000;
        public boolean verbose = false;
        public QualityLevel quality = QualityLevel.NORMAL;
        public boolean enabled = true;

        public Builder setMaxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public Builder setMinFreeMemory(long minFreeMemory) {
            this.minFreeMemory = minFreeMemory;
            return this;
        }

        public Builder setQuality(QualityLevel quality) {
            this.quality = quality;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setVerbose(boolean verbose) {
            this.verbose = verbose;
            return this;
        }
    }
}
