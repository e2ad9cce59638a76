package com.quararen.cache.config;

/**
 * Prefixes for building asset and resource URIs by string concatenation.
 */
public interface UriConstants {

    /** The path separator. */
    String PATH_SEPARATOR = "/";

    /** The asset uri prefix. */
    String ASSET_PREFIX = "file:///android_asset/";

    /** The resource uri prefix. */
    String RESOURCE_PREFIX = "android.resource://";

    /** The resource raw path. */
    String RAW_PATH = "/raw/";
}
