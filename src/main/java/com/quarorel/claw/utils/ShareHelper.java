/*
 * Wraps social sharing for one Activity: images, titled content or prepared share objects go out
 * through ActivityResultDispatcher or a direct ShareAction. Every route reports through a
 * ShareListener that shows a toast and passes a result code to the caller's callback. The host
 * Activity forwards its activity results through onActivityResult to the dispatcher and calls
 * release when it is done.
 */
package com.quarorel.claw.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.support.annotation.NonNull;

import com.quarorel.claw.R;
import com.quarorel.claw.models.ShareInfo;
import com.quararen.share.ActivityResultDispatcher;
import com.quararen.share.ShareContent;
import com.quararen.toast.Toaster;
import com.quararen.util.Callback2;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.gallania.base.util.RxHelper;

public class ShareHelper {
    /**
     * Codes handed to Callback2 by ShareListener: 1 on success, 2 on error, 3 on cancel.
     */
    public static final int resultSucceed = 1;
    public static final int resultFailed = 2;
    public static final int resultCanceled = 3;

    public static final int shareRequestCode = 1001;
    public static final int shareRequestCodeAlt = 1002;

    public ShareHelper(Activity activity) {
        // Every share path and every toast uses this activity, so a null one is refused up front.
        if (activity == null) {
            throw new IllegalArgumentException("you must initialize the activity first");
        }

        this.activity = activity;
    }

    private Activity activity;

    public void shareImage(SHARE_MEDIA platform, Bitmap bitmap, Callback2<Integer> callback) {
        ActivityResultDispatcher.INSTANCE.shareWithBuilder(new ActivityResultDispatcher.ShareBuilder(this.activity, platform)
                .withBitmap(bitmap)
                .withListener(new ShareListener(callback)));
    }

    /**
     * Picks a route by platform: SINA gets title, description and bitmap as one content object,
     * WEIXIN gets an image with a generated thumbnail, and every other platform gets only the
     * bitmap, with info unused.
     */
    public void shareWithInfo(SHARE_MEDIA platform, Bitmap bitmap, @NonNull ShareInfo info, Callback2<Integer> callback) {
        ShareContent shareObject = new ShareContent();
        shareObject.title = info.title;
        shareObject.text = info.description;
        shareObject.bitmap = bitmap;
        // The url is set to an empty string rather than left unset.
        shareObject.url = "";

        if (platform == SHARE_MEDIA.SINA) {
            ActivityResultDispatcher.INSTANCE.shareWithBuilder(new ActivityResultDispatcher.ShareBuilder(this.activity, platform)
                    .withContent(shareObject)
                    .withListener(new ShareListener(callback)));
        } else if (platform == SHARE_MEDIA.WEIXIN){
            shareWeixinImage(platform, bitmap, info, callback);
        } else {
            shareImage(platform, bitmap, callback);
        }
    }


    private void shareWeixinImage(SHARE_MEDIA platform, Bitmap bitmap, @NonNull ShareInfo info, Callback2<Integer> callback) {
        // builds the thumbnail off the main thread, then shares the full image with it attached
        RxHelper.subscribeMappedOnNext("",
                ignore -> ThumbnailUtils.extractThumbnail(bitmap, 360, 640),
                (Bitmap arg) -> {
                    // The full bitmap is shared, and the 360×640 result, which ThumbnailUtils
                    // scales and center-crops to that size, is attached as its thumbnail.
                    UMImage img = new UMImage(activity, bitmap);
                    img.setThumb(new UMImage(activity, arg));
                    new ShareAction(this.activity)
                            .setPlatform(platform)
                            .withMedia(img)
                            .setCallback(new ShareListener(callback)).share();
                });
    }

    public void shareObject(SHARE_MEDIA platform, ShareContent object, Callback2<Integer> callback) {
        ActivityResultDispatcher.INSTANCE.share2(this.activity, object, platform, new ShareListener(callback));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Forwards the host activity's result unchanged to the shared dispatcher.
        ActivityResultDispatcher.INSTANCE.handleActivityResult(requestCode, resultCode, intent);
    }

    public void release() {
        if (this.activity != null) {
            ActivityResultDispatcher.INSTANCE.release2(this.activity);
        }
    }

    /**
     * Inner class so it can toast through the enclosing helper's activity; a null callback only
     * suppresses the result code, and the toast is still shown.
     */
    private class ShareListener implements UMShareListener {
        public ShareListener(Callback2<Integer> callback) {
            this.callback = callback;
        }

        private Callback2<Integer> callback;

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            if (this.callback != null) {
                this.callback.call(resultSucceed);
            }

            // Success notifies the callback before the toast, while error and cancel show the
            // toast first.
            Toaster.showShortRes(activity, R.string.share_succeed);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Shows the throwable's own message when it has one, otherwise the generic failure
            // string.
            Toaster.showShort(activity, throwable.getMessage() == null ? activity.getString(R.string.share_failed)
                    : throwable.getMessage());

            if (this.callback != null) {
                this.callback.call(resultFailed);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toaster.showShortRes(activity, R.string.share_canceled);

            if (this.callback != null) {
                this.callback.call(resultCanceled);
            }
        }
    }
}
