/*
 * Describes one image load as a mutable set of options: source, target view, sizes, resources,
 * animations, bitmap and cache settings, plus Glide types and callbacks. Every setter stores its
 * value and returns the same object, so options can be chained. Most getters return the stored
 * value, but getContext, getWidth and getHeight fill in a missing value on read and write it back
 * into the field.
 */
package com.quararen.cache.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Animation;

import com.quararen.cache.LoadCallback;

import java.io.File;

/**
 * Package-private, so only classes in the config package can create or read one.
 */
class LoadRequest {

    private Context context;
    private boolean skipCache;
    private String url;
    private float sizeMultiplier;
    private String tag;
    private File cacheFile;

    private int quality;
    private String name;
    private String mimeType;

    private String authority;

    private boolean memoryOnly;

    private View target;
    /**
     * A value of -1 means unset and is returned unchanged; 0 asks getWidth and getHeight to derive
     * a size from the target view or the screen.
     */
    private int width = -1;
    private int height = -1;
    /**
     * Unlike width and height, these are never derived, so -1 stays -1 until a setter changes it.
     */
    private int maxWidth = -1;
    private int maxHeight = -1;

    private int placeholderRes;
    private int errorRes;
    private int fallbackRes;

    private Animation animation;
    private ViewPropertyAnimator viewAnimation;
    private int fadeDuration;

    private int retries;
    private int timeout;

    /**
     * Defaults unless overridden: PNG output, RGB_565 bitmaps, CachePolicy.ALL, and CENTER_CROP
     * for both the scale type and the transform.
     */
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    private Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;

    private CachePolicy cachePolicy = CachePolicy.ALL;

    private ScaleType scaleType = ScaleType.CENTER_CROP;
    private ImageTransform transform = ImageTransform.CENTER_CROP;

    //context
    public Context getContext() {
        // Falls back to CacheConfig.appContext; while that is still null the field stays null and
        // is checked again on the next call, and once a non-null value is found it is stored.
        if (context == null) {
            context = CacheConfig.appContext;
        }
        return context;
    }
    public LoadRequest setContext(Context context) {
        this.context = context;
        return this;
    }

    //skipCache
    public boolean isSkipCache() {
        return skipCache;
    }
    public LoadRequest setSkipCache(boolean skipCache) {
        this.skipCache = skipCache;
        return this;
    }

    //url
    public String getUrl() {
        return url;
    }

    public LoadRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    //sizeMultiplier
    public float getSizeMultiplier() {
        // Defaults to 0.0f until set; this class does not use it in any calculation.
        return sizeMultiplier;
    }
    public LoadRequest setSizeMultiplier(float sizeMultiplier) {
        this.sizeMultiplier = sizeMultiplier;
        return this;
    }

    //tag
    public String getTag() {
        return tag;
    }
    public LoadRequest setTag(String tag) {
        this.tag = tag;
        return this;
    }

    //cacheFile
    public File getCacheFile() {
        return cacheFile;
    }

    public LoadRequest setCacheFile(File cacheFile) {
        this.cacheFile = cacheFile;
        return this;
    }

    //quality
    public int getQuality() {
        // A plain int defaulting to 0, unlike CacheConfig.quality, which is a QualityLevel.
        return quality;
    }

    public LoadRequest setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    //name
    public String getName() {
        return name;
    }

    public LoadRequest setName(String name) {
        this.name = name;
        return this;
    }

    //mimeType
    public String getMimeType() {
        return mimeType;
    }
    public LoadRequest setMimeType(String mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    //authority
    public String getAuthority() {
        return authority;
    }
    public LoadRequest setAuthority(String authority) {
        this.authority = authority;
        return this;
    }

    //memoryOnly
    public boolean isMemoryOnly() {
        return memoryOnly;
    }
    public LoadRequest setMemoryOnly(boolean memoryOnly) {
        this.memoryOnly = memoryOnly;
        return this;
    }

    //target
    public View getTarget() {
        return target;
    }
    public LoadRequest setTarget(View target) {
        this.target = target;
        return this;
    }

    //width
    public int getWidth() {
        // Only a width of exactly 0 is resolved. The target's measured width is tried first, and
        // if that is still 0, because there is no target or the view has not been measured,
        // CacheConfig.getTargetWidth is used. For example, setWidth(0) on an unmeasured view in
        // portrait on a 1080 by 1920 display yields 1080. The result is written back, so later
        // calls skip the lookup even after the view is laid out.
        if(width == 0){
            if(target != null) {
                width = target.getMeasuredWidth();
            }
            if(width == 0) {
                width = CacheConfig.getTargetWidth();
            }
        }
        return width;
    }
    public LoadRequest setWidth(int width) {
        this.width = width;
        return this;
    }

    //height
    public int getHeight() {
        // Follows the same rule as getWidth, using the measured height and
        // CacheConfig.getTargetHeight; on the same display in portrait it yields 1920.
        if(height == 0){
            if(target != null) {
                height = target.getMeasuredHeight();
            }
            if(height == 0) {
                height = CacheConfig.getTargetHeight();
            }
        }
        return height;
    }
    public LoadRequest setHeight(int height) {
        this.height = height;
        return this;
    }

    //maxWidth
    public int getMaxWidth() {
        return maxWidth;
    }

    public LoadRequest setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    //maxHeight
    public int getMaxHeight() {
        return maxHeight;
    }
    public LoadRequest setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    //placeholderRes
    public int getPlaceholderRes() {
        // Like the other resource-id fields, this stays 0 until set.
        return placeholderRes;
    }
    public LoadRequest setPlaceholderRes(int placeholderRes) {
        this.placeholderRes = placeholderRes;
        return this;
    }

    //errorRes
    public int getErrorRes() {
        return errorRes;
    }

    public LoadRequest setErrorRes(int errorRes) {
        this.errorRes = errorRes;
        return this;
    }

    //fallbackRes
    public int getFallbackRes() {
        return fallbackRes;
    }
    public LoadRequest setFallbackRes(int fallbackRes) {
        this.fallbackRes = fallbackRes;
        return this;
    }

    //animation
    public Animation getAnimation() {
        return animation;
    }

    public LoadRequest setAnimation(Animation animation) {
        this.animation = animation;
        return this;
    }

    //viewAnimation
    public ViewPropertyAnimator getViewAnimation() {
        return viewAnimation;
    }
    public LoadRequest setViewAnimation(ViewPropertyAnimator viewAnimation) {
        this.viewAnimation = viewAnimation;
        return this;
    }

    //fadeDuration
    public int getFadeDuration() {
        return fadeDuration;
    }
    public LoadRequest setFadeDuration(int fadeDuration) {
        this.fadeDuration = fadeDuration;
        return this;
    }

    //retries
    public int getRetries() {
        // Retries and timeout are only stored here; both default to 0, and no range check is
        // applied.
        return retries;
    }
    public LoadRequest setRetries(int retries) {
        this.retries = retries;
        return this;
    }

    //timeout
    public int getTimeout() {
        return timeout;
    }
    public LoadRequest setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    //compressFormat
    public Bitmap.CompressFormat getCompressFormat() {
        return compressFormat;
    }
    public LoadRequest setCompressFormat(Bitmap.CompressFormat compressFormat) {
        this.compressFormat = compressFormat;
        return this;
    }

    //bitmapConfig
    public Bitmap.Config getBitmapConfig() {
        return bitmapConfig;
    }
    public LoadRequest setBitmapConfig(Bitmap.Config bitmapConfig) {
        this.bitmapConfig = bitmapConfig;
        return this;
    }

    //cachePolicy
    public CachePolicy getCachePolicy() {
        return cachePolicy;
    }
    public LoadRequest setCachePolicy(CachePolicy cachePolicy) {
        this.cachePolicy = cachePolicy;
        return this;
    }

    //scaleType
    public ScaleType getScaleType() {
        return scaleType;
    }
    public LoadRequest setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    //transform
    public ImageTransform getTransform() {
        return transform;
    }
    public LoadRequest setTransform(ImageTransform transform) {
        this.transform = transform;
        return this;
    }

    //diskStrategy
    public com.bumptech.glide.load.resource.bitmap.BitmapTransformation getDiskStrategy() {
        // Typed as Glide's BitmapTransformation; the backing field is declared below the
        // accessors, which Java allows for fields.
        return diskStrategy;
    }
    public LoadRequest setDiskStrategy(com.bumptech.glide.load.resource.bitmap.BitmapTransformation diskStrategy) {
        this.diskStrategy = diskStrategy;
        return this;
    }

    //listener
    public LoadCallback getListener() {
        // The LoadCallback set here receives either the Bitmap or the failure.
        return listener;
    }
    public LoadRequest setListener(LoadCallback listener) {
        this.listener = listener;
        return this;
    }

    //resultCallback
    public ResultCallback getResultCallback() {
        return resultCallback;
    }
    public LoadRequest setResultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
        return this;
    }

    private com.bumptech.glide.load.resource.bitmap.BitmapTransformation diskStrategy;

    private LoadCallback listener;

    private ResultCallback resultCallback;

    /**
     * Lets a caller receive the Glide RequestOptions through onResult.
     */
    public interface ResultCallback{
        void onResult(com.bumptech.glide.request.RequestOptions result);
    }
}
