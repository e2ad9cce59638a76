package com.braberex.log;

import android.support.annotation.Nullable;

import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.PrettyFormatStrategy;

/**
 * Format for Logcat output: the boxed layout with thread and call site, under the given tag.
 */
final class LogcatStrategy {

    private LogcatStrategy() {
    }

    static Builder builder() {
        return new Builder();
    }

    static final class Builder {
        private String tag;

        Builder tag(@Nullable String tag) {
            this.tag = tag;
            return this;
        }

        FormatStrategy build() {
            PrettyFormatStrategy.Builder builder = PrettyFormatStrategy.newBuilder();
            if (tag != null) {
                builder.tag(tag);
            }
            return builder.build();
        }
    }
}
