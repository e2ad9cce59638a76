package com.quararen.cache;

import android.app.Fragment;
import android.content.Context;
import android.view.View;

import com.quararen.cache.target.LoadTarget;
import com.quararen.cache.config.CacheConfig;
import com.quararen.cache.config.ImageRequest;

public class CacheFacade {

    /**
     * Public and mutable. It is read only when the one-argument initialize runs, so change it
     * before that call.
     */
    public static int defaultSize = 250;

    /**
     * Initialize the cache with default configuration.
     */
    public static void initialize(Context context) {
        // The application context is stored globally in CacheConfig.appContext, so an Activity
        // passed here is not kept alive by the cache.
        initialize(context.getApplicationContext(), new CacheConfig.Builder()
                .setMaxWidth(defaultSize)
                .setMaxHeight(100)
                .setMinFreeMemory(1024L));
    }

    /**
     * Initialize the cache with custom configuration.
     */
    public static void initialize(Context context, CacheConfig.Builder config) {
        // Must run before any request that measures size, because CacheConfig.getTargetWidth and
        // getTargetHeight read appContext and the screen size stored here.
        CacheConfig.init(context, config);
    }

    /**
     * Get the image loader.
     */
    public static ImageLoader getLoader() {
        // Creates the default loader on first use, even if initialize was never called.
        return CacheConfig.getLoader();
    }

    /**
     * Create an image request builder.
     */
    public static ImageRequest.Builder with(Context context) {
        return new ImageRequest.Builder(context);
    }

    /**
     * Create an image request builder.
     */
    public static ImageRequest.Builder with(Fragment fragment) {
        // The fragment must be attached. getActivity returns null otherwise, and the builder then
        // gets a null context.
        return new ImageRequest.Builder(fragment.getActivity());
    }

    /**
     * Create an image request builder.
     */
    public static ImageRequest.Builder with(android.support.v4.app.Fragment fragment) {
        // Same rule as the platform fragment: call this only while the fragment is attached.
        return new ImageRequest.Builder(fragment.getActivity());
    }

    /**
     * Create an image request builder.
     */
    public static ImageRequest.Builder with(View view) {
        // Uses the view's own context, which may be an Activity rather than the application.
        return new ImageRequest.Builder(view.getContext());
    }

    /**
     * Pass the max size on to the loader.
     */
    public static void setMaxSize(int maxRequests) {
        // The value is forwarded unchanged. Its meaning is decided by the loader implementation.
        getLoader().setMaxSize(maxRequests);
    }

    /**
     * Resume all requests.
     */
    public static void resumeRequests() {
        // Pairs with pauseRequests, which also goes to the single shared loader, so the pause and
        // resume affect all callers.
        getLoader().resumeRequests();
    }

    /**
     * Pause all requests.
     */
    public static void pauseRequests() {
        getLoader().pauseRequests();
    }

    /**
     * Load the given model.
     */
    public static <T> void load(T model) {
        getLoader().load(model);
    }

    /**
     * Preload the given model.
     */
    public static <T> void preload(T model) {
        getLoader().preload(model);
    }

    /**
     * Cancel any pending request into the given view.
     */
    public static void clear(View view) {
        getLoader().clear(view);
    }

    /**
     * Clear the memory cache.
     */
    public static void clearMemory() {
        getLoader().clearMemory();
    }

    /**
     * Clear the disk cache.
     */
    public static void clearDiskCache() {
        getLoader().clearDiskCache();
    }

    /**
     * Set a custom load target.
     */
    public static void setTarget(LoadTarget target) {
        getLoader().setTarget(target);
    }
}
