/*
 * Draws a horizontal pill-shaped progress bar on a canvas. The constructor reads styled attributes
 * and builds three paints, and onSizeChanged records the size. onDraw then paints a rounded
 * background over the full view, a progress shape inset by the stroke width, and optional centred
 * text. The shape's length is the inset width times progress/max, and increaseCircle chooses
 * between ends that grow out of a point and a fixed full-width pill cut off at the current length.
 * setCurProgress animates the value through an ObjectAnimator that calls setProgress, which clamps
 * and redraws.
 */
package com.gallania.base.widget.progress;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.gallania.base.ResourceIds;

public class RoundProgressBar extends View {

    private static final String TAG = RoundProgressBar.class.getSimpleName();

    private final int DEFAULT_MAX = 100;
    private final int DEFAULT_START_COLOR = 0xFFFF0000;
    private final int DEFAULT_TEXT_COLOR = 0xFFFFFFFF;
    private final float DEFAULT_TEXT_SIZE = 26.0F;
    /**
     * Equals View.VISIBLE (0), so text shows by default; onDraw draws it only while textVisibility
     * equals View.VISIBLE.
     */
    private final int DEFAULT_TEXT_VISIBILITY = 0;

    private int progress;
    private int max = 0;
    private int progressStartColor;
    private int progressEndColor;
    private int progressBgColor;
    private int textColor;
    private float textSize;
    private int textVisibility = DEFAULT_TEXT_VISIBILITY;
    /**
     * 0 means unset, and onSizeChanged then uses half the view height, giving fully round
     * background ends. Only the background uses it; the progress shape always rounds with half its
     * own height.
     */
    private int radius = 0;
    /**
     * Integer pixel inset on every side of the progress shape. The background still covers the
     * whole view, so it shows as a rim of this width.
     */
    private int strokeWidth;

    private int viewWidth;
    private int viewHeight;

    private Paint bgPaint;
    private Paint progressPaint;
    private Paint textPaint;

    /**
     * 圆角补位是否逐渐展开
     */
    private boolean increaseCircle;

    protected String endText = null;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, ResourceIds.styleable.RoundProgressBar);
        try {
            max = ta.getInt(ResourceIds.styleable.RoundProgressBar_max, DEFAULT_MAX);
            progressStartColor = ta.getColor(ResourceIds.styleable.RoundProgressBar_progressStartColor, DEFAULT_START_COLOR);
            // An unset end color falls back to the start color, which makes the progress solid
            // with no gradient.
            progressEndColor = ta.getColor(ResourceIds.styleable.RoundProgressBar_progressEndColor, progressStartColor);
            progressBgColor = ta.getColor(ResourceIds.styleable.RoundProgressBar_progressBgColor, Color.TRANSPARENT);
            textColor = ta.getColor(ResourceIds.styleable.RoundProgressBar_textColor, DEFAULT_TEXT_COLOR);
            textSize = ta.getDimension(ResourceIds.styleable.RoundProgressBar_textSize, DEFAULT_TEXT_SIZE);
            textVisibility = ta.getInt(ResourceIds.styleable.RoundProgressBar_textVisibility, DEFAULT_TEXT_VISIBILITY);
            strokeWidth = ta.getInt(ResourceIds.styleable.RoundProgressBar_stroke_width, 0);
            endText = ta.getString(ResourceIds.styleable.RoundProgressBar_endText);//默认值为null
            increaseCircle = ta.getBoolean(ResourceIds.styleable.RoundProgressBar_increaseCircle, true);
        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            ta.recycle();
        }
        initPaints();
    }

    private void initPaints() {
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(progressBgColor);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.FILL);
        // With different colors no solid color is set here; drawProgressPath installs a
        // LinearGradient shader on every draw instead.
        if (progressStartColor == progressEndColor) {
            progressPaint.setColor(progressStartColor);
        }

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    /**
     * Only seen while start and end colors are equal; otherwise the gradient shader set during
     * drawing paints over this color.
     */
    public void setProgressColor(int color) {
        progressPaint.setColor(color);
    }

    public void setGradientColors(int startColor, int endColor) {
        this.progressStartColor = startColor;
        this.progressEndColor = endColor;
        // The solid color is updated only when both colors are equal. Any earlier shader is
        // cleared so this color shows.
        if (progressStartColor == progressEndColor) {
            progressPaint.setShader(null);
            progressPaint.setColor(progressStartColor);
        }
    }

    public void setProgressBgColor(int progressBgColor) {
        this.progressBgColor = progressBgColor;
        bgPaint.setColor(progressBgColor);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        this.textPaint.setColor(textColor);
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        this.textPaint.setTextSize(textSize);
    }

    public void setStokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setIncreaseCircle(boolean increaseCircle){
        this.increaseCircle = increaseCircle;
    }

    public void setEndText(String text) {
        this.endText = text;
        // Jumps straight to max, so on the next draw getProgressText shows the new end text unless
        // it is empty.
        progress = max;
        postInvalidate();
    }

    public void setCurProgress(int progress) {
        // Targets above max are ignored with no effect.
        if (progress <= max) {
            int dis = progress - this.progress;
            // 100 ms per unit of change, capped at 2000 ms: 10→15 takes 500 ms, and 10→40 would
            // take 3000 ms but is capped to 2000 ms.
            long duration = Math.abs(dis) * 100 > 2000 ? 2000 : Math.abs(dis) * 100;
            if (progressAnimator != null) {
                // Cancelling first keeps a single animator writing progress; the new one starts
                // from whatever value the old one reached.
                progressAnimator.cancel();
            }
            // ObjectAnimator drives the "progress" property through setProgress(int), so each
            // frame is clamped and redrawn.
            progressAnimator = ObjectAnimator.ofInt(this, "progress", this.progress, progress);
            progressAnimator.setDuration(duration).start();
        }
    }

    public void setProgress(int progress) {
        // Only values above max are clamped; negatives pass through unchanged.
        this.progress = (progress > max ? max : progress);
        postInvalidate();
    }

    public void setMax(int max) {
        // Progress is not re-clamped here, so lowering max below it leaves progress above max
        // until the next setProgress.
        this.max = (max < 0 ? 0 : max);
        postInvalidate();
    }

    public int getMax() {
        return max;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // Only a non-positive radius is replaced, so a radius set before layout survives, and a
        // later size change keeps the earlier value.
        if (radius <= 0) {
            radius = viewHeight / 2;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rectF = new RectF(0, 0, viewWidth, viewHeight);
        canvas.drawRoundRect(rectF, radius, radius, bgPaint);
        drawProgressPath(canvas);
        if (textVisibility == View.VISIBLE && textPaint != null) {
            Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
            // Ascent is negative, so (h - descent - ascent)/2 centres the glyphs vertically: h 40,
            // ascent -20 and descent 5 give baseline 27.
            int baseline = (viewHeight - fontMetrics.descent - fontMetrics.ascent) / 2;
            canvas.drawText(getProgressText(progress, max), viewWidth / 2, baseline, textPaint);
        }
    }

    private void drawProgressPath(Canvas canvas) {
        int progressWidth = viewWidth - strokeWidth * 2;
        int progressHeight = viewHeight - strokeWidth * 2;
        int halfH = progressHeight / 2;
        // The drawable area shrinks by strokeWidth on each side, and lengthCurrent is its filled
        // part: width 200 at progress 25 of 100 gives 50.
        float lengthCurrent = progressWidth * (progress * 1.0f / max);
        // The shared path field is cleared before each new outline is added.
        progressPath.reset();
        if (increaseCircle) {
            // Below one full height, two circular caps of radius halfH are joined: the left
            // circle's left arc and the right arc of a circle whose right edge sits at
            // lengthCurrent. cos(angle) = (halfH - L/2)/halfH makes each cap L/2 deep so they meet
            // at x = L/2; with halfH 20 and L 20, angle is 60° and the shape is 20 wide and about
            // 34.6 tall.
            if (lengthCurrent < halfH * 2) {
                float angle = (float) (Math.acos((halfH - lengthCurrent / 2f) / halfH) / Math.PI * 180);
                RectF leftCirRect = new RectF(0, 0, halfH * 2, halfH * 2);
                progressPath.addArc(leftCirRect, 180 - angle, 2 * angle);

                RectF rightCirRect = new RectF(-(halfH * 2 - lengthCurrent), 0, lengthCurrent, halfH * 2);
                progressPath.addArc(rightCirRect, -angle, 2 * angle);

                progressPath.close();
            } else {
                // Once long enough, the shape is a pill of length lengthCurrent: a left
                // half-circle, a middle rectangle and a right half-circle ending at lengthCurrent.
                RectF leftCirRect = new RectF(0, 0, halfH * 2, halfH * 2);
                progressPath.addArc(leftCirRect, 90, 180);

                RectF centerRect = new RectF(halfH, 0, lengthCurrent - halfH, progressHeight);
                progressPath.addRect(centerRect, Path.Direction.CW);

                RectF rightCirRect = new RectF(lengthCurrent - halfH * 2, 0, lengthCurrent, progressHeight);
                progressPath.addArc(rightCirRect, -90, 180);

                progressPath.close();
            }
        } else {
            // Here the shape is a full-width pill revealed up to lengthCurrent. Inside the left
            // cap, the arc's chord lies at x = L because cos(angle) = (halfH - L)/halfH: halfH 20
            // and L 10 give 60°, an arc from 120° sweeping 120°.
            if (lengthCurrent < halfH) {
                float angle = (float) (Math.acos((halfH - lengthCurrent) / halfH) / Math.PI * 180);
                RectF cirRect = new RectF(0, 0, halfH * 2, halfH * 2);
                progressPath.addArc(cirRect,  180 - angle, 2 * angle);
                progressPath.close();
            } else if (lengthCurrent < progressWidth - halfH) {
                RectF leftCirRect = new RectF(0, 0, halfH * 2, halfH * 2);
                progressPath.addArc(leftCirRect, 90, 180);

                RectF centerRect = new RectF(halfH, 0, lengthCurrent, progressHeight);
                progressPath.addRect(centerRect, Path.Direction.CW);
                progressPath.close();
            } else {
                RectF leftCirRect = new RectF(0, 0, halfH * 2, halfH * 2);
                progressPath.addArc(leftCirRect, 90, 180);

                RectF centerRect = new RectF(halfH, 0, progressWidth - halfH, progressHeight);
                progressPath.addRect(centerRect, Path.Direction.CW);

                // cos(angle) is how far lengthCurrent is past the right cap's centre, divided by
                // halfH, and the arc leaves out the slice right of x = lengthCurrent. With
                // progressWidth 200, halfH 20 and L 190, angle is 60° and the arc runs from 60°
                // for 240°; at L 200 it is a full circle.
                float angle = (float) (Math.acos((halfH - progressWidth + lengthCurrent) / halfH) / Math.PI * 180);
                RectF rightCirRect = new RectF(progressWidth - halfH * 2, 0, progressWidth, progressHeight);
                progressPath.addArc(rightCirRect, angle, 360 - 2f * angle);

                progressPath.close();
            }
        }

        // The shape is built at the origin and then shifted into the stroke inset.
        progressPath.offset(strokeWidth, strokeWidth);
        if (progressStartColor != progressEndColor) {
            // A new gradient spans from the left edge to the current end on each draw, so the full
            // start-to-end range always stretches over just the filled part.
            LinearGradient gradient = new LinearGradient(0, 0, lengthCurrent, progressHeight,
                    progressStartColor, progressEndColor, Shader.TileMode.CLAMP);
            progressPaint.setShader(gradient);
        }
        canvas.drawPath(progressPath, progressPaint);
    }

    private Path progressPath = new Path();

    private ObjectAnimator progressAnimator;

    /**
     * onDraw passes the current fields, so 30 of 100 gives "30/100", and once progress reaches max
     * a non-empty endText replaces it. Subclasses can override this to show other text.
     */
    protected String getProgressText(int progress, int max) {
        return progress >= this.max && !TextUtils.isEmpty(endText) ?
                endText : this.progress + "/" + max;
    }

}
