/*
 * Cache policies, each tagged with a private int code from 0 to 4.
 */
package com.quararen.cache.config;

public enum CachePolicy {

    ALL(0),
    NONE(1),
    DATA(2),
    RESOURCE(3),
    AUTOMATIC(4);

    private int value;

    CachePolicy(int value) {
        this.value = value;
    }
}
