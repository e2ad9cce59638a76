/*
 * Collects the settings for one image load and hands them to the loader that
 * CacheConfig.getLoader() returns. Callers chain Builder methods to pick a source (URL, file path,
 * File, resource id, content URI, extension or path), sizes, placeholders, animations, cache
 * policy and transformations. A terminal Builder call (into, with, loadWithCallback or
 * loadWithSize) copies the builder's state into a new ImageRequest and submits it. The loader then
 * reads the request through its getters. Width, height and context are filled in lazily on first
 * read from the target view or CacheConfig when they were left unset.
 */
package com.quararen.cache.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Animation;

import com.quararen.cache.LoadCallback;
import com.quararen.cache.util.SizeUtil;

import java.io.File;

public class ImageRequest {
    private Context context;
    private String url;
    private float thumbnailRatio;
    private String filePath;
    private File file;
    private int resId;
    private String extension;
    private String path;
    private String contentUri;
    private boolean animated;
    private View target;
    /**
     * The constructor always overwrites this -1, like the ALL default on cacheStrategy, with the
     * builder's value. A stored -1 means no size was requested. Only a stored 0 triggers the lazy
     * lookup in getWidth and getHeight.
     */
    private int height = -1;
    private int width = -1;
    private int targetWidth = -1;
    private int targetHeight = -1;
    private Bitmap.CompressFormat compressFormat;
    private Bitmap.Config bitmapConfig;
    private CachePolicy cacheStrategy = CachePolicy.ALL;
    private ScaleType scaleType;
    private ImageTransform cropType;
    private int placeholderRes;
    private int placeholderType;
    private android.view.ViewPropertyAnimator viewAnimator;
    private Animation animation;
    private int errorId;
    private int fallbackId;
    private int loadingId;
    private int priority;
    private boolean async;
    private com.bumptech.glide.load.resource.bitmap.BitmapTransformation transformation;
    private LoadCallback callback;
    private boolean gif;
    private ResourceListener listener;  //文件请求提供监听

    /**
     * Copies every builder field one to one with no validation. Setter calls made on the builder
     * after submission reassign builder fields only, so they do not change this request's fields.
     * Objects such as the File, View or callback are shared by reference.
     */
    public ImageRequest(Builder builder) {
        context = builder.context;
        url = builder.url;
        thumbnailRatio = builder.thumbnailRatio;
        filePath = builder.filePath;
        file = builder.file;
        resId = builder.resId;
        extension = builder.extension;
        path = builder.path;
        contentUri = builder.contentUri;
        animated = builder.animated;
        target = builder.target;
        height = builder.height;
        width = builder.width;
        targetWidth = builder.targetWidth;
        targetHeight = builder.targetHeight;
        compressFormat = builder.compressFormat;
        bitmapConfig = builder.bitmapConfig;
        cacheStrategy = builder.cacheStrategy;
        scaleType = builder.scaleType;
        cropType = builder.cropType;
        placeholderRes = builder.placeholderRes;
        placeholderType = builder.placeholderType;
        viewAnimator = builder.viewAnimator;
        animation = builder.animation;
        priority = builder.priority;
        errorId = builder.errorId;
        loadingId = builder.loadingId;
        fallbackId = builder.fallbackId;
        async = builder.async;
        gif = builder.gif;
        transformation = builder.transformation;
        callback = builder.callback;
        listener = builder.listener;
    }

    public boolean isAsync() {
        return async;
    }

    public Context getContext() {
        // A request built without a context falls back to the application context held in
        // CacheConfig. Storing it here means later calls skip the check.
        if (context == null) {
            context = CacheConfig.appContext;
        }
        return context;
    }

    public int getFallbackId() {
        return fallbackId;
    }

    public String getContentUri() {
        return contentUri;
    }

    public String getFilePath() {
        return filePath;
    }

    public File getFile() {
        return file;
    }

    public int getErrorId() {
        return errorId;
    }

    public int getLoadingId() {
        return loadingId;
    }

    public int getResId() {
        return resId;
    }

    public String getExtension() {
        return extension;
    }

    public String getPath() {
        return path;
    }

    public Bitmap.CompressFormat getCompressFormat() {
        return compressFormat;
    }

    public Bitmap.Config getBitmapConfig() {
        return bitmapConfig;
    }

    public CachePolicy getCacheStrategy() {
        return cacheStrategy;
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public ImageTransform getCropType() {
        return cropType;
    }

    public com.bumptech.glide.load.resource.bitmap.BitmapTransformation getTransformation() {
        return transformation;
    }

    public View getTarget() {
        return target;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        // Resolves only an explicit 0; the default -1 is returned unchanged. For example, with
        // width 0 and a target not yet laid out, getMeasuredWidth is 0, so the value comes from
        // CacheConfig.getTargetWidth(). The result is cached, so a later layout of the target is
        // not picked up.
        if (width == 0) {
            if (target != null) {
                width = target.getMeasuredWidth();
            }
            if (width == 0) {
                width = CacheConfig.getTargetWidth();
            }
        }
        return width;
    }

    public int getHeight() {
        // Follows the same rules as getWidth. A stored 0 is replaced first by the target's
        // measured height and then, if that is still 0, by CacheConfig.getTargetHeight(). The
        // outcome is stored for later calls.
        if (height == 0) {
            if (target != null) {
                height = target.getMeasuredHeight();
            }
            if (height == 0) {
                height = CacheConfig.getTargetHeight();
            }
        }
        return height;
    }

    public int getTargetWidth() {
        return targetWidth;
    }

    public int getTargetHeight() {
        return targetHeight;
    }

    public int getPlaceholderType() {
        return placeholderType;
    }

    public int getPlaceholderRes() {
        return placeholderRes;
    }

    public Animation getAnimation() {
        return animation;
    }

    public ViewPropertyAnimator getViewAnimator() {
        return viewAnimator;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isAnimated() {
        return animated;
    }

    public LoadCallback getCallback() {
        return callback;
    }

    public float getThumbnailRatio() {
        return thumbnailRatio;
    }

    /**
     * Private and reached only through the builder's terminal methods. Each of them constructs a
     * fresh request and passes it straight to the loader.
     */
    private void submit() {
        CacheConfig.getLoader().load(this);
    }

    public boolean isGif() {
        return gif;
    }

    /**
     * The listener receives a Glide RequestOptions. Within this class it is only stored and
     * returned by getListener, never invoked.
     */
    public interface ResourceListener {
        void onComplete(com.bumptech.glide.request.RequestOptions resource);
    }

    public ResourceListener getListener() {
        return listener;
    }

    /**
     * A builder is mutable and can be reused. Every terminal call snapshots whatever is set at
     * that moment, so a target, async flag or callback set for one submission carries into later
     * submissions from the same builder.
     */
    public static class Builder {

        private Context context;
        private String url;
        //缩略图比率
        private float thumbnailRatio;
        private String filePath;
        private File file;
        private int resId;
        private String extension;
        private String path;
        private String contentUri;
        //动画设置总开关
        private boolean animated = CacheConfig.verbose;
        private View target;
        //是否是gif
        private boolean gif = false;
        //目标图宽高
        private int height = -1;
        private int width = -1;

        //指定获取的bitmap宽
        private int targetWidth = -1;
        //指定获取的bitmap高
        private int targetHeight = -1;
        //目标保存压缩格式
        private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
        //bitmap 显示配置
        private Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;
        //设置缓存策略
        private CachePolicy cacheStrategy = CachePolicy.ALL;
        //外部定义的缩放方式
        private ScaleType scaleType = ScaleType.CENTER_CROP;

        /**
         * 目标View大小 裁剪类型
         **/
        private ImageTransform cropType = ImageTransform.CENTER_CROP;
        /**
         * 占位图Res
         **/
        public int placeholderRes;
        /**
         * 占位图类型：1 资源，2 Animation，3 ViewPropertyAnimator
         **/
        public int placeholderType;
        //设置view 使用的动画
        public android.view.ViewPropertyAnimator viewAnimator;
        //设置view 使用的动画
        public Animation animation;
        private int errorId;
        private int fallbackId;
        private int loadingId;
        private int priority;
        //是否异步加载
        private boolean async;
        private com.bumptech.glide.load.resource.bitmap.BitmapTransformation transformation;
        private LoadCallback callback;
        private ResourceListener listener;  //文件请求提供监听


        public Builder(Context context) {
            this.context = context;
        }

        //设置动画总开关
        public Builder setAnimated(boolean animated) {
            this.animated = animated;
            return this;
        }

        //设置压缩格式
        public Builder setCompressFormat(Bitmap.CompressFormat compressFormat) {
            this.compressFormat = compressFormat;
            return this;
        }

        public Builder setBitmapConfig(Bitmap.Config bitmapConfig) {
            this.bitmapConfig = bitmapConfig;
            return this;
        }

        //设置缩略图比率
        public Builder setThumbnailRatio(float thumbnailRatio) {
            this.thumbnailRatio = thumbnailRatio;
            return this;
        }

        /**
         * An empty or null string forces false, and a string ending in the lowercase letters gif
         * forces true. Any other string leaves the flag as it was. So setUrl("a.gif") followed by
         * setPath("b.png") still leaves gif true, and "a.GIF" does not set it.
         */
        private void updateGifFlag(String url) {
            if (TextUtils.isEmpty(url)) {
                this.gif = false;
            } else if (url.endsWith("gif")) {
                this.gif = true;
            }
        }

        public Builder setUrl(String url) {
            this.url = url;
            updateGifFlag(url);
            return this;
        }

        public Builder setFilePath(String filePath) {
            // An empty path becomes "". A path starting with file: is stored as given and does not
            // touch the gif flag. Any other path is stored, and the gif flag updated, only when
            // the file exists on disk. Otherwise an error is logged and the previous filePath is
            // kept.
            if (TextUtils.isEmpty(filePath)) {
                this.filePath = "";
            } else if (filePath.startsWith("file:")) {
                this.filePath = filePath;
            } else {
                if (!new File(filePath).exists()) {
                    Log.e("imageloader", "文件不存在");
                } else {
                    this.filePath = filePath;
                    updateGifFlag(filePath);
                }

            }
            return this;
        }

        public Builder setFile(File file) {
          this.file = file;
          return this;
        }

        public Builder setResId(int resId) {
            this.resId = resId;
            return this;
        }

        public Builder setContentUri(String contentUri) {
            // The argument must be non-null, since startsWith is called on it directly. A string
            // starting with content: is stored without touching the gif flag. Any other string is
            // not stored at all and only feeds the gif check.
            if (contentUri.startsWith("content:")) {
                this.contentUri = contentUri;
            } else {
                updateGifFlag(contentUri);
            }
            return this;
        }

        public Builder setExtension(String extension) {
            this.extension = extension;
            // An extension such as "gif" marks the request as a GIF through updateGifFlag. An
            // empty one clears the flag.
            updateGifFlag(extension);
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            // Stores the path unconditionally and, like setUrl, lets its ending decide the gif
            // flag.
            updateGifFlag(path);
            return this;
        }

        //设置转化
        public Builder setTransformation(com.bumptech.glide.load.resource.bitmap.BitmapTransformation bitmapTransformation) {
            this.transformation = bitmapTransformation;
            return this;
        }


        // 链式写法（应用里的调用都用这一种），分别对应上面的 set 方法
        public Builder load(String url) {
            return setUrl(url);
        }

        public Builder load(int resId) {
            return setResId(resId);
        }

        public Builder load(File file) {
            return setFile(file);
        }

        /**
         * transform, crop and scaleType with an ImageTransform all write the same cropType field,
         * so the last one called wins. scaleType with a ScaleType writes the separate scaleType
         * field.
         */
        public Builder transform(ImageTransform cropType) {
            return setCropType(cropType);
        }

        public Builder crop(ImageTransform cropType) {
            return setCropType(cropType);
        }

        public Builder scaleType(ImageTransform cropType) {
            return setCropType(cropType);
        }

        public Builder scaleType(ScaleType scaleType) {
            return setScaleType(scaleType);
        }

        public Builder transform(com.bumptech.glide.load.resource.bitmap.BitmapTransformation transformation) {
            return setTransformation(transformation);
        }

        public Builder bitmapTransform(com.bumptech.glide.load.resource.bitmap.BitmapTransformation transformation) {
            return setTransformation(transformation);
        }

        public Builder placeholder(int placeholderRes) {
            return setPlaceholderRes(placeholderRes);
        }

        public Builder preload(int loadingId) {
            return setLoadingId(loadingId);
        }

        public Builder error(int errorId) {
            return setErrorId(errorId);
        }

        public Builder fallback(int fallbackId) {
            return setFallbackId(fallbackId);
        }

        public Builder thumbnail(float thumbnailRatio) {
            return setThumbnailRatio(thumbnailRatio);
        }

        public Builder diskCache(CachePolicy cacheStrategy) {
            return setCacheStrategy(cacheStrategy);
        }

        public Builder animate(int animRes) {
            // Inflates the animation with the builder's context and then goes through
            // setAnimation, which also switches placeholderType to the animation kind.
            return setAnimation(android.view.animation.AnimationUtils.loadAnimation(context, animRes));
        }

        public Builder override(int width, int height) {
            // setSize takes height first, so the arguments are swapped here on purpose.
            // override(200, 100) stores width from 200 and height from 100, both converted by
            // SizeUtil.toPx.
            return setSize(height, width);
        }

        public void with(View target) {
            into(target);
        }

        /**
         * The target is recorded on the builder before the snapshot, so getWidth and getHeight can
         * later fall back to its measured size. async is not reset here and keeps any earlier
         * value.
         */
        public void into(View target) {
            this.target = target;
            new ImageRequest(this).submit();
        }

        public void loadWithCallback(LoadCallback loadCallBack) {
            // Sets async to true and keeps it set on the builder. A later into call from the same
            // builder also submits an async request with this callback.
            this.callback = loadCallBack;
            this.async = true;
            new ImageRequest(this).submit();
        }

        /**
         * 加载获取指定宽高的bitmap
         */
        public void loadWithSize(int targetWidth, int targetHeight, LoadCallback callback) {
            // The requested bitmap size is stored in targetWidth and targetHeight after
            // SizeUtil.toPx conversion. The display width and height fields set by setSize are
            // left untouched.
            this.targetWidth = SizeUtil.toPx(targetWidth);
            this.targetHeight = SizeUtil.toPx(targetHeight);
            this.callback = callback;
            this.async = true;
            new ImageRequest(this).submit();
        }

        //设置宽高
        public Builder setSize(int height, int width) {
            // Converts both values with SizeUtil.toPx before storing them. If the converted value
            // is 0, getWidth and getHeight on the built request resolve it lazily.
            this.height = SizeUtil.toPx(height);
            this.width = SizeUtil.toPx(width);
            return this;
        }

        //设置加载失败图
        public Builder setErrorId(int errorId) {
            this.errorId = errorId;
            return this;
        }

        //设置加载中显示图片
        public Builder setLoadingId(int loadingId) {
            this.loadingId = loadingId;
            return this;
        }

        //设置加载外部错误时默认显示图片
        public Builder setFallbackId(int fallbackId) {
            this.fallbackId = fallbackId;
            return this;
        }

        //设置缓存策略
        public Builder setCacheStrategy(CachePolicy cacheStrategy) {
            this.cacheStrategy = cacheStrategy;
            return this;
        }

        //设置缩放类型
        public Builder setScaleType(ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }


        //设置裁剪的缩放类型
        public Builder setCropType(ImageTransform cropType) {
            this.cropType = cropType;
            return this;
        }

        //占位图资源
        public Builder setPlaceholderRes(int placeholderRes) {
            // Each of setPlaceholderRes, setAnimation and setViewAnimator overwrites
            // placeholderType, so the last one called decides the type. For example,
            // placeholder(r) followed by animate(a) leaves the type at 2 while placeholderRes
            // still holds r.
            this.placeholderType = 1;
            this.placeholderRes = placeholderRes;
            return this;
        }


        /**
         * 用于设置view 显示动画
         */
        public Builder setViewAnimator(android.view.ViewPropertyAnimator viewAnimator) {
            this.placeholderType = 3;
            this.viewAnimator = viewAnimator;
            return this;
        }


        /***
         * 用于设置view 显示动画
         *
         * @param animation 显示动画
         */
        public Builder setAnimation(Animation animation) {
            this.placeholderType = 2;
            this.animation = animation;
            return this;
        }

        /**
         * 设置加载优先级
         *
         * @param priority 优先级
         */
        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }


        public Builder setListener(ResourceListener listener) {
            // Only stored and copied into the request. A later call replaces the earlier listener
            // rather than adding a second one.
            this.listener = listener;
            return this;
        }
    }
}
