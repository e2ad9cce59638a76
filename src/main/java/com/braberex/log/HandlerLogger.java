package com.braberex.log;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * File logger used to store CSV log.
 */
class HandlerLogger implements com.orhanobut.logger.LogStrategy {

    /**
     * Also used by Logger.isFileLoggingEnabled, so changing it affects both file names and that
     * check.
     */
    public static String FILE_EXTENSION = ".csv";

    @NonNull
    private final Handler handler;

    /**
     * Construct {@link HandlerLogger} with a given {@link Handler}.
     * And this logger will use this handler to send logs.
     *
     * @param handler the handler
     */
    public HandlerLogger(@NonNull Handler handler) {
        this.handler = Preconditions.checkNotNull(handler);
    }

    @Override
    public void log(int priority, @Nullable String tag, @NonNull String message) {
        Preconditions.checkNotNull(message);
        // The write runs on the handler's looper, so callers never block on disk. Priority travels
        // as msg.what; the tag is not written.
        Message msg = handler.obtainMessage(priority, message);
        handler.sendMessage(msg);
    }

    /**
     * Handler to handle file writing logic.
     */
    static class FileWriteHandler extends Handler {

        @NonNull
        private final String logDir;
        private final int maxFileSize;

        FileWriteHandler(@NonNull Looper looper, @NonNull String logDir, int maxFileSize) {
            super(Preconditions.checkNotNull(looper));
            this.logDir = Preconditions.checkNotNull(logDir);
            this.maxFileSize = maxFileSize;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            String content = (String) msg.obj;

            // The file is chosen per message, so a new file starts with the first message after
            // the current one reaches maxFileSize.
            File logFile = getLogFile(logDir, "logs");

            FileWriter fileWriter = null;

            try {
                fileWriter = new FileWriter(logFile, true);

                // append adds no line separator; the content must carry its own.
                writeLine(fileWriter, content);

                fileWriter.flush();
                fileWriter.close();
            } catch (IOException e) {
                // On failure the message is dropped; the writer is still closed so the file handle
                // is released.
                if (fileWriter != null) {
                    try {
                        fileWriter.flush();
                        fileWriter.close();
                    } catch (IOException e1) { /* fail silently */ }
                }
            }
        }

        /**
         * Write a single line of string.
         *
         * @param fileWriter the wrapper instance of OutputStreamWriter
         * @param content    line content
         * @throws IOException
         */
        private void writeLine(@NonNull FileWriter fileWriter, @NonNull String content) throws IOException {
            Preconditions.checkNotNull(fileWriter);
            Preconditions.checkNotNull(content);

            fileWriter.append(content);
        }

        /**
         * Returns the last existing log file while it is below the size limit, otherwise the next new one.
         *
         * @param logDir the application's log storage folder
         * @param logTag the log file name prefix
         * @return the output file
         */
        private File getLogFile(@NonNull String logDir, @NonNull String logTag) {
            Preconditions.checkNotNull(logDir);
            Preconditions.checkNotNull(logTag);

            File parent = new File(logDir);

            if (!parent.exists()) {
                // The mkdirs result is ignored; if it fails, FileWriter throws and the message is
                // dropped.
                parent.mkdirs();
            }

            // Scans logs_0.csv, logs_1.csv and so on up to the first missing index. With logs_0
            // and logs_1 present, logs_1 is reused if under maxFileSize, otherwise logs_2 is
            // created.
            int index = 0;
            File logFile = new File(parent, String.format("%s_%s" + FILE_EXTENSION, logTag, index));
            File lastFile = null;

            while (logFile.exists()) {
                index++;

                lastFile = logFile;
                logFile = new File(parent, String.format("%s_%s" + FILE_EXTENSION, logTag, index));
            }

            if (lastFile != null) {
                // Size is checked before writing, so a file can exceed maxFileSize by one message.
                if (lastFile.length() < maxFileSize) {
                    logFile = lastFile;
                }
            }

            return logFile;
        }

    }


}
