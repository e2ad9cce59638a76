/*
 * Wraps the Umeng share SDK in an enum singleton for login, logout, profile lookup and sharing to
 * social platforms. init must run first: it stores the Context that getShareApi and the
 * not-installed messages depend on, registers platform keys from a ShareConfig, and sets
 * ShareContent's default image. doOauth, deleteOauth2, share2 and shareWithBuilder first check
 * that the platform app is installed. They then build an SDK request and relay its outcome to the
 * caller's AuthCallback or UMShareListener.
 */
package com.quararen.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.Map;

public enum ActivityResultDispatcher {
    /**
     * The sole instance; all state lives in its fields, so every caller shares the Context set by
     * the most recent init.
     */
    INSTANCE;
    private Context context;
    /**
     * Static and rewritten by each init call; only init reads it, to decide whether missing keys
     * throw.
     */
    private static boolean debugEnabled;

    /**
     * Fetches the SDK object from the stored context on every call, so it depends on init having
     * set context.
     */
    private UMShareAPI getShareApi() {
        return UMShareAPI.get(context);
    }

    /**
     * UMConfigure.init always runs with the Umeng key and secret. If the main keys are empty, or the Twitter
     * keys are empty while withTwitter is set, debug mode throws. Otherwise it returns with no
     * platform configured and no default image set.
     */
    public void init(Context context, boolean withTwitter, ShareConfig config) {
        UMConfigure.init(context, config.getUmengAppKey(), config.getUmengAppSecret(), 1, "");
        debugEnabled = config.isDebugMode();
        // Stored before the key check, so isInstalled and the message lookups still have a Context
        // when platform registration is skipped, or when debug mode throws.
        this.context = context;
        if (config.isMainKeysMissing() || (withTwitter && config.isTwitterKeysMissing())) {
            if (debugEnabled) {
                throw new RuntimeException("you should fill the UShareConfig");
            }
        } else {
            PlatformConfig.setWeixin(config.getWeixinAppId(), config.getWeixinAppSecret());
            PlatformConfig.setSinaWeibo(config.getSinaAppKey(), config.getSinaAppSecret(), "http://sns.whalecloud.com/sina2/callback");
            PlatformConfig.setQQZone(config.getQqAppId(), config.getQqAppKey());
            // Twitter keys are registered only when requested, which matches the check above that
            // ignores missing Twitter keys when withTwitter is false.
            if (withTwitter) {
                PlatformConfig.setTwitter(config.getTwitterKey(), config.getTwitterSecret());
            }
            //配置需要在授权时获取用户信息
            if (config.isNeedAuth()) {
                UMShareConfig shareConfig = new UMShareConfig();
                shareConfig.isNeedAuthOnGetUserInfo(true);
                getShareApi().setShareConfig(shareConfig);
            }
            // Sets the static defaults that ShareContent objects created after this call start
            // with; objects made earlier keep their old image fields.
            ShareContent.setDefaultImage(config.getDefaultLabel(), config.getDefaultImage());
        }
    }

    /**
     * doOauth, deleteOauth2, share2 and shareWithBuilder call this before any SDK request and stop
     * early when it returns false.
     */
    public boolean isInstalled(Activity activity, SHARE_MEDIA platform) {
        return getShareApi().isInstall(activity, platform);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        getShareApi().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fetches the SDK object from the given Activity rather than the stored context before
     * releasing it.
     */
    public void release2(Activity activity) {
        UMShareAPI.get(activity).release();
    }

    public void deleteOauth2(final Activity activity, SHARE_MEDIA platform, final AuthCallback callback) {
        // A missing app is reported as code -1 with a localized message read through the stored
        // context, and the SDK is never called.
        if (!isInstalled(activity, platform)) {
            callback.onFailure(-1, context.getString(ShareResourceIds.ShareStringIds.ushare_platform_not_install));
            return;
        }

        getShareApi().deleteOauth(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA sharePlatform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA sharePlatform, int i, Map<String, String> map) {
                // Logout success carries a new AuthToken whose fields are all unset; the SDK's
                // result map is not read.
                callback.onSuccess(new AuthToken());
            }

            @Override
            public void onError(SHARE_MEDIA sharePlatform, int i, Throwable throwable) {
                callback.onFailure(i, throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA sharePlatform, int i) {
                // Cancellation is reported as a failure carrying the SDK's code and the text
                // canceled.
                callback.onFailure(i, "canceled");
            }
        });
    }

    public void doOauth(final Activity activity, SHARE_MEDIA platform, final AuthCallback callback) {
        if (!isInstalled(activity, platform)) {
            callback.onFailure(-1, context.getString(ShareResourceIds.ShareStringIds.ushare_platform_not_install));
            return;
        }
        getShareApi().doOauthVerify(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA sharePlatform) {

            }


            @Override
            public void onComplete(SHARE_MEDIA sharePlatform, int i, Map<String, String> map) {
                // Fills the token fields from the SDK's result map; AuthToken.parse handles the
                // fallback between access-token keys.
                AuthToken token = new AuthToken();
                token.parse(map);
                callback.onSuccess(token);
            }

            @Override
            public void onError(SHARE_MEDIA sharePlatform, int i, Throwable throwable) {
                callback.onFailure(i, throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA sharePlatform, int i) {
                callback.onFailure(i, "canceled");
            }
        });
    }

    /**
     * Hands the listener straight to the SDK, with no install check and no conversion of the
     * result.
     */
    public void getPlatformInfo2(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        activity.getString(ShareResourceIds.ShareStringIds.ushare_auth_cancel);
        getShareApi().getPlatformInfo(activity, platform, listener);
    }


    /**
     * Reports failure through the listener when content is null or the platform app is missing.
     * Otherwise it picks one image and sends either a text post or a web link. A null listener
     * makes both early failures silent.
     */
    public void share2(Activity activity, ShareContent content, SHARE_MEDIA platform, UMShareListener listener) {
        String shareFailMsg = activity.getString(ShareResourceIds.ShareStringIds.ushare_share_fail);
        if (content == null) {
            if (listener != null) {
                listener.onError(platform, new RuntimeException(shareFailMsg));
            }
            return;
        }
        String notInstalledMsg = activity.getString(ShareResourceIds.ShareStringIds.ushare_platform_not_install);
        if (!isInstalled(activity, platform)) {
            if (listener != null) {
                listener.onError(platform, new RuntimeException(notInstalledMsg));
            }
            return;
        }

        // The image is chosen in order: a bitmap that is not recycled, then a non-empty URL, then
        // a non-zero resource id; with none of these it stays null. For example, a recycled bitmap
        // plus a set imageUrl gives a URL-based image.
        UMImage image = null;
        if (content.bitmap != null && !content.bitmap.isRecycled()) {
            image = new UMImage(activity, content.bitmap);
        } else if (!TextUtils.isEmpty(content.imageUrl)) {
            image = new UMImage(activity, content.imageUrl);
        } else if (content.imageResId != 0) {
            image = new UMImage(activity, content.imageResId);
        }
        // content.media, when set, becomes the thumbnail of the chosen image; nothing changes if
        // either one is null.
        attachThumbnail(image, content.media);


        // Sina gets one text line, with title, text and url joined by spaces, and the image as
        // media. Every other platform gets a web link whose title, description and thumbnail come
        // from the content and the image.
        if (platform == SHARE_MEDIA.SINA) {
            new ShareAction(activity)
                    .setPlatform(platform)
                    .withText(content.title + " " + content.text + " " + content.url)
                    .withMedia(image)
                    .setCallback(listener)
                    .share();
        } else {
            UMWeb web = new UMWeb(content.url);//网页
            web.setTitle(content.title);//标题
            web.setDescription(content.text);//描述
            web.setThumb(image);//缩略图
            new ShareAction(activity)
                    .setPlatform(platform)//传入平台
                    .withMedia(web)
                    .setCallback(listener)//回调监听器
                    .share();
        }
    }

    /**
     * Gathers inputs for shareWithBuilder. The fields have package access, so the dispatcher reads
     * them directly instead of calling build.
     */
    public static class ShareBuilder {
        Activity activity;
        SHARE_MEDIA platform;
        Bitmap bitmap;
        File file;
        ShareContent content;
        UMShareListener listener;
        UMImage thumb;

        public ShareBuilder(Activity activity, SHARE_MEDIA platform) {
            this.activity = activity;
            this.platform = platform;
        }

        public ShareBuilder withFile(File file) {
            this.file = file;
            return this;
        }

        public ShareBuilder withBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public ShareBuilder withContent(ShareContent content) {
            this.content = content;
            return this;
        }

        public ShareBuilder withListener(UMShareListener listener) {
            this.listener = listener;
            return this;
        }

        public ShareBuilder withThumb(UMImage thumb) {
            this.thumb = thumb;
            return this;
        }

        /**
         * A file image is made only if the file exists, and the bitmap assignment comes second, so
         * a bitmap wins when both are set. With neither set, the result is null.
         */
        public UMImage build() {
            UMImage image = null;
            if (file != null && file.exists()) {
                image = new UMImage(activity, file);
            }
            if (bitmap != null) {
                image = new UMImage(activity, bitmap);
            }
            return image;
        }
    }

    /**
     * Takes exactly one path, in this order: a not-installed error, then the bitmap, then an
     * existing file, then the content. With none of them set, nothing is shared and the listener
     * is not called.
     */
    public void shareWithBuilder(ShareBuilder builder) {

        if (!isInstalled(builder.activity, builder.platform)) {
            builder.listener.onError(builder.platform, new Throwable(context.getString(ShareResourceIds.ShareStringIds.ushare_platform_not_install)));
        } else if (builder.bitmap != null) {
            shareBitmap(builder.activity, builder.thumb, builder.bitmap, builder.platform, builder.listener);
        } else if (builder.file != null && builder.file.exists()) {
            shareFile(builder.activity, builder.thumb, builder.file, builder.platform, builder.listener);
        } else if (builder.content != null) {
            share2(builder.activity, builder.content, builder.platform, builder.listener);
        }
    }

    /**
     * The bitmap and file paths send only the image, with the builder's thumb attached if present;
     * no title, text or link goes with them.
     */
    private void shareBitmap(Activity activity, UMImage thumb, Bitmap bitmap, SHARE_MEDIA platform, UMShareListener listener) {
        UMImage image = new UMImage(activity, bitmap);
        attachThumbnail(image, thumb);
        new ShareAction(activity)
                .setPlatform(platform)
                .setCallback(listener)
                .withMedia(image)
                .share();
    }

    private void shareFile(Activity activity, UMImage thumb, File file, SHARE_MEDIA platform, UMShareListener listener) {
        UMImage image = new UMImage(activity, file);
        attachThumbnail(image, thumb);
        new ShareAction(activity)
                .setPlatform(platform)
                .setCallback(listener)
                .withMedia(image)
                .share();
    }

    /**
     * Attaches the thumbnail only when both images exist, so callers may pass null for either one.
     */
    private void attachThumbnail(UMImage src, UMImage thumbnail) {
        if (src != null && thumbnail != null) {
            src.setThumb(thumbnail);
        }
    }

    /**
     * Receives the outcome of doOauth and deleteOauth2. onFailure gets -1 when the platform app is
     * missing, and otherwise the code supplied by the SDK.
     */
    public interface AuthCallback {
        void onSuccess(AuthToken token);

        void onFailure(int code, String msg);
    }
}
