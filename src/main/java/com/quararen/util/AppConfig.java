/*
 * Central constants: folder paths built by PathConfig.dir, and a debug flag read from the
 * application. Each value is a static final, fixed when its nested class first loads.
 */
package com.quararen.util;

import android.app.Application;
import android.content.pm.ApplicationInfo;

public class AppConfig {

    public static class Dirs {
        /** 图片磁盘缓存 */
        public static final String IMAGE_CACHE_DIR = PathConfig.dir("image-cache");
        /** 拍照、扫码保存的图片 */
        public static final String PICTURES = PathConfig.dir("pictures");
    }

    public static class Storage {
        /** 保存到本地的图片，以 / 结尾 */
        public static final String IMAGE_DIR = PathConfig.dir("images") + "/";
    }

    /**
     * Paths.IMAGE_DIR is the same string as Storage.IMAGE_DIR.
     */
    public static class Paths {
        /** 以 / 结尾 */
        public static final String cacheDir = PathConfig.dir("cache") + "/";
        /** 启动图等下载的图片，以 / 结尾 */
        public static final String IMAGE_DIR = Storage.IMAGE_DIR;
    }

    /**
     * 调试开关，取自应用的 debuggable 标记；几个名字是同一个值
     */
    public static class DebugConfig {
        /**
         * Evaluated once, when DebugConfig first loads. If ApplicationHolder has no Application
         * yet, the flag stays false for the rest of the process.
         */
        public static final boolean enabled = isDebuggable();
        public static final boolean isDebug = enabled;
        public static final boolean debug = enabled;
        public static final boolean debugEnabled = enabled;
        public static final boolean ENABLED = enabled;

        private static boolean isDebuggable() {
            Application app = ApplicationHolder.getApplication();
            // True only when the FLAG_DEBUGGABLE bit is set in the application's flags.
            return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
    }
}
