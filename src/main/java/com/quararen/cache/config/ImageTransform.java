/*
 * Four image transforms; the constants carry no data beyond their names.
 */
package com.quararen.cache.config;

public enum ImageTransform {
    FIT_CENTER, CENTER_INSIDE, CENTER_CROP, CIRCLE_CROP
}
