package com.braberex.log;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.orhanobut.logger.Printer;

/**
 * Logging utility.
 * </p>
 * Logging priority: Verbose < Debug < Info < Warn < Error < Assert
 */
@SuppressWarnings("unused")
public class Logger {

    /**
     * Priority constant for the println method; use Log.v.
     */
    public static final int LEVEL_VERBOSE = 2;

    /**
     * Priority constant for the println method; use Log.d.
     */
    public static final int LEVEL_DEBUG = 3;


    /**
     * Priority constant for the println method; use Log.i.
     */
    public static final int LEVEL_INFO = 4;

    /**
     * Priority constant for the println method; use Log.w.
     */
    public static final int LEVEL_WARN = 5;

    /**
     * Priority constant for the println method; use Log.e.
     */
    public static final int LEVEL_ERROR = 6;

    /**
     * Priority constant for the println method.
     */
    public static final int LEVEL_ASSERT = 7;

    /**
     * Holds the log folder, not a tag; set only when init receives a logFolder.
     */
    private static String globalTag = null;

    @NonNull
    private static Printer printer = new DefaultPrinter();


    public static boolean isFileLoggingEnabled() {
        // Checks the folder recorded by init, using HandlerLogger's file extension.
        return Preconditions.isValidLogFile(globalTag, HandlerLogger.FILE_EXTENSION);
    }

    private Logger() {}

    /**
     * Replace the global {@link Printer} with a new printer.
     *
     * @param newPrinter new printer to replace the old one
     */
    public static void setPrinter(@NonNull Printer newPrinter) {
        // Adapters added earlier went to the previous printer; add them again if they are still
        // needed.
        printer = Preconditions.checkNotNull(newPrinter);
    }

    /**
     * Adds a new adapter to the printer.
     */
    public static void addAdapter(@NonNull com.orhanobut.logger.LogAdapter adapter) {
        printer.addAdapter(Preconditions.checkNotNull(adapter));
    }

    /**
     * Clears the printer's adapters.
     */
    public static void clear() {
        printer.clearLogAdapters();
    }

    public static Printer printerFor(@Nullable String tag) {
        return printer.t(tag);
    }

    public static Printer tag(@Nullable String tag) {
        return printerFor(tag);
    }

    /**
     * Write a log to specified priority with an optional throwable. See {@link #error} and
     * family for more human-friendlier methods.
     *
     * @param priority  log priority
     * @param tag       the tag
     * @param message   log message
     * @param throwable an optional exception
     */
    public static void log(int priority, @Nullable String tag, @Nullable String message, @Nullable Throwable throwable) {
        // Passes everything through unfiltered; the adapters decide what is printed and where.
        printer.log(priority, tag, message, throwable);
    }

    /**
     * Log a message with a specified format.
     *
     * @param format the message format
     * @param args   arguments for formatting the message
     */
    public static void logFormatted(@NonNull String format, @Nullable Object... args) {
        printer.d(format, args);
    }

    /**
     * Log an object.
     *
     * @param object any object
     */
    public static void logObject(@Nullable Object object) {
        printer.d(object);
    }

    public static void log(@Nullable Object object) {
        logObject(object);
    }

    /**
     * Log a message with a specified format and no throwable.
     *
     * @param format the message format
     * @param args   arguments for formatting the message
     */
    public static void logMessage(@NonNull String format, @Nullable Object... args) {
        // Same as logFormatted but passes an explicit null throwable.
        printer.e(null, format, args);
    }

    /**
     * Log an error with a specified format.
     *
     * @param throwable the throwable
     * @param message   the message
     * @param args      arguments for formatting the message
     */
    public static void logThrowable(@Nullable Throwable throwable, @NonNull String message, @Nullable Object... args) {
        printer.e(throwable, message, args);
    }

    /**
     * Log a debug message with optional format args.
     *
     * @param message log message
     * @param args    optional format args
     */
    public static void debug(@NonNull String message, @Nullable Object... args) {
        printer.d(message, args);
    }

    /**
     * Log an error  message with optional format args.
     *
     * @param message log message
     * @param args    optional format args
     */
    public static void error(@NonNull String message, @Nullable Object... args) {
        printer.e(message, args);
    }

    /**
     * Log an info message with optional format args.
     *
     * @param message log message
     * @param args    optional format args
     */
    public static void info(@NonNull String message, @Nullable Object... args) {
        printer.i(message, args);
    }

    /**
     * Log a warning message with optional format args.
     *
     * @param message log message
     * @param args    optional format args
     */
    public static void warn(@NonNull String message, @Nullable Object... args) {
        printer.w(message, args);
    }


    /**
     * Logs a JSON string.
     *
     * @param json The JSON string.
     */
    public static void logJson(@Nullable String json) {
        printer.json(json);
    }

    /**
     * Logs an XML string.
     *
     * @param xml The XML string.
     */
    public static void logXml(@Nullable String xml) {
        printer.xml(xml);
    }

    /**
     * Subclass to choose filtering for Logcat and file output; init reads the fields once.
     */
    public static abstract class LogConfig {
        public boolean enabled; //indicate if 'enabled' or 'disabled' for this config
        public String logFolder; // set the path for log folder

        @Nullable
        public String tag; // set global tag for every log message
        public long maxFileSize;

        //Console log options
        public abstract boolean isLoggable(int priority, @Nullable String tag);

        //File log options 
        public abstract boolean shouldLog(int priority, @Nullable String tag, @NonNull String msg);
    }

    /**
     * Each call registers its adapters again through addAdapter; call clear first when
     * reconfiguring.
     */
    public static void init(@NonNull LogConfig config) {
        Preconditions.checkNotNull(config);

        // Setup LogCat adapter with config
        addAdapter(new com.orhanobut.logger.AndroidLogAdapter(LogcatStrategy.builder().tag(config.tag).build()) {
            @Override
            public boolean isLoggable(int priority, @Nullable String tag) {
                // Console output is filtered by config.isLoggable. It is asked per message, so a
                // subclass may change its answer at runtime.
                return config.isLoggable(priority, tag);
            }

            @Override
            public void log(int priority, @Nullable String tag, @NonNull String message) {
                super.log(priority, tag, message);
            }
        });

        // Setup Disk adapter with config
        if (config.logFolder != null) {
            // Recorded so isFileLoggingEnabled reflects the configured folder.
            globalTag = config.logFolder;
            addAdapter(new com.orhanobut.logger.DiskLogAdapter(FileStrategy.builder().tag(config.tag).folder(globalTag).build()) {
                @Override
                public void log(int priority, @Nullable String tag, @NonNull String message) {
                    // File output is filtered separately by shouldLog, so console and file can
                    // keep different levels.
                    if (config.shouldLog(priority, tag, message)) {
                        super.log(priority, tag, message);
                    }
                }
            });
        }

        // Register the printer when enabled
        if (config.enabled) {
            // Adapters are added regardless of enabled; it only decides whether the printer is
            // passed to com.orhanobut.logger.Logger.printer.
            com.orhanobut.logger.Logger.printer(printer);
        }

    }
}
