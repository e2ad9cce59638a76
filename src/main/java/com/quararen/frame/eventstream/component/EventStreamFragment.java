/*
 * Base fragment that sends events through a dispatcher tied to its host activity. The dispatcher
 * is built lazily through the overridable createEventStreamHelper.
 */
package com.quararen.frame.eventstream.component;

import android.support.v4.app.Fragment;

import com.quararen.frame.eventstream.ActivityEventDispatcher;
import com.quararen.frame.eventstream.Event;
import com.quararen.frame.eventstream.EventNode;
import com.quararen.frame.eventstream.EventDispatcher;

public class EventStreamFragment extends Fragment implements EventNode {

    private EventDispatcher eventStreamHelper;

    @Override
    public Object getDelegatedNode() {
        return null;
    }

    @Override
    public boolean onEvent(Event event) {
        return false;
    }


    /**
     * 处理一个事件
     */
    protected final boolean dispatchEvent(Event event) {
        // Returns false without dispatching while the fragment has no activity; otherwise it
        // returns whatever push reports.
        return getEventStreamHelper() != null && getEventStreamHelper().push(event);
    }

    private EventDispatcher getEventStreamHelper() {
        // With no host activity, no dispatcher can be built, so callers get null and nothing is
        // cached.
        if (getActivity() == null)
            return null;

        if (eventStreamHelper == null) {
            eventStreamHelper = createEventStreamHelper();

            if (eventStreamHelper == null) {
                // Fallback for when createEventStreamHelper is overridden to return null.
                eventStreamHelper = new EventDispatcher(getActivity());
            }

        }
        return eventStreamHelper;
    }

    protected EventDispatcher createEventStreamHelper() {
        return new ActivityEventDispatcher(getActivity());

    }

}
