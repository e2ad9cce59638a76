/*
 * The Builder collects an optional tag and a required folder. build starts a HandlerThread, puts a
 * FileWriteHandler on its looper inside a HandlerLogger, and makes that the log strategy of a
 * CsvFormatStrategy.
 */
package com.braberex.log;

import android.os.HandlerThread;
import android.support.annotation.Nullable;

import com.orhanobut.logger.CsvFormatStrategy;
import com.orhanobut.logger.FormatStrategy;

/**
 * Format for file output: CSV lines written by HandlerLogger on its own thread into the folder,
 * starting a new file once one passes 500 KB.
 */
final class FileStrategy {

    /**
     * 500 * 1024 = 512000 bytes per file.
     */
    private static final int MAX_BYTES = 500 * 1024;

    private FileStrategy() {
    }

    static Builder builder() {
        return new Builder();
    }

    static final class Builder {
        private String tag;
        private String folder;

        Builder tag(@Nullable String tag) {
            this.tag = tag;
            return this;
        }

        Builder folder(String folder) {
            this.folder = folder;
            return this;
        }

        FormatStrategy build() {
            // Each build call starts another thread, named after the folder.
            HandlerThread thread = new HandlerThread("AndroidFileLogger." + folder);
            thread.start();
            HandlerLogger logger = new HandlerLogger(
                    new HandlerLogger.FileWriteHandler(thread.getLooper(), Preconditions.checkNotNull(folder), MAX_BYTES));
            CsvFormatStrategy.Builder builder = CsvFormatStrategy.newBuilder().logStrategy(logger);
            // Without a tag the CsvFormatStrategy keeps its own default.
            if (tag != null) {
                builder.tag(tag);
            }
            return builder.build();
        }
    }
}
