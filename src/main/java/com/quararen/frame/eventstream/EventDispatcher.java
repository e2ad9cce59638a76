/*
 * Delivers an event through an activity's handlers: first the activity, then the views in its
 * window along with the fragments whose root views sit in that tree, then any fragments left over.
 * Each target gets the event through EventNode.onEvent or its delegate, or else through reflected
 * handler methods from createReceiver. The activity is held weakly, so a push made after it is
 * collected is dropped with a warning.
 */
package com.quararen.frame.eventstream;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import com.quararen.util.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * EventDispatcher
 */
public class EventDispatcher {

    private WeakReference<Activity> activityRef;

    public EventDispatcher(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("Empty host");
        }
        activityRef = new WeakReference<>(activity);
    }

    /**
     * push事件
     * @param event event
     */
    public boolean push(Event event) {
        if (!isAlive()) {
            Logger.w("event-stream", "Attached activity has been recycled, when push event from [" + event.getStackTraceText() + "]");
            return false;
        }
        receive(event);
        return true;
    }

    public void receive(Event event) {
        if (!isAlive()) {
            Logger.w("event-stream", "Attached activity has been recycled, when receive event from [" + event.getStackTraceText() + "]");
            return;
        }
        Activity activity = activityRef.get();
        // If the activity consumes the event, nothing else sees it.
        if (!dispatchTo(activity, event)) {
            // Fragments grouped by their root view
            Map<View, List<Fragment>> map = new HashMap<View, List<Fragment>>();
            // Collects fragments from the support manager and every nested child manager, grouped
            // by root view; a plain Activity leaves the map empty.
            if (activity instanceof FragmentActivity) {
                FragmentActivity fragmentActivity = ((FragmentActivity) activity);
                collectFragments(fragmentActivity.getSupportFragmentManager(), map);
            }
            dispatchToViews(activity.getWindow().getDecorView(), event, map);
            // Groups still in the map were not met during the view walk, for example viewless
            // fragments under the null key; they still get the event, and only groups with a
            // non-null view are logged as errors.
            for (Map.Entry<View, List<Fragment>> entry : map.entrySet()) {
                if (entry.getKey() != null) {
                    Logger.e("event-tree", "Having non-empty fragment after event dispatch, view is==>" + entry.getKey());
                }
                // Dispatch it to fragments
                List<Fragment> frags = entry.getValue();
                for (Fragment fragment : frags) {
                    if (dispatchTo(fragment, event)) {
                        break;
                    }
                }
            }
        }
    }

    private void dispatchToViews(View rootView, Event event, Map<View, List<Fragment>> map) {
        // A fragment group is removed when its root view is reached, so it is offered the event
        // once and left out of the leftover pass; within a group, the first fragment that returns
        // true stops the rest.
        if (map != null && map.containsKey(rootView)) {
            List<Fragment> list = map.remove(rootView);
            for (Fragment fragment : list) {
                if (dispatchTo(fragment, event)) {
                    break;
                }
            }
        }
        if (rootView instanceof ViewGroup) {
            // When one child consumes the event, only the descent into that child stops; later
            // siblings are still offered the event.
            for (int index = 0; index < ((ViewGroup) rootView).getChildCount(); ++index) {
                View child = ((ViewGroup) rootView).getChildAt(index);
                // A child that consumed the event is not descended into
                if (!dispatchTo(child, event)) {
                    dispatchToViews(child, event, map);
                }
            }
        }
    }

    protected EventReceiver createReceiver(Object target) {
        return new EventReceiver(target);
    }

    private boolean dispatchTo(Object target, Event event) {
        // Classes from platform packages are skipped and count as not consuming.
        if (target.getClass().getName().startsWith("android") || target.getClass().getName().startsWith("com.android")) {
            return false;
        }
        if (target instanceof EventNode) {
            if (((EventNode) target).onEvent(event)) {
                return true;
            } else {
                // When onEvent declines, a non-null delegate other than the target takes over
                // completely, and the target's own handler methods are not tried.
                Object delegate = ((EventNode) target).getDelegatedNode();
                // 此处可能会有死循环，需要使用者传入合理对象
                if (delegate != null && delegate != target) {
                    return dispatchTo(delegate, event);
                }
                return createReceiver(target).dispatch(event);
            }
        } else {
            EventReceiver receiver = createReceiver(target);
            return receiver.dispatch(event);
        }
    }


    /**
     * Walks depth first and adds each fragment before its children; fragments that share a root
     * view stay in manager order within one list.
     */
    private void collectFragments(FragmentManager fragmentManager, Map<View, List<Fragment>> map) {
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments == null || fragments.size() <= 0) {
            return;
        }
        for (Fragment fragment : fragments) {
            // Fragments without a view all share the null key, so they form one group.
            List<Fragment> frags = map.get(fragment.getView());
            if (frags == null) {
                frags = new ArrayList<Fragment>();
                frags.add(fragment);
            } else {
                frags.add(fragment);
            }
            map.put(fragment.getView(), frags);
            collectFragments(fragment.getChildFragmentManager(), map);
        }
    }

    private boolean isAlive() {
        return activityRef.get() != null;
    }
}
