/*
 * Keeps one shared LeakWatcher that holds the RefWatcher returned by LeakCanary.install. Call
 * install early so that later watch calls are passed on; before install, or in LeakCanary's own
 * analyzer process, watch does nothing.
 */
package com.gallania.base.leak;

import android.app.Application;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

/**
 * 内存检测入口类
 */
public class LeakWatcher {

    private RefWatcher refWatcher = null;

    /**
     * Created lazily by getInstance with no locking, so the first call should come from a single
     * thread.
     */
    private static LeakWatcher instance;

    private LeakWatcher() {
    }

    public static LeakWatcher getInstance() {
        if (instance == null)
            instance = new LeakWatcher();
        return instance;
    }

    /**
     * 初始化检测环境 推荐在自定义Application中的oncreate()中调用，尽量早些
     *
     * @param application 要实行泄露检测的项目的application对象
     */
    public void install(Application application) {
        // LeakCanary runs its heap analysis in a separate process, and installing there as well is
        // skipped, so refWatcher stays null in that process.
        if (!LeakCanary.isInAnalyzerProcess(application)) {
            refWatcher = LeakCanary.install(application);
        }
    }

    /**
     * 对某个对象实行观察，防止其出现泄露
     *
     * @param leakWatchedObject 要观察的对象
     */
    public void watch(Object leakWatchedObject) {
        // A null refWatcher means install was not called or ran in the analyzer process, and the
        // object is silently ignored.
        if (refWatcher != null) {
            refWatcher.watch(leakWatchedObject);
        }
    }
}
