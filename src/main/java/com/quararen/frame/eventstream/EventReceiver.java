/*
 * Finds and invokes, by reflection, the handler method a target has for an event. Handlers are
 * matched through Subscribe annotations or the toEvent hook, and the results are cached per class,
 * so each class is scanned only once. A handler's boolean result tells whether it consumed the
 * event.
 */
package com.quararen.frame.eventstream;

import com.quararen.frame.eventstream.annotation.Subscribe;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * EventReceiver
 */
class EventReceiver {

    Object target;

    EventReceiver(Object target) {
        this.target = target;
    }


    /**
     * For each class, maps an event's hashCode to its handler; lookup never compares group and
     * tag, so two events with equal hashes share one entry, and the method scanned later wins.
     */
    private static final Map<Class, Map<Integer, Method>> methodCache = new HashMap<>();

    private Method findMethod(Event event) {
        Method method;
        Class c = target.getClass();
        if (methodCache.containsKey(c)) {
            method = methodCache.get(c).get(event.hashCode());
        } else {
            methodCache.put(c, new HashMap<Integer, Method>());
            // getMethods covers public methods only, inherited ones included; bridge and synthetic
            // copies are skipped so that a declared handler is not registered twice.
            for (Method eachMethod : c.getMethods()) {
                if (eachMethod.isBridge() || eachMethod.isSynthetic()) {
                    continue;
                }
                Set<Event> receiver = new HashSet<>();
                Subscribe annotation = eachMethod.getAnnotation(Subscribe.class);
                if (annotation != null) {
                    receiver.add(new Event(annotation.group(), annotation.name()));
                }
                Event annotatedEvent = toEvent(eachMethod);
                if (annotatedEvent != null) {
                    receiver.add(annotatedEvent);
                }
                if (receiver.size() == 0) {
                    continue;
                } else {
                    for (Event e : receiver) {
                        methodCache.get(c).put(e.hashCode(), eachMethod);
                    }
                }
            }
            method = methodCache.get(c).get(event.hashCode());
        }
        return method;
    }

    protected Event toEvent(Method r) {
        return null;
    }

    boolean dispatch(Event event) {
        Method method = findMethod(event);
        if (method != null) {
            try {
                Class<?>[] paramTypes = method.getParameterTypes();
                // A handler takes either no parameters or the event, and it must return boolean;
                // any failure, a wrong signature included, is printed and reported as not
                // consumed.
                if (paramTypes == null || paramTypes.length == 0) {
                    return (boolean) method.invoke(target);
                } else {
                    return (boolean) method.invoke(target, event);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof EventReceiver)) {
            return false;
        }
        return target.equals(((EventReceiver) o).target);
    }

    @Override
    public int hashCode() {
        return target.hashCode();
    }
}
