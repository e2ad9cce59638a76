// Stand-in for the UIKit's ImageLoaderKit: a user's avatar bitmap for notifications, from the image cache only.
package com.netease.nim.uikit;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public final class ImageLoaderKit {

    private ImageLoaderKit() {
    }

    /** 缓存里没有、未初始化或在主线程调用时返回 null，不发起网络请求 */
    public static Bitmap getNotificationBitmapFromCache(UserInfoProvider.UserInfo user) {
        if (SessionLauncher.getContext() == null) {
            return null;
        }
        try {
            return Glide.with(SessionLauncher.getContext()).asBitmap().load(user.getAvatar())
                    .apply(new RequestOptions().onlyRetrieveFromCache(true)).submit().get();
        } catch (Exception e) {
            return null;
        }
    }
}
