/*
 * Delivers posted events to subscribers, each held as an EventHandler. Registered objects are
 * scanned by reflection for public @Subscribe methods with one parameter, and an event reaches the
 * method whose parameter type equals the event's exact class. post copies the subscriber list
 * under the lock and hands delivery to TaskScheduler as one task, so handlers run in that task,
 * not inside the post call. handlersByTarget maps each registered object to its handler so it can
 * be removed later.
 */
package com.braberex.socket.connection;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

class EventBus {
    private static String TAG = "MethodHandlerManager";
    /**
     * Guarded by lock; registration order is the delivery order.
     */
    private static List<EventHandler> subscribers = new LinkedList<>();
    private static Map<Object, EventHandler> handlersByTarget = new HashMap<>();
    private static final Object lock = new Object();

    public static void register(EventHandler handler) {
        if (handler != null) {
            synchronized (lock) {
                // contains goes through MethodHandler.equals, so a second handler of the same
                // class for the same target is not added.
                if (!subscribers.contains(handler)) {
                    subscribers.add(handler);
                }
            }
        }
    }

    public static void unregister(EventHandler handler) {
        synchronized (lock) {
            subscribers.remove(handler);
        }
    }

    public static void registerObject(Object target) {
        if (target != null) {
            // Any earlier handler for this target is dropped first, so registering again replaces
            // it, for example when switching from filtered to unfiltered delivery.
            unregisterObject(target);

            EventHandler handler = new MethodHandler(target);
            handlersByTarget.put(target, handler);
            register(handler);
        }
    }

    public static void unregisterObject(Object target) {
        // remove returns null for an unknown target, and unregister(null) then removes nothing
        // because register never adds null.
        unregister(handlersByTarget.remove(target));
    }

    /**
     * 根据OwnerId做过滤同一类型的消息
     */
    public static void registerObjectWithOwnerId(Object target, int ownerId) {
        // No null check here: a null target makes the MethodHandler constructor throw
        // NullPointerException.
        unregisterObject(target);
        EventHandler handler = new FilteredMethodHandler(target, ownerId);
        handlersByTarget.put(target, handler);
        register(handler);
    }

    /**
     * 根据OwnerId做过滤同一类型的消息
     */
    public static void registerObjectFiltered(Object target, int ownerId, Set<Class<?>> filters) {
        unregisterObject(target);
        EventHandler handler = new FilteredMethodHandler(target, ownerId, filters);
        handlersByTarget.put(target, handler);
        register(handler);
    }

    public static void post(final Object event) {
        synchronized (lock) {
            // Snapshot of the subscribers: handlers added after this call miss the event, and
            // handlers removed after it still receive it.
            final LinkedList<EventHandler> handlers = new LinkedList<>(subscribers);
            TaskScheduler.post(new TaskScheduler.Task() {
                @Override
                public void run() {
                    for (EventHandler handler : handlers) {
                        handler.onEvent(event);
                    }
                }
            });
        }

    }

    public interface EventHandler {
        void onEvent(Object event);
    }

    private static class MethodHandler implements EventHandler {
        private HashMap<Class, Method> methodsByType = new HashMap<>();
        private Object target;

        /**
         * getMethods returns public methods only, including inherited ones. An annotated method
         * with zero or several parameters throws RuntimeException and aborts the registration.
         * When two methods take the same parameter type, the one that comes later in the array
         * replaces the earlier one.
         */
        public MethodHandler(Object target) throws RuntimeException {
            this.target = target;
            Method[] methods = target.getClass().getMethods();
            for (Method method : methods) {
                Subscribe annotation = method.getAnnotation(Subscribe.class);
                if (annotation != null) {
                    java.lang.annotation.Annotation[] annotations = method.getAnnotations();
                    java.lang.annotation.Annotation[] annotations1 = method.getDeclaredAnnotations();
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    if (parameterTypes != null && parameterTypes.length > 0 && parameterTypes.length <= 1) {
                        methodsByType.put(parameterTypes[0], method);
                    } else {
                        throw new RuntimeException("Wrong Handler Parameters, parameter size can only be 1");
                    }
                }
            }
        }

        @Override
        public void onEvent(Object event) {
            // Lookup uses the event's exact class, so a method that takes a superclass or Object
            // is not called for subclass events. A null event throws NullPointerException here.
            Method method = methodsByType.get(event.getClass());
            if (method != null) {
                try {
                    // An exception thrown inside the subscriber arrives wrapped in
                    // InvocationTargetException and is only logged, so the remaining handlers in
                    // the snapshot still run.
                    method.invoke(target, event);
                } catch (Exception e) {
                    Logger.warnWithCause(TAG, "invoke failed: target = " + target.getClass().getSimpleName() + " ,cause: " + e.getCause() + " ,packet = " + event, e);
                }
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Comparing getClass makes a FilteredMethodHandler and a plain MethodHandler for the
            // same target unequal.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            MethodHandler that = (MethodHandler) o;

            return target.equals(that.target);

        }

        @Override
        public int hashCode() {
            return target.hashCode();
        }
    }

    /**
     * Adds an owner check on top of type dispatch: an event is passed on only when its owid field
     * is absent or 0, equals this ownerId, or its class is in allowedTypes.
     */
    private static class FilteredMethodHandler extends MethodHandler {
        private final int ownerId;
        private final Set<Class<?>> allowedTypes;

        public FilteredMethodHandler(Object target, int ownerId) {
            super(target);
            this.ownerId = ownerId;
            this.allowedTypes = null;
        }

        public FilteredMethodHandler(Object target, int ownerId, Set<Class<?>> filters) {
            super(target);
            this.ownerId = ownerId;
            this.allowedTypes = filters;
        }

        @Override
        public void onEvent(Object event) {
            Integer owid = null;
            try {
                // getDeclaredField looks only at the event's own class, not its superclasses. A
                // missing field or a non-Integer value is swallowed and leaves owid null, which
                // lets the event through.
                owid = (Integer) readField(event, "owid");
            } catch (Throwable e) {
            }
            boolean noOwnerId = owid == null || owid == 0;
            boolean typeAllowed = allowedTypes != null && allowedTypes.contains(event.getClass());
            // Example with ownerId 5: an owid of 5, 0 or none is delivered. An owid of 7 is
            // dropped unless the event's class is in allowedTypes.
            if (noOwnerId || owid.equals(ownerId) || typeAllowed) {
                super.onEvent(event);
            }
        }

        private Object readField(Object o, String name) throws NoSuchFieldException,
                IllegalAccessException {
            Field field = o.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(o);
        }
    }
}
