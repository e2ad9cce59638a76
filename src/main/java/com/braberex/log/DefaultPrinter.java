/*
 * Every public logging call funnels into the private log. That method takes and clears the
 * thread's pending tag, applies String.format only when arguments are given, and passes the text
 * to the synchronized public log. The public log attaches any stack trace, replaces empty text and
 * offers the result to the adapter list filled by addAdapter. json and xml reformat their input
 * and then reuse d or e, so the pretty text goes down the same path.
 */
package com.braberex.log;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.orhanobut.logger.LogAdapter;
import com.orhanobut.logger.Printer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * The printer Logger starts with: formats each message (format args, objects, throwables, JSON,
 * XML) and hands it to every adapter that accepts its priority and tag. A tag set through t()
 * applies to the next message on the same thread only.
 */
class DefaultPrinter implements Printer {

    /**
     * Spaces per nesting level in json output.
     */
    private static final int JSON_INDENT = 2;

    /**
     * Kept per thread, so a tag set on one thread never labels another thread's message.
     */
    private final ThreadLocal<String> localTag = new ThreadLocal<>();
    private final List<LogAdapter> logAdapters = new ArrayList<>();

    @Override
    public Printer t(String tag) {
        // A null tag leaves any tag already pending in place.
        if (tag != null) {
            localTag.set(tag);
        }
        return this;
    }

    @Override
    public void d(@NonNull String message, @Nullable Object... args) {
        log(Log.DEBUG, null, message, args);
    }

    @Override
    public void d(@Nullable Object object) {
        // No arguments follow, so the text from toString is logged as is and a '%' in it never
        // reaches String.format.
        log(Log.DEBUG, null, toString(object));
    }

    @Override
    public void e(@NonNull String message, @Nullable Object... args) {
        e(null, message, args);
    }

    @Override
    public void e(@Nullable Throwable throwable, @NonNull String message, @Nullable Object... args) {
        log(Log.ERROR, throwable, message, args);
    }

    @Override
    public void w(@NonNull String message, @Nullable Object... args) {
        log(Log.WARN, null, message, args);
    }

    @Override
    public void i(@NonNull String message, @Nullable Object... args) {
        log(Log.INFO, null, message, args);
    }

    @Override
    public void v(@NonNull String message, @Nullable Object... args) {
        log(Log.VERBOSE, null, message, args);
    }

    @Override
    public void wtf(@NonNull String message, @Nullable Object... args) {
        log(Log.ASSERT, null, message, args);
    }

    /**
     * Pretty-prints a JSON object or array; anything else is logged as an error.
     */
    @Override
    public void json(@Nullable String json) {
        // Whitespace-only input counts as empty and is logged at debug level, not as an error.
        if (json == null || json.trim().isEmpty()) {
            d("Empty/Null json content");
            return;
        }
        try {
            json = json.trim();
            if (json.startsWith("{")) {
                // toString(2) indents by two spaces, e.g. {"a":1} becomes three lines with "a": 1
                // in the middle.
                d(new JSONObject(json).toString(JSON_INDENT));
            } else if (json.startsWith("[")) {
                d(new JSONArray(json).toString(JSON_INDENT));
            } else {
                // Any other first character, such as a quote or a digit, is rejected without
                // parsing.
                e("Invalid Json");
            }
        } catch (JSONException e) {
            e("Invalid Json");
        }
    }

    @Override
    public void xml(@Nullable String xml) {
        if (xml == null || xml.isEmpty()) {
            d("Empty/Null xml content");
            return;
        }
        try {
            Source xmlInput = new StreamSource(new StringReader(xml));
            StreamResult xmlOutput = new StreamResult(new StringWriter());
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            transformer.transform(xmlInput, xmlOutput);
            // A line break is inserted after the first '>', which is the end of the XML
            // declaration when the transformer writes one, so the root element starts on its own
            // line.
            d(xmlOutput.getWriter().toString().replaceFirst(">", ">\n"));
        } catch (TransformerException e) {
            e("Invalid xml");
        }
    }

    @Override
    public synchronized void log(int priority, @Nullable String tag, @Nullable String message,
                                 @Nullable Throwable throwable) {
        // With both a message and a throwable the result is "message : trace"; with only a
        // throwable it is the trace alone.
        if (throwable != null && message != null) {
            message += " : " + Log.getStackTraceString(throwable);
        }
        if (throwable != null && message == null) {
            message = Log.getStackTraceString(throwable);
        }
        // Adapters never receive null or empty text.
        if (message == null || message.isEmpty()) {
            message = "Empty/NULL log message";
        }
        // Each adapter filters by priority and tag on its own; with no adapters the message is
        // dropped.
        for (LogAdapter adapter : logAdapters) {
            if (adapter.isLoggable(priority, tag)) {
                adapter.log(priority, tag, message);
            }
        }
    }

    @Override
    public void clearLogAdapters() {
        logAdapters.clear();
    }

    @Override
    public void addAdapter(@NonNull LogAdapter adapter) {
        logAdapters.add(Preconditions.checkNotNull(adapter));
    }

    private synchronized void log(int priority, @Nullable Throwable throwable, @NonNull String msg,
                                  @Nullable Object... args) {
        // The tag is removed before formatting, so even a message whose format fails uses it up.
        String tag = localTag.get();
        if (tag != null) {
            localTag.remove();
        }
        // With no arguments the text is taken literally; ("id=%d", 5) becomes "id=5".
        String message = args == null || args.length == 0 ? msg : String.format(msg, args);
        log(priority, tag, message, throwable);
    }

    /**
     * Arrays print their elements instead of a type and hash. Object[] goes through deepToString
     * so nested arrays expand, and double[] is the one primitive array type left for the last
     * line.
     */
    private static String toString(Object object) {
        if (object == null) {
            return "null";
        }
        if (!object.getClass().isArray()) {
            return object.toString();
        }
        if (object instanceof Object[]) {
            return Arrays.deepToString((Object[]) object);
        }
        if (object instanceof int[]) {
            return Arrays.toString((int[]) object);
        }
        if (object instanceof long[]) {
            return Arrays.toString((long[]) object);
        }
        if (object instanceof byte[]) {
            return Arrays.toString((byte[]) object);
        }
        if (object instanceof boolean[]) {
            return Arrays.toString((boolean[]) object);
        }
        if (object instanceof char[]) {
            return Arrays.toString((char[]) object);
        }
        if (object instanceof short[]) {
            return Arrays.toString((short[]) object);
        }
        if (object instanceof float[]) {
            return Arrays.toString((float[]) object);
        }
        return Arrays.toString((double[]) object);
    }
}
