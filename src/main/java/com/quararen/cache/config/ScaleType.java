/*
 * Three scale modes, each with a package-visible int code from 1 to 3.
 */
package com.quararen.cache.config;

public enum ScaleType {
    CENTER_CROP(1),
    CENTER_INSIDE(2),
    FIT_CENTER(3);

    int value;

    ScaleType(int value) {
        this.value = value;
    }
}
