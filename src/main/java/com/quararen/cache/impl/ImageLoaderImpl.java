/*
 * Turns ImageRequest objects into Glide loads: submit picks a source model, builds RequestOptions
 * from the request, then either decodes a Bitmap for a callback or loads a Drawable into the
 * target view. The callback path is taken when the request is async or has no view, and it uses
 * the request's own callback before the shared loadTarget set by setTarget. The cap set by
 * setMaxSize only applies to requests without both a width and a height. preload and load also
 * accept a Context to pause or resume that page's requests; any other model is fetched into the
 * cache.
 */
package com.quararen.cache.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quararen.cache.ImageLoader;
import com.quararen.cache.LoadCallback;
import com.quararen.cache.config.CacheConfig;
import com.quararen.cache.config.CachePolicy;
import com.quararen.cache.config.ImageRequest;
import com.quararen.cache.target.LoadTarget;
import com.quararen.util.ApplicationHolder;

/**
 * 基于 Glide 的 ImageLoader。Glide 本身的全局配置在应用的 GlideModule 中。
 */
public class ImageLoaderImpl implements ImageLoader {
    /**
     * Fallback receiver on the callback path. If neither it nor the request's callback is set and
     * a view exists, the view path is used instead.
     */
    private LoadTarget loadTarget;
    /** 未指定大小的请求解码的最大边长，0 为不限 */
    private int maxSize;

    /**
     * Prefers the context set in CacheConfig and falls back to the application from
     * ApplicationHolder; used by calls that have no view or page of their own.
     */
    private static Context context() {
        return CacheConfig.appContext != null ? CacheConfig.appContext : ApplicationHolder.getApplication();
    }

    @Override
    public void configure(Context context, CacheConfig.Builder config) {
    }

    @Override
    public void submit(ImageRequest request) {
        // The URL wins. File, file path, content URI and a non-zero resource id are tried in that
        // order, and only while the model is still null. If none is set, the model stays null and
        // is handed to Glide as it is.
        Object model = request.getUrl();
        if (model == null && request.getFile() != null) {
            model = request.getFile();
        } else if (model == null && request.getFilePath() != null) {
            model = new java.io.File(request.getFilePath());
        } else if (model == null && request.getContentUri() != null) {
            model = Uri.parse(request.getContentUri());
        } else if (model == null && request.getResId() != 0) {
            model = request.getResId();
        }
        // Options are built before any load starts, so the listener receives the same options that
        // this request applies.
        RequestOptions options = buildOptions(request);
        if (request.getListener() != null) {
            request.getListener().onComplete(options);
        }
        View view = request.getTarget();
        // Non-null only on the callback path: the request is async or has no view, and either its
        // own callback or loadTarget is set.
        final LoadCallback callback = request.isAsync() || view == null
                ? (request.getCallback() != null ? request.getCallback() : loadTarget) : null;
        if (callback != null) {
            // A non-positive size asks for the original dimension. For example, width 0 and height
            // 200 load the original width at a height of 200.
            int width = request.getTargetWidth() > 0 ? request.getTargetWidth() : Target.SIZE_ORIGINAL;
            int height = request.getTargetHeight() > 0 ? request.getTargetHeight() : Target.SIZE_ORIGINAL;
            // Glide is bound to the request's context rather than a view here, and the thumbnail
            // ratio is not applied on this path.
            Glide.with(request.getContext()).asBitmap().load(model).apply(options)
                    .into(new SimpleTarget<Bitmap>(width, height) {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            callback.onResourceReady(resource);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            // Glide's error drawable is dropped; the callback gets a generic
                            // exception.
                            callback.onLoadFailed(new Exception("image load failed"));
                        }
                    });
            // Once the callback path runs, a view given with an async request is not loaded.
            return;
        }
        // No view and no usable callback: nothing is loaded.
        if (view == null) {
            return;
        }
        RequestBuilder<Drawable> builder = Glide.with(view).load(model).apply(options);
        // The thumbnail is applied only on the view path. For example, 0.1 first shows a version
        // at a tenth of the size.
        if (request.getThumbnailRatio() > 0) {
            builder = builder.thumbnail(request.getThumbnailRatio());
        }
        if (view instanceof ImageView) {
            builder.into((ImageView) view);
        } else {
            // Views that are not an ImageView receive the image as their background drawable.
            final View background = view;
            builder.into(new ViewTarget<View, Drawable>(background) {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    background.setBackground(resource);
                }
            });
        }
    }

    /**
     * The scale type is applied first, then the crop type, then the custom transformation, each on
     * the options returned by the previous call.
     */
    private RequestOptions buildOptions(ImageRequest request) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(toDiskCacheStrategy(request.getCacheStrategy()));
        // placeholderRes takes priority over loadingId; if both are zero, no placeholder is set.
        int placeholder = request.getPlaceholderRes() != 0 ? request.getPlaceholderRes() : request.getLoadingId();
        if (placeholder != 0) {
            options = options.placeholder(placeholder);
        }
        if (request.getErrorId() != 0) {
            options = options.error(request.getErrorId());
        }
        if (request.getFallbackId() != 0) {
            options = options.fallback(request.getFallbackId());
        }
        // An explicit size needs both width and height positive. Otherwise a positive maxSize
        // bounds both sides, so 1080 overrides to 1080 by 1080.
        if (request.getWidth() > 0 && request.getHeight() > 0) {
            options = options.override(request.getWidth(), request.getHeight());
        } else if (maxSize > 0) {
            options = options.override(maxSize);
        }
        // Any scale type other than the two named falls to fitCenter.
        if (request.getScaleType() != null) {
            switch (request.getScaleType()) {
                case CENTER_CROP:
                    options = options.centerCrop();
                    break;
                case CENTER_INSIDE:
                    options = options.centerInside();
                    break;
                default:
                    options = options.fitCenter();
            }
        }
        // Crop type also offers CIRCLE_CROP; other values fall to fitCenter.
        if (request.getCropType() != null) {
            switch (request.getCropType()) {
                case CENTER_CROP:
                    options = options.centerCrop();
                    break;
                case CENTER_INSIDE:
                    options = options.centerInside();
                    break;
                case CIRCLE_CROP:
                    options = options.circleCrop();
                    break;
                default:
                    options = options.fitCenter();
            }
        }
        if (request.getTransformation() != null) {
            options = options.transform(request.getTransformation());
        }
        // Only RGB_565 changes the decode format; other configs keep Glide's default.
        if (request.getBitmapConfig() == Bitmap.Config.RGB_565) {
            options = options.format(DecodeFormat.PREFER_RGB_565);
        }
        if (request.getCompressFormat() != null) {
            options = options.encodeFormat(request.getCompressFormat());
        }
        if (!request.isAnimated()) {
            options = options.dontAnimate();
        }
        return options;
    }

    /**
     * Null maps to AUTOMATIC, and any policy value not listed maps to ALL.
     */
    private static DiskCacheStrategy toDiskCacheStrategy(CachePolicy policy) {
        if (policy == null) {
            return DiskCacheStrategy.AUTOMATIC;
        }
        switch (policy) {
            case NONE:
                return DiskCacheStrategy.NONE;
            case DATA:
                return DiskCacheStrategy.DATA;
            case RESOURCE:
                return DiskCacheStrategy.RESOURCE;
            case AUTOMATIC:
                return DiskCacheStrategy.AUTOMATIC;
            default:
                return DiskCacheStrategy.ALL;
        }
    }

    /**
     * 页面（Context）暂停加载（列表滑动时）；其他数据下载到缓存
     */
    @Override
    public <T> void preload(T model) {
        // Pauses the page given as a Context, for example while a list scrolls. Any other model is
        // downloaded with the application context, so that download is not tied to a page.
        if (model instanceof Context) {
            Glide.with((Context) model).pauseRequests();
        } else {
            Glide.with(context()).load(model).preload();
        }
    }

    /**
     * ImageRequest 提交加载；页面（Context）恢复加载；其他数据下载到缓存
     */
    @Override
    public <T> void load(T model) {
        // Paired with preload: calling load with the same Context restarts the requests that
        // preload paused.
        if (model instanceof ImageRequest) {
            submit((ImageRequest) model);
        } else if (model instanceof Context) {
            Glide.with((Context) model).resumeRequests();
        } else {
            Glide.with(context()).load(model).preload();
        }
    }

    @Override
    public void resumeRequests() {
        // Acts on the request manager for context(), not on one obtained for an individual page
        // Context.
        Glide.with(context()).resumeRequests();
    }

    @Override
    public void pauseRequests() {
        Glide.with(context()).pauseRequests();
    }

    @Override
    public void setMaxSize(int size) {
        // Zero or a negative value disables the cap, because buildOptions checks maxSize > 0.
        maxSize = size;
    }

    /**
     * 只查磁盘缓存，会阻塞，不能在主线程调用
     */
    @Override
    public boolean isCached(String url) {
        try {
            // onlyRetrieveFromCache makes the load fail rather than fetch when the URL is not on
            // disk. get() blocks until it finishes, and any failure, including interruption,
            // returns false.
            return Glide.with(context()).downloadOnly().load(url)
                    .apply(new RequestOptions().onlyRetrieveFromCache(true)).submit().get() != null;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void clear(View view) {
        Glide.with(view).clear(view);
    }

    @Override
    public void clearMemory() {
        Glide.get(context()).clearMemory();
    }

    /**
     * Glide 要求在后台线程清理磁盘缓存
     */
    @Override
    public void clearDiskCache() {
        new Thread(() -> Glide.get(context()).clearDiskCache()).start();
    }

    @Override
    public void setTarget(LoadTarget target) {
        // Affects only requests submitted afterwards; a running load keeps the callback it
        // captured.
        loadTarget = target;
    }
}
