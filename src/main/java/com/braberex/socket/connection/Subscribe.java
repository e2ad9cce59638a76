/*
 * Marks public one-argument methods that EventBus calls. Runtime retention lets getAnnotation find
 * it, and the handler lookup uses only its presence, not name or priority.
 */
package com.braberex.socket.connection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.RUNTIME)
public @interface Subscribe {
    String name() default "";

    /**
     * 指定handler优先级，保留字段
     */
    int priority() default 0;
}
