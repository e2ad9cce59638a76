package com.gallania.base.glide;

import android.content.Context;

import com.bumptech.glide.d.b.a.k;
import com.bumptech.glide.d.b.b.i;
import com.bumptech.glide.d.b_2;
import com.bumptech.glide.d.c.g;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.bumptech.glide.integration.okhttp3.c_2;
import com.bumptech.glide.l;
import com.gallania.base.util.ProcessUtil;
import com.quararen.util.AppConfig;

import java.io.InputStream;

/**
 * Glide configuration module: registers the network loader, sizes the memory, bitmap-pool and disk
 * caches, and picks a decode format per device class.
 */
public class SYGlideModule extends com.bumptech.glide.e.a_2 {
    @Override
    public void a(final Context context, final d_2 glide, final l registry) {
        // Replaces the default loader for g models with the okhttp3-backed factory, so image
        // fetches go through OkHttp.
        registry.c(g.class, InputStream.class, new c_2.a_2());
    }

    @Override
    public void a(Context context, e_2 builder) {
        // The calculator's defaults are taken as a base and scaled by 1.2 below; e.g. a 20 MB
        // default memory cache becomes 24 MB.
        com.bumptech.glide.d.b.b.l calculator = new com.bumptech.glide.d.b.b.l.a_2(context).a(2.0f).a();
        int defaultMemoryCacheSize = calculator.a();
        int defaultBitmapPoolSize = calculator.b();

        // The (int) cast truncates, so the result is never above 1.2 times the default.
        int customMemoryCacheSize = (int) (defaultMemoryCacheSize * 1.2);
        int customBitmapPoolSize = (int) (defaultBitmapPoolSize * 1.2);

        //设置内存缓存大小
        builder.a(new i(customMemoryCacheSize));
        //设置Bitmap池大小
        builder.a(new k(customBitmapPoolSize));
        //设置磁盘缓存目录和大小
        builder.a(new com.bumptech.glide.d.b.b.d_2(AppConfig.Dirs.IMAGE_CACHE_DIR, 250L * 1024 * 1024));

        //按设备选择解码格式
        b_2 decodeFormat;
        // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, halving bitmap memory on
        // devices that are not high-end.
        if (ProcessUtil.isHighEndDevice(context)) {
            decodeFormat = b_2.PREFER_ARGB_8888;
        } else {
            decodeFormat = b_2.PREFER_RGB_565;
        }
        builder.a(new com.bumptech.glide.g.g().b(decodeFormat));
    }

    /**
     * Returning false keeps Glide from also applying modules declared in the manifest.
     */
    @Override
    public boolean c() {
        return false;
    }
}
