/*
 * Posts runnables to the main thread, either through a shared main-looper Handler (the default) or
 * through the given View's post.
 */
package com.gallania.base.widget.recycler;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * 使用View或者使用MainHandler来使用Runnable
 */
public class MainThreadPoster {

    /**
     * Shared by every instance and created when the class loads.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private View view;
    private boolean usingView;

    public static MainThreadPoster forView(View view) {
        return new MainThreadPoster(view);
    }

    public MainThreadPoster(View view) {
        this.view = view;
    }


    //在主线程中
    public void post(Runnable runnable) {
        if (usingView) {
            // Uses the view given at construction, which must be non-null once useView has been
            // called.
            view.post(runnable);
        } else {
            mainHandler.post(runnable);
        }
    }

    //使用view
    public void useView() {
        usingView = true;
    }

    //使用mainHandler
    public void useMainHandler() {
        usingView = false;
    }

    //默认使用handler
    public boolean isUsingView() {
        return usingView;
    }
}
