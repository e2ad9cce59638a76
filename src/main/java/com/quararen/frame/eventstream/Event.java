/*
 * Names an event by a group and a tag and can carry a payload. Equality and hashCode use only the
 * group and the tag, so they act as the lookup key for handlers. When tracing is on, each new
 * event records its creator's stack for log messages.
 */
package com.quararen.frame.eventstream;

import android.text.TextUtils;

/**
 * Event 包含EventGroup和EventTag
 *
 */
public class  Event<T> {

    public static final String GROUP_GLOBAL = "event_group_global";

    private static final String SEPARATOR = "*|*";

    String group;

    String tag;

    T data;

    public Event(String tag) {
        this(GROUP_GLOBAL, tag, null);
    }

    public Event(String group, String tag) {
        this(group, tag, null);
    }

    public Event(String group, String tag, T data) {
        this.group = group;
        this.tag = tag;
        this.data = data;
        // Copies the current thread's stack minus its first three frames.
        if (traceEnabled) {
            try {
                StackTraceElement[] tmp = Thread.currentThread().getStackTrace();
                stackTrace = new StackTraceElement[tmp.length - 3];
                System.arraycopy(tmp, 3, stackTrace, 0, stackTrace.length);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static and read in the constructor, so turning it on or off affects only events created
     * afterwards.
     */
    private static boolean traceEnabled = false;

    StackTraceElement[] stackTrace;

    public static void setTraceEnabled(boolean enabled) {
        traceEnabled = enabled;
    }

    public String getKey() {
        // Yields "" when group or tag is empty; otherwise group "g" and tag "t" give "g*|*t".
        return TextUtils.isEmpty(group) ? "" : TextUtils.isEmpty(tag) ? "" : (group + SEPARATOR + tag);
    }

    public boolean isValid() {
        return !(TextUtils.isEmpty(group) || TextUtils.isEmpty(tag));
    }

    public T getData() {
        return data;
    }

    public String getStackTraceText() {
        if (!traceEnabled) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (StackTraceElement e : stackTrace) {
            builder.append(e.toString() + "\n");
        }
        return builder.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof Event)) {
            return false;
        } else {
            return TextUtils.equals(group, ((Event) o).group) && TextUtils.equals(tag, ((Event) o).tag);
        }
    }

    @Override
    public int hashCode() {
        // Uses the same 31-based hash as String.hashCode over group + "*|*" + tag, so events that
        // are equal by group and tag get the same hash; a null part appears as "null" in the key.
        String key = group + SEPARATOR + tag;
        int hash = 0;
        for (int i = 0; i < key.length(); ++i) {
            char c = key.charAt(i);
            hash = (31 * hash) + c;
        }
        return hash;
    }
}
