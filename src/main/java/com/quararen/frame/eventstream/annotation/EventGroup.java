/*
 * Runtime-retained method annotation carrying a group name that falls back to event_group_global
 * when left unset.
 */
package com.quararen.frame.eventstream.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventGroup {
    String group() default "event_group_global";
}
