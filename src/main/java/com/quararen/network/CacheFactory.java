/*
 * Creates an OkHttp disk cache in the given directory, capped at 10 MiB (10,485,760 bytes).
 */
package com.quararen.network;

import java.io.File;

import okhttp3.Cache;

public class CacheFactory {
    private static final long MAX_SIZE = 10 * 1024 * 1024;

    public static Cache create(String dir) {
        return new Cache(new File(dir), MAX_SIZE);
    }
}
