package com.braberex.log;

import android.support.annotation.Nullable;

import com.orhanobut.logger.Printer;

/**
 * Shortcut for a printer that logs the next message under a tag.
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static Printer tag(@Nullable String tag) {
        return Logger.printerFor(tag);
    }
}
