/*
 * Draws a round level badge: an outer ring in the stroke colour, an inner disc filled with the
 * level's colour, and the level icon scaled to the disc's width and centred. setLevel records the
 * level and decodes its icon through RxHelper, then invalidates once the bitmap arrives. The size
 * comes from onSizeChanged, and the radius is half the width, so the view needs a fixed size
 * rather than wrap_content.
 */
package com.quarorel.claw.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.ThumbnailUtils;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.utils.i.UserLevelResources;
import com.quararen.util.ViewUtil;
import com.gallania.base.util.RxHelper;

/**
 * 渐变的等级背景 (此View不可用wrap_content)
 */

public class LevelGradientView extends View {

    private Paint strokePaint;

    private Paint fillPaint;

    private int level;

    private int viewWidth;

    private int viewHeight;

    private Bitmap levelBitmap;

    /**
     * readAttributes always replaces this with the XML value or 2dp, so 6 never reaches the paint.
     */
    private int strokeWidth = 6;
    private int strokeColor;

    public LevelGradientView(Context context) {
        this(context, null);
    }

    public LevelGradientView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevelGradientView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs);
        initPaints();
    }


    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LevelGradientView);
        // Index 0 is the stroke width and index 1 the stroke colour; initPaints must run after
        // this because it copies both into strokePaint.
        strokeWidth = array.getDimensionPixelSize(0, ViewUtil.dpToPx(2.0F));
        strokeColor = array.getColor(1, Color.WHITE);
        array.recycle();
    }

    private void initPaints() {
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }


    public void setLevel(int level) {
        this.level = level;
        loadLevelBitmap(level);
    }

    private void loadLevelBitmap(int level) {
        // Maps the level to its icon resource and decoded bitmap, then stores the bitmap and
        // redraws in the second lambda.
        RxHelper.subscribeMappedOnNext(level, level1 -> {
            int resId = UserLevelResources.getLevelIconRes(level1);
            return BitmapFactory.decodeResource(getResources(), resId);
        }, bitmap -> {
            levelBitmap = bitmap;
            invalidate();
        });
    }

    /**
     * Level 0 leaves the fill colour unchanged, so it keeps the previous level's colour, or the
     * Paint default of black if no other level was drawn.
     */
    private void applyFillColor(int color) {
        if (level != 0) {
            fillPaint.setColor(color);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        applyFillColor(UserLevelResources.getLevelColor(level));
        // The stroke is centred on the circle's edge, so half the ring lies outside the bounds;
        // for a 100px width and 6px stroke the ring's radius is 50 and the fill's radius is 44.
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, viewWidth / 2, strokePaint);
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, viewWidth / 2 - strokePaint.getStrokeWidth(), fillPaint);

        if (levelBitmap != null && !levelBitmap.isRecycled()) {
            Bitmap bitmap = getMBitmap();
            canvas.drawBitmap(bitmap, (viewWidth - bitmap.getWidth()) / 2, (viewHeight - bitmap.getHeight()) / 2, strokePaint);
        }
    }

    /**
     * Scales the icon to the fill disc's diameter while keeping its proportions, then replaces the
     * stored bitmap with the result. Example: width 100 and stroke 6 give 88; a 120x60 icon
     * becomes 88x44.
     */
    private Bitmap getMBitmap() {
        float width = (viewWidth / 2 - strokePaint.getStrokeWidth()) * 2;
        float height = width / levelBitmap.getWidth() * levelBitmap.getHeight();
        Bitmap tmp = ThumbnailUtils.extractThumbnail(levelBitmap, (int) width, (int) height);
        if (tmp != null) {
            levelBitmap.recycle();
            levelBitmap = tmp;
        }
        return levelBitmap;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
