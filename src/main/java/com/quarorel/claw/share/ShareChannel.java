/*
 * Entry of the share panel: a platform with its drawable id, label and checked flag, all public
 * fields. forPlatform maps each of five platforms to its icon and label. setImageSource lets a
 * data binding expression clear an ImageView by passing 0.
 */
package com.quarorel.claw.share;

import android.widget.ImageView;

import com.quararen.share.ShareResourceIds;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享面板中的一个平台：图标、名称与是否选中。
 */
public class ShareChannel {
    public SHARE_MEDIA platform;
    public int iconRes;
    public String title;
    /**
     * Starts false, and forPlatform does not set it.
     */
    public boolean checked;

    public ShareChannel(SHARE_MEDIA platform, int iconRes, String title) {
        this.platform = platform;
        this.iconRes = iconRes;
        this.title = title;
    }

    /**
     * 面板支持的五个平台；其他平台不在面板中出现，返回 null。
     */
    public static ShareChannel forPlatform(SHARE_MEDIA platform) {
        // A null platform throws NullPointerException here, because a switch on an enum reads its
        // ordinal.
        switch (platform) {
            case WEIXIN_CIRCLE:
                return new ShareChannel(platform, ShareResourceIds.ShareDrawableIds.umeng_socialize_wxcircle, "朋友圈");
            case WEIXIN:
                return new ShareChannel(platform, ShareResourceIds.ShareDrawableIds.umeng_socialize_wechat, "微信");
            case SINA:
                return new ShareChannel(platform, ShareResourceIds.ShareDrawableIds.umeng_socialize_sina, "微博");
            case QQ:
                return new ShareChannel(platform, ShareResourceIds.ShareDrawableIds.umeng_socialize_qq, "QQ");
            case QZONE:
                return new ShareChannel(platform, ShareResourceIds.ShareDrawableIds.umeng_socialize_qzone, "QQ空间");
            default:
                return null;
        }
    }

    /**
     * 数据绑定用：资源 id 为 0 时清空图片。
     */
    public static void setImageSource(ImageView view, int resId) {
        // 0 is not a valid resource id, so here it means no image.
        if (resId == 0) {
            view.setImageDrawable(null);
        } else {
            view.setImageResource(resId);
        }
    }
}
