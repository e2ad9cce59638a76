// Stand-in for Tinker's lib TinkerLog: the log that Bugly's hot-patch setup writes to through the logger it installs.
package com.tencent.tinker.lib.util;

public class TinkerLog {
    private static TinkerLogImp imp;

    public static void setTinkerLogImp(TinkerLogImp imp) {
        TinkerLog.imp = imp;
    }

    public static void i(String tag, String msg, Object... obj) {
        if (imp != null) {
            imp.i(tag, msg, obj);
        }
    }

    public static void d(String tag, String msg, Object... obj) {
        if (imp != null) {
            imp.d(tag, msg, obj);
        }
    }

    public static void w(String tag, String msg, Object... obj) {
        if (imp != null) {
            imp.w(tag, msg, obj);
        }
    }

    public static void e(String tag, String msg, Object... obj) {
        if (imp != null) {
            imp.e(tag, msg, obj);
        }
    }

    public interface TinkerLogImp {
        void v(String tag, String msg, Object... obj);

        void i(String tag, String msg, Object... obj);

        void w(String tag, String msg, Object... obj);

        void d(String tag, String msg, Object... obj);

        void e(String tag, String msg, Object... obj);

        void printErrStackTrace(String tag, Throwable tr, String format, Object... obj);
    }
}
