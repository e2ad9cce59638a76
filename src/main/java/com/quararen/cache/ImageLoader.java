/*
 * Contract for the loader that CacheConfig.getLoader creates as an ImageLoaderImpl, that
 * CacheConfig.init configures with the Builder and that CacheFacade forwards its static calls to.
 */
package com.quararen.cache;

import android.content.Context;
import android.view.View;

import com.quararen.cache.target.LoadTarget;
import com.quararen.cache.config.CacheConfig;
import com.quararen.cache.config.ImageRequest;

public interface ImageLoader {

    /**
     * 全局配置
     */
    void configure(Context context, CacheConfig.Builder config);

    /**
     * 提交一个请求
     */
    void submit(ImageRequest request);

    /**
     * 预加载
     *
     * @param model 数据来源
     */
    <T> void preload(T model);

    /**
     * 加载
     */
    <T> void load(T model);

    void resumeRequests();

    void pauseRequests();

    void setMaxSize(int size);

    /**
     * Takes a url string, while load and preload accept a model of any type.
     */
    boolean isCached(String url);

    /**
     * 取消加载
     */
    void clear(View view);

    /**
     * 清除缓存
     */
    void clearMemory();

    void clearDiskCache();

    /**
     * 自定义加载目标
     */
    void setTarget(LoadTarget target);
}
