/*
 * Runtime-retained method annotation that pairs a required event name with a group defaulting to
 * event_group_global.
 */
package com.quararen.frame.eventstream.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {

    String name();

    String group() default "event_group_global";

}
