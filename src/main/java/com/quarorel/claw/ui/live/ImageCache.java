/*
 * Process-wide singleton with two unrelated caches. One is a Glide LruBitmapPool sized once from
 * MemorySizeCalculator. The other is a synchronized map from a directory path to a path.
 */
package com.quarorel.claw.ui.live;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;

import java.util.HashMap;
import java.util.Map;

public class ImageCache {

    private static ImageCache instance;
    /**
     * Static and built on the first getBitmapPool call. The size comes from that call's Context,
     * and later contexts are ignored.
     */
    private static com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool bitmapPool;
    private Map<String, String> cache = new HashMap<>();

    private ImageCache() {
    }

    public static ImageCache getInstance() {
        if (instance == null) {
            instance = new ImageCache();
        }
        return instance;
    }

    public com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool getBitmapPool(Context context) {
        if (bitmapPool == null) {
            MemorySizeCalculator.Builder calculator = new MemorySizeCalculator.Builder(context);
            int maxBmpSize = calculator.build().getBitmapPoolSize();
            bitmapPool = new com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool(maxBmpSize);
        }
        return bitmapPool;
    }

    /**
     * Synchronized so concurrent callers don't corrupt the HashMap. Putting an existing key
     * replaces its path.
     */
    public synchronized void put(String dirPath, String path) {
        cache.put(dirPath, path);
    }

    public synchronized String get(String dirPath) {
        // An absent key returns null.
        if (cache.containsKey(dirPath)) {
            return cache.get(dirPath);
        } else {
            return null;
        }
    }

}
