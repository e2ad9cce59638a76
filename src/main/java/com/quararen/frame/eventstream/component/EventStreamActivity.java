/*
 * Base activity that turns each lifecycle callback into an ActivityLifecycleEvent and pushes it
 * through a lazily built EventDispatcher. The first push gets the dispatcher from
 * onBuildEventStreamHelper, so subclasses can supply their own. If that hook returns null, a plain
 * EventDispatcher bound to this activity is used instead.
 */
package com.quararen.frame.eventstream.component;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.quararen.frame.eventstream.ActivityEventDispatcher;
import com.quararen.frame.eventstream.Event;
import com.quararen.frame.eventstream.EventNode;
import com.quararen.frame.eventstream.EventDispatcher;

public class EventStreamActivity extends AppCompatActivity implements EventNode {
    private EventDispatcher eventStreamHelper;

    @Override
    public Object getDelegatedNode() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // This event is pushed after super.onCreate, while the other callbacks push before calling
        // super. The first push here also builds and caches the dispatcher.
        pushEvent(new ActivityLifecycleEvent(Lifecycle.Event.ON_CREATE.name()));
    }

    @Override
    protected void onStart() {
        pushEvent(new ActivityLifecycleEvent(Lifecycle.Event.ON_START.name()));
        super.onStart();
    }

    @Override
    protected void onResume() {
        pushEvent(new ActivityLifecycleEvent(Lifecycle.Event.ON_RESUME.name()));
        super.onResume();
    }

    @Override
    protected void onStop() {
        pushEvent(new ActivityLifecycleEvent(Lifecycle.Event.ON_STOP.name()));
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        pushEvent(new ActivityLifecycleEvent(Lifecycle.Event.ON_DESTROY.name()));
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        pushEvent(new ActivityLifecycleEvent(Lifecycle.Event.ON_PAUSE.name()));
        super.onPause();
    }

    @Override
    public boolean onEvent(Event event) {
        return false;
    }

    /**
     * 处理一个事件
     */
    protected final void pushEvent(Event event) {
        getEventStreamHelper().push(event);
    }

    /**
     * Builds the dispatcher once and stores it in the field, so every later push reuses the same
     * instance.
     */
    private EventDispatcher getEventStreamHelper() {
        if (eventStreamHelper == null) {
            eventStreamHelper = onBuildEventStreamHelper();
            //如果在回调中未actual化bus，则使用默认的实例化来代替
            if (eventStreamHelper == null) {
                eventStreamHelper = new EventDispatcher(this);
            }
        }
        return eventStreamHelper;
    }

    /**
     * 重写此方法，来创建一个定制化的bus
     */
    protected EventDispatcher onBuildEventStreamHelper() {
        // The default hook result. An override may return null, because getEventStreamHelper then
        // substitutes a plain EventDispatcher.
        return new ActivityEventDispatcher(this);
    }

    /**
     * 常用事件：activity 生命周期
     */
    public static class ActivityLifecycleEvent extends Event {
        /**
         * All lifecycle events travel under this group, and each event's name is a Lifecycle.Event
         * constant name such as ON_RESUME.
         */
        public static final String GROUP_NAME = "activity_lifecycle";

        public ActivityLifecycleEvent(String name) {
            super(GROUP_NAME, name);
        }
    }

}
