package com.braberex.log;

import android.support.annotation.Nullable;

/**
 * Argument checks for the logging classes.
 */
final class Preconditions {

    private Preconditions() {
    }

    static <T> T checkNotNull(@Nullable T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    /**
     * True when a log folder is set and log files have a non-empty extension.
     */
    static boolean isValidLogFile(@Nullable String folder, @Nullable String extension) {
        return folder != null && !folder.isEmpty() && extension != null && !extension.isEmpty();
    }
}
