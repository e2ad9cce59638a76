/*
 * Carries the title, text, link and image choices for one share, plus a class-wide default image
 * URL and resource id.
 */
package com.quararen.share;

import android.graphics.Bitmap;

import com.umeng.socialize.media.UMImage;

public class ShareContent {
    private static String defaultImageUrl;
    private static int defaultImageResId;

    public String title;
    public String text;
    public String url;
    /**
     * These initializers copy the static defaults when each object is constructed, so a later
     * setDefaultImage call does not change instances that already exist.
     */
    public String imageUrl = defaultImageUrl;
    public Bitmap bitmap;
    public int imageResId = defaultImageResId;
    public UMImage media;

    public static void setDefaultImage(String imageUrl, int imageResId) {
        defaultImageUrl = imageUrl;
        defaultImageResId = imageResId;
    }

    /**
     * Leaves bitmap and media null and the image fields at the current defaults; the with-methods
     * then override single fields and return this for chaining.
     */
    public static ShareContent create(String title, String text, String url) {
        ShareContent ret = new ShareContent();
        ret.title = title;
        ret.text = text;
        ret.url = url;
        return ret;
    }

    public ShareContent withImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public ShareContent withBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public ShareContent withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public ShareContent withImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }
}
