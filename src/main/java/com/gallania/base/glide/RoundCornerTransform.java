/*
 * Glide bitmap transformation that redraws a bitmap at its own size, with only the chosen corners
 * rounded and nothing painted outside the rounded outline. Glide calls transform, which hands the
 * bitmap to roundCrop. roundCrop builds one outline path clockwise from the middle of the top edge
 * and fills it through a shader of the source, so the image shows only inside the outline. The
 * corners come from a bit mask checked by hasCorner, and the radius plus the mask feed equals,
 * hashCode and the disk cache key, so transforms with different settings are cached apart.
 */
package com.gallania.base.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.quararen.util.Logger;
import com.quararen.util.ViewUtil;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RoundCornerTransform extends BitmapTransformation {
    private static final String CACHE_KEY = "com.zywawa.base.glide.GlideRoundTransform";
    private static final byte[] CACHE_KEY_BYTES = CACHE_KEY.getBytes(RoundCornerTransform.CHARSET);
    /**
     * Paint and path are created once per instance and reused for every bitmap; roundCrop resets
     * the path and swaps in a new shader on each call.
     */
    private Paint paint = null;
    private Path path = null;
    /**
     * Corner radius as returned by ViewUtil.dpToPx at construction; every path coordinate below
     * uses this stored value.
     */
    final int radius;
    /**
     * Bit mask built from CornerFlags values and read only through hasCorner.
     */
    final int corners;

    /**
     * Corner bit mask in which each single corner owns one bit and the edge and ALL values are ORs
     * of those bits, so ALL is 0b1111; values can be combined with | before being passed as
     * corners.
     */
    public static class CornerFlags {
        public static int NONE = 0b0000;
        public static int TOP_LEFT = 0b0001;
        public static int TOP_RIGHT = 0b0010;
        public static int BOTTOM_RIGHT = 0b0100;
        public static int BOTTOM_LEFT = 0b1000;

        public static int LEFT = TOP_LEFT | BOTTOM_LEFT;
        public static int TOP = TOP_LEFT | TOP_RIGHT;
        public static int RIGHT = TOP_RIGHT | BOTTOM_RIGHT;
        public static int BOTTOM = BOTTOM_LEFT | BOTTOM_RIGHT;
        public static int ALL = TOP_LEFT | TOP_RIGHT | BOTTOM_LEFT | BOTTOM_RIGHT;
    }

    /**
     * Uses a default radius of 4, which goes through the same dpToPx step as an explicit radius.
     */
    public RoundCornerTransform(Context context) {
        this(context, 4);
    }

    public RoundCornerTransform(Context context, int radius) {
        // With ALL every corner is rounded.
        this(context, radius, CornerFlags.ALL);
    }

    public RoundCornerTransform(Context context, int radius, int corners) {
        this.radius = ViewUtil.dpToPx(radius);
        this.corners = corners;
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.path = new Path();
    }

    /**
     * outWidth and outHeight are not used, so the result has the source bitmap's own width and
     * height.
     */
    @Override
    protected Bitmap transform(BitmapPool mPool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCrop(mPool, toTransform);
    }

    private Bitmap roundCrop(BitmapPool mPool, Bitmap source) {
        if (source == null) return null;
        int width = source.getWidth();
        int height = source.getHeight();
        Logger.log("roundCrop ==>> width:" + width + "  height:" + height);
        // Reuses a pooled bitmap of the exact size in ARGB_8888 when one is available, and
        // allocates a new one if the pool returns null; ARGB_8888 keeps an alpha channel for the
        // cut-away corners.
        Bitmap result = mPool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        // Source and result share a size, so the CLAMP shader maps source pixels one to one onto
        // the canvas, and filling the path paints the image only inside the outline.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        path.reset();
        // The outline starts at the top edge midpoint and runs clockwise through top-right,
        // bottom-right, bottom-left and top-left.
        path.moveTo(width / 2, 0);
        if (hasCorner(CornerFlags.TOP_RIGHT)) {
            path.lineTo(width - radius, 0);
            // Example with width 100 and radius 8: the oval box is (84,0)-(100,16), and the 90
            // degree sweep from 270 runs from its top point (92,0) to its right point (100,8).
            path.arcTo(new RectF(width - radius * 2, 0, width, radius * 2), 270, 90);
            path.lineTo(width, radius);
        } else {
            path.lineTo(width, 0);
        }
        if (hasCorner(CornerFlags.BOTTOM_RIGHT)) {
            path.lineTo(width, height - radius);
            // This corner is a cubic curve whose first control point equals the start point and
            // whose second is the square corner itself, ending radius pixels left of the corner on
            // the bottom edge.
            path.cubicTo(width, height - radius, width, height, width - radius, height);
            path.lineTo(width - radius, height);
        } else {
            path.lineTo(width, height);
        }
        if (hasCorner(CornerFlags.BOTTOM_LEFT)) {
            path.lineTo(radius, height);
            // Same curve shape as the bottom-right corner, running from (radius, height) to (0,
            // height - radius).
            path.cubicTo(radius, height, 0, height, 0, height - radius);
            path.lineTo(0, height - radius);
        } else {
            path.lineTo(0, height);
        }
        if (hasCorner(CornerFlags.TOP_LEFT)) {
            path.lineTo(0, radius);
            path.cubicTo(0, radius, 0, 0, radius, 0);
        } else {
            path.lineTo(0, 0);
        }
        // When TOP_LEFT is off, this runs along the top edge from (0,0); filling closes the open
        // outline back to the top midpoint implicitly.
        path.lineTo(radius, 0);
        canvas.drawPath(path, paint);
        return result;
    }

    private boolean hasCorner(int cornerFlag) {
        // True only when every bit of cornerFlag is set; for example, with corners = TOP (0b0011),
        // TOP_RIGHT (0b0010) gives true and BOTTOM_RIGHT (0b0100) gives false.
        return (corners & cornerFlag) == cornerFlag;
    }

    @Override
    public boolean equals(Object o) {
        // Radius and corners are compared, here and in hashCode and the digest.
        return o instanceof RoundCornerTransform && ((RoundCornerTransform) o).radius == radius
                && ((RoundCornerTransform) o).corners == corners;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields that equals compares, so equal transforms always hash
        // alike.
        return CACHE_KEY.hashCode() + radius * 31 + corners;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The constant key bytes are written first, followed by the settings.
        messageDigest.update(CACHE_KEY_BYTES);
        // Radius and corners are written as 4 big-endian bytes each so different values give
        // different cache keys.
        messageDigest.update(ByteBuffer.allocate(8).putInt(radius).putInt(corners).array());
    }
}
