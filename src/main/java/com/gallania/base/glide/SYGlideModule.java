/*
 * Configures Glide for the whole app when Glide initializes. registerComponents routes GlideUrl
 * loads through OkHttp. applyOptions sizes the memory cache and the bitmap pool at 1.2 times
 * Glide's own estimate for two screens, places a 250 MiB disk cache in
 * AppConfig.Dirs.IMAGE_CACHE_DIR, and picks the default decode format from
 * ProcessUtil.isHighEndDevice. Manifest module parsing is turned off.
 */
package com.gallania.base.glide;

import android.content.Context;

import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.Registry;
import com.gallania.base.util.ProcessUtil;
import com.quararen.util.AppConfig;

import java.io.InputStream;

public class SYGlideModule extends com.bumptech.glide.module.AppGlideModule {
    @Override
    public void registerComponents(final Context context, final Glide glide, final Registry registry) {
        // Replaces the default loader for GlideUrl models with the okhttp3-backed factory, so image
        // fetches go through OkHttp.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // The calculator derives its sizes from screen pixels; setMemoryCacheScreens(2.0f) asks
        // for about two full screens of image data instead of Glide's default count.
        com.bumptech.glide.load.engine.cache.MemorySizeCalculator calculator = new com.bumptech.glide.load.engine.cache.MemorySizeCalculator.Builder(context).setMemoryCacheScreens(2.0f).build();
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();

        // Both sizes are scaled by 1.2 and truncated by the int cast, so a 10,000,000-byte default
        // becomes 12,000,000.
        int customMemoryCacheSize = (int) (defaultMemoryCacheSize * 1.2);
        int customBitmapPoolSize = (int) (defaultBitmapPoolSize * 1.2);

        //设置内存缓存大小
        builder.setMemoryCache(new LruResourceCache(customMemoryCacheSize));
        //设置Bitmap池大小
        builder.setBitmapPool(new LruBitmapPool(customBitmapPoolSize));
        //设置磁盘缓存目录和大小
        builder.setDiskCache(new com.bumptech.glide.load.engine.cache.DiskLruCacheFactory(AppConfig.Dirs.IMAGE_CACHE_DIR, 250L * 1024 * 1024));

        //按设备选择解码格式
        DecodeFormat decodeFormat;
        // RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha, which halves decoded
        // bitmap memory; because these are PREFER values, Glide may still decode images with
        // transparency as ARGB_8888.
        if (ProcessUtil.isHighEndDevice(context)) {
            decodeFormat = DecodeFormat.PREFER_ARGB_8888;
        } else {
            decodeFormat = DecodeFormat.PREFER_RGB_565;
        }
        builder.setDefaultRequestOptions(new com.bumptech.glide.request.RequestOptions().format(decodeFormat));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from scanning AndroidManifest.xml for older-style
        // GlideModule entries.
        return false;
    }
}
