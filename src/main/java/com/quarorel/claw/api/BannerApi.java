/*
 * Fetches the splash and popup banner lists, each a parameterless requestBean call that delivers a
 * ListData of Banner to the callback.
 */
package com.quarorel.claw.api;

import com.quarorel.claw.models.banner.Banner;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpManager;
import com.gallania.base.bean.ListData;

/**
 * 启动页与首页弹窗的 banner。
 */
public class BannerApi {

    public static rx.Subscriber getSplashBanners(HttpCallback<ListData<Banner>> callback) {
        return HttpManager.requestBean("common/banner/splash", callback);
    }

    public static rx.Subscriber getPopupBanners(HttpCallback<ListData<Banner>> callback) {
        return HttpManager.requestBean("common/banner/popup", callback);
    }
}
