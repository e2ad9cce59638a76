/*
 * Each share method takes the configured URL for a share type from AppConfigCache, replaces its
 * item placeholders and passes the result to build. build fetches the title and description
 * template for that type and platform. fill then puts in the user values for title, description
 * and URL, and build attaches a resolved image URL when there is one. A null order id or nickname
 * becomes "", and a missing wawa gives id 0.
 */
package com.quarorel.claw.share;

import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.cache.util.AppConfigCache;
import com.quarorel.claw.models.config.ShareInfo;
import com.quarorel.claw.models.config.ShareInfo.ShareConfig.Template;
import com.quarorel.claw.models.core.Room;
import com.quarorel.claw.models.game.GameHistoryBean;
import com.quarorel.claw.models.user.User;
import com.quarorel.pick.models.ProductBean;
import com.quararen.share.ShareContent;
import com.quararen.util.ImageUrlUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 按分享场景（ShareInfo.SHARE_TYPE_*）与平台取服务器下发的模板和链接，填好占位符后生成分享内容。
 * 模板按平台名（小写的 SHARE_MEDIA 名，如 weixin_circle）查找。
 */
public class ShareUtils {

    public static String platformName(SHARE_MEDIA platform) {
        // Example: SHARE_MEDIA.WEIXIN_CIRCLE gives "weixin_circle", and null gives "".
        return platform == null ? "" : platform.name().toLowerCase();
    }

    /**
     * 网页传来的平台名（同 platformName），无法识别时为 null。
     */
    public static SHARE_MEDIA parsePlatform(String platform) {
        // Reverses platformName: "weixin_circle" becomes WEIXIN_CIRCLE. A null string
        // (NullPointerException) or an unknown name (IllegalArgumentException) is caught, and the
        // result is null.
        try {
            return SHARE_MEDIA.valueOf(platform.toUpperCase());
        } catch (Exception e) {
            return null;
        }
    }

    public static String getInviteUrl() {
        // The invite URL gets only the user placeholders. fill passes a null URL through as null.
        return fill(AppConfigCache.getInstance().getShareUrl(ShareInfo.SHARE_TYPE_INVITATION));
    }

    public static ShareContent shareRoom(String platform, int type, Room room, String orderId) {
        // Example: a template "rid={rid}&wwid={wwid}" for room 12 with no wawa becomes
        // "rid=12&wwid=0".
        String url = AppConfigCache.getInstance().getShareUrl(type)
                .replace("{rid}", String.valueOf(room.id))
                .replace("{wwid}", String.valueOf(room.wawa == null ? 0 : room.wawa.id))
                .replace("{orderId}", orderId == null ? "" : orderId);
        return build(platform, type, url, room.wawa == null ? null : room.wawa.pic);
    }

    public static ShareContent shareGameHistory(String platform, int type, GameHistoryBean history) {
        // Uses the video URL, and {type} receives the share type number itself.
        String url = AppConfigCache.getInstance().getShareVideoUrl(type)
                .replace("{orderId}", history.getOrderId() == null ? "" : history.getOrderId())
                .replace("{wwid}", String.valueOf(history.getWawaId()))
                .replace("{type}", String.valueOf(type));
        return build(platform, type, url, history.getWawa() == null ? null : history.getWawa().pic);
    }

    public static ShareContent shareProduct(String platform, int type, ProductBean product) {
        String url = AppConfigCache.getInstance().getShareUrl(type)
                .replace("{selectionId}", String.valueOf(product.getId()));
        return build(platform, type, url, product.getIcon());
    }

    private static ShareContent build(String platform, int type, String url, String image) {
        Template template = AppConfigCache.getInstance().getShareTemplate(type, platform);
        // fill runs on the URL after the item placeholders are replaced, so one URL can carry both
        // kinds of placeholder.
        ShareContent content = ShareContent.create(fill(template.title), fill(template.description), fill(url));
        // Without an image, the content carries only title, description and link.
        if (image != null) {
            content.withImageUrl(ImageUrlUtils.resolveUrl(image));
        }
        return content;
    }

    /**
     * 填入当前用户的昵称、uid、邀请码和时间。
     */
    private static String fill(String text) {
        if (text == null) {
            return null;
        }
        // The user is read once per call. {uid} and {playerUid} both receive UserSession.getUid().
        User user = UserSession.getUser();
        // {serverTime} is the device clock in whole seconds, so 5999 ms gives "5".
        return text.replace("{nickname}", user == null || user.nickname == null ? "" : user.nickname)
                .replace("{uid}", String.valueOf(UserSession.getUid()))
                .replace("{playerUid}", String.valueOf(UserSession.getUid()))
                .replace("{icode}", user == null || user.getIcode() == null ? "" : user.getIcode())
                .replace("{serverTime}", String.valueOf(System.currentTimeMillis() / 1000));
    }
}
