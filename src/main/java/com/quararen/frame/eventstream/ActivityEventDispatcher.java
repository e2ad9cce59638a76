/*
 * Extends the event dispatcher so that handler methods marked with EventGroup also receive events.
 * Each such method answers the event whose group is the annotation's group and whose tag is the
 * fixed TAG, and ActivityEvent builds events that match them.
 */
package com.quararen.frame.eventstream;

import android.app.Activity;

import com.quararen.frame.eventstream.annotation.EventGroup;

import java.lang.reflect.Method;

/**
 * 用于Activity中的事件分发
 *
 */
public class ActivityEventDispatcher extends EventDispatcher {
    public static final String TAG = EventGroup.class.getSimpleName();

    public ActivityEventDispatcher(Activity activity) {
        super(activity);
    }

    public static class ActivityEvent extends Event {
        public ActivityEvent() {
            super(TAG);
        }

        /**
         * The argument becomes the group and TAG becomes the tag, so ActivityEvent("x") reaches
         * methods annotated with group "x".
         */
        public ActivityEvent(String tag) {
            super(tag, TAG);
        }

        public ActivityEvent(String tag, String name, Object data) {
            super(tag, name, data);
        }
    }

    @Override
    protected EventReceiver createReceiver(Object target) {
        return new AnnotatedEventReceiver(target);
    }

    static class AnnotatedEventReceiver extends EventReceiver {
        AnnotatedEventReceiver(Object target) {
            super(target);
        }

        @Override
        protected Event toEvent(Method method) {
            EventGroup ann = method.getAnnotation(EventGroup.class);
            if (ann != null) {
                return new Event(ann.group(), TAG);
            }
            return null;
        }
    }
}
