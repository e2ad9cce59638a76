/*
 * Maps banner entities to image addresses by resolving each resource field through ImageUrlUtils,
 * one address per banner at the same index; a null list gives an empty list.
 */
package com.quarorel.claw.utils;

import com.quarorel.hd.models.home.BannerEntity;
import com.quararen.util.ImageUrlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * banner 数据转成轮播要显示的图片地址，顺序与原列表一致。
 */
public class BannerUtils {

    public static List<String> toResourceUrls(List<BannerEntity> banners) {
        List<String> urls = new ArrayList<>();
        if (banners != null) {
            for (BannerEntity banner : banners) {
                urls.add(ImageUrlUtils.resolveUrl(banner.resource));
            }
        }
        return urls;
    }
}
