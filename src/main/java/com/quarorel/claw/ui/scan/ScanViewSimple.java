/*
 * Draws a circular scanner: whenever the size changes, a mask with a transparent round hole framed
 * by a ring image is baked into the view background, and on every frame a band image sweeps down
 * through that hole. onSizeChanged sets the center, the radius and the scaled bitmaps that onDraw
 * and drawScanLine then read, so it must run before drawing.
 */
package com.quarorel.claw.ui.scan;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.quarorel.claw.R;
import com.quararen.util.ViewUtil;

public class ScanViewSimple extends View {

    private int width;
    private int height;
    private int centerX;
    private int centerY;
    private int radius = 220;
    private int scanOffset = 0;
    private Matrix matrix = new Matrix();
    private Bitmap silentCircleBitmap;  //一直显示的圈,静默圈
    private Bitmap dogLayerBitmap;  //来回扫描动画的圈
    private Paint clearPaint;
    private Paint layerPaint;
    private int viewWidth;
    private int viewHeight;

    public ScanViewSimple(Context context) {
        this(context, null);
    }

    public ScanViewSimple(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanViewSimple(Context context, @Nullable AttributeSet attrs, int
            defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable
                .ScanViewSimple);
        radius = typedArray.getDimensionPixelSize(0, radius);
        typedArray.recycle();
        silentCircleBitmap = BitmapFactory.decodeResource(getResources(), R
                .drawable.scan_silent_circle_bg);
        dogLayerBitmap = BitmapFactory.decodeResource(getResources(), R
                .drawable.scan_dog_layer_bg);

        clearPaint = new Paint();
        clearPaint.setAntiAlias(true);
        clearPaint.setStyle(Paint.Style.FILL);
        layerPaint = new Paint();
        layerPaint.setAntiAlias(true);
        layerPaint.setStyle(Paint.Style.FILL);
        layerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        width = w;
        height = h;
        centerX = width / 2;
        centerY = height / 2;
        // Diameter is the smaller of the view's short side and twice the current radius; e.g. a
        // 300x500 view with radius 220 gives min(300, 440) / 2 = 150.
        radius = Math.min(Math.min(w, h), radius * 2) / 2;
        viewWidth = w;
        viewHeight = h;
        Bitmap tmp = dogLayerBitmap;
        dogLayerBitmap = Bitmap.createScaledBitmap(dogLayerBitmap, radius * 2,
                radius * 2, true);
        // createScaledBitmap can hand back the source itself when no scaling is needed, so the old
        // bitmap is recycled only when a new one was made.
        if (tmp != dogLayerBitmap) {
            tmp.recycle();
        }
        setBackground(createMaskBackground());
    }

    private Drawable createMaskBackground() {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config
                .ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0xA0000000);
        // CLEAR makes the circle fully transparent rather than painting over it; the mode is
        // removed right after so the paint carries none between builds.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawCircle(centerX, centerY, radius, clearPaint);
        clearPaint.setXfermode(null);
        Bitmap tmp = silentCircleBitmap;
        // The ring image is 20dp wider than the hole, so once centered it overhangs the cleared
        // circle by 10dp on each side.
        silentCircleBitmap = Bitmap.createScaledBitmap(silentCircleBitmap,
                radius * 2 + ViewUtil.dpToPx(20.0F), radius * 2 + ViewUtil
                        .dpToPx(20.0F), true);
        if (tmp != silentCircleBitmap) {
            tmp.recycle();
        }
        int startX = centerX - silentCircleBitmap.getWidth() / 2;
        int startY = centerY - silentCircleBitmap.getHeight() / 2;
        Rect src = new Rect(0, 0, silentCircleBitmap.getWidth(),
                silentCircleBitmap.getHeight());
        Rect dst = new Rect(startX, startY, startX + silentCircleBitmap
                .getWidth(), startY + silentCircleBitmap.getHeight());
        canvas.drawBitmap(silentCircleBitmap, src, dst, null);
        return new BitmapDrawable(getResources(), bitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Advancing 6 pixels per frame and restarting past the bottom keeps scanOffset within 0..2
        // * radius, so the square root below never sees a negative value; the invalidate call
        // below keeps frames coming.
        scanOffset += 6;
        if (scanOffset > radius * 2) {
            scanOffset = 0;
        }
        drawScanLine(canvas);
        invalidate();
    }

    private void drawScanLine(Canvas canvas) {
        // half-width of the circle's chord at the current scan height
        int offset = scanOffset >= radius ? (scanOffset - radius) * (scanOffset
                - radius) : (radius - scanOffset) * (radius - scanOffset);
        int maxX = (int) Math.sqrt(radius * radius - offset);
        // The band spans the chord's width and the 40 pixels above the scan position; e.g. radius
        // 150 and scanOffset 60 give a distance of 90 from center, maxX = sqrt(22500 - 8100) =
        // 120, so a 240-pixel-wide band from centerY - 130 to centerY - 90.
        Rect dst = new Rect(centerX - maxX, centerY - radius + scanOffset - 40,
                maxX + centerX, centerY - radius + scanOffset);
        canvas.drawBitmap(dogLayerBitmap, null, dst, null);
    }
}
