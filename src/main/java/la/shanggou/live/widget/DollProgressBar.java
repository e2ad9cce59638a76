/*
 * Draws a pill-shaped progress bar: a stroked rounded border, a filled interior, a shaded fill
 * that grows from the left with rounded ends, and text centered over it. All settings sit in the
 * inner Builder, which onDraw reads on each draw, so Builder setters show only after an invalidate
 * such as redraw(). XML attributes seed the Builder, onMeasure writes the final width, height and
 * corner radius into it, and setProgress animates the stored progress from 0 to the target.
 */
package la.shanggou.live.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import com.quarorel.claw.R;

public class DollProgressBar extends View {

    // 内外边框画笔
    private Paint borderPaint;
    private Paint innerPaint;
    private Paint gradientPaint;
    private Paint circlePaint;
    private Paint textPaint;

    // 内外圆角矩形
    private RectF outerRect; // 外层圆角矩形
    private RectF innerRect; // 内层圆角矩形
    private RectF gradientRect; // 渐变矩形区域
    private RectF arcRect;

    // 文字绘制区域
    private Rect textBounds;

    /**
     * Its own field initializers call dpToPx, which needs this view's resources; instance field
     * initializers run after the View superclass constructor, so the resources are available.
     */
    private Builder builder = new Builder();

    /**
     * Scales by display density: 120dp on a density-2 screen gives 240px.
     */
    public float dpToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        return dp * density;
    }

    public Builder getBuilder() {
        return builder;
    }

    public DollProgressBar(Context context) {
        this(context, null);
    }

    public DollProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DollProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray dollProgressBarAttributes = context.obtainStyledAttributes(attrs, R.styleable.DollProgressBar);
        readAttributes(dollProgressBarAttributes);

        initPaints();
    }

    private void readAttributes(TypedArray a) {
        // Each read keeps the Builder's default when the attribute is absent, except text, which
        // becomes null.
        builder.text = a.getString(R.styleable.DollProgressBar_android_text);
        builder.textColor = a.getColor(R.styleable.DollProgressBar_android_textColor, builder.textColor);
        builder.textSize = a.getDimension(R.styleable.DollProgressBar_android_textSize, builder.textSize);
        builder.progress = a.getInt(R.styleable.DollProgressBar_android_progress, builder.progress);
        // The custom progress attribute is read after android:progress, so it wins when both are
        // set.
        builder.progress = a.getInt(R.styleable.DollProgressBar_progress, builder.progress);
        builder.progressColor = a.getInt(R.styleable.DollProgressBar_progressColor, builder.progressColor);
        builder.progressBorderColor = a.getInt(R.styleable.DollProgressBar_progressBorderColor, builder.progressBorderColor);

        builder.strokeWidth = a.getDimension(R.styleable.DollProgressBar_strokeWidth, builder.strokeWidth);
        builder.borderColor = a.getColor(R.styleable.DollProgressBar_strokeColor, builder.borderColor);
        // The inside takes emptyColor; without it the default background colour stays.
        builder.backgroundColor = a.getColor(R.styleable.DollProgressBar_emptyColor, builder.backgroundColor);

        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        // Only WRAP_CONTENT uses the Builder's size; any other width or height, including
        // MATCH_PARENT or a fixed size, takes the spec size whatever its mode.
        if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            w = (int) (builder.width);
        }

        if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            h = (int) (builder.height);
        }

        setMeasuredDimension(w, h);
        // Stored back so onDraw uses the measured size; the radius is half the height so the ends
        // are full semicircles, e.g. a height of 40 gives a radius of 20.
        builder.width = w;
        builder.height = h;
        builder.radius = builder.height / 2f;
    }

    /**
     * 绘制步骤：
     * 1. 绘制内外边框
     * 2. 绘制进度值：
     * 2.1 绘制开始前景圆
     * 2.2 绘制进度末端前景圆
     * 2.3 绘制进度颜色
     * 3. 绘制文字
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 1. 初始化数值
        borderPaint.setColor(builder.borderColor);
        gradientPaint.setColor(builder.progressColor);
        innerPaint.setColor(builder.backgroundColor);

        textPaint.setTextSize(builder.textSize);
        textPaint.setColor(builder.textColor);

        // 1. 初始化绘制区域
        outerRect.set(0 + builder.strokeWidth / 2, 0 + builder.strokeWidth / 2, builder.width - builder.strokeWidth / 2, builder.height - builder.strokeWidth / 2);
        // The outer rect is inset by half the stroke so the centred border stroke stays inside the
        // view; the inner rect is inset by the full stroke, and its right edge works out to width
        // - strokeWidth.
        innerRect.set(0 + builder.strokeWidth, 0 + builder.strokeWidth, builder.width - builder.strokeWidth * 2 + builder.strokeWidth, builder.height - builder.strokeWidth);

        // 2. 绘制边框
        canvas.drawRoundRect(outerRect, builder.radius, builder.radius, borderPaint);
        // Inner corners shrink by the stroke width so they follow the border's curve.
        canvas.drawRoundRect(innerRect, builder.radius - builder.strokeWidth, builder.radius - builder.strokeWidth, innerPaint);

        if (builder.progress != 0) {
            // Maps 0..100 onto the inner width: with width 240, stroke 3 and progress 50 this
            // gives 3 + 234 * 0.5 = 120.
            float currentRight = builder.strokeWidth + (builder.width - builder.strokeWidth * 2) * (builder.progress / 100f);
            // Radius of the fill's end caps: with a radius of 20 and a stroke of 3 it is 17.
            float radius = builder.radius - builder.strokeWidth;

            RadialGradient secondRadialGradient = new RadialGradient(builder.radius, builder.radius, radius, builder.progressColor, builder.progressBorderColor, Shader.TileMode.CLAMP);
            // The left cap is drawn whenever progress is non-zero, so small values show only this
            // circle.
            circlePaint.setShader(secondRadialGradient);
            // 开始前景
            canvas.drawCircle(builder.radius, builder.radius, radius, circlePaint);

            // The end cap's centre must lie right of the left cap's centre: with the numbers
            // above, progress 10 gives 26.4 - 17 = 9.4, so only the left cap shows.
            if (currentRight - radius > builder.radius) {
                RadialGradient thirdRadialGradient = new RadialGradient(currentRight - radius, builder.radius, radius, builder.progressColor, builder.progressBorderColor, Shader.TileMode.CLAMP);
                circlePaint.setShader(thirdRadialGradient);
                // Once the centres are a full radius apart, the end is a whole circle: progress 50
                // puts the centre at 103, which is at least 37. In between, e.g. progress 20 with
                // the centre at 32.8, only a right-half wedge is drawn.
                if (currentRight - radius >= builder.radius + radius) {
                    // 绘制右方圆
                    canvas.drawCircle(currentRight - radius, builder.radius, radius, circlePaint);
                } else {
                    // 绘制弧形
                    arcRect.set(currentRight - radius * 2 - 2, 0 + builder.strokeWidth, currentRight, builder.height - builder.strokeWidth);
                    // Starting at 270 degrees (the top) and sweeping 180 degrees clockwise covers
                    // the right half, and useCenter true fills it as a wedge.
                    canvas.drawArc(arcRect, 270, 180, true, circlePaint);
                }

                // The body spans from the left cap's centre to the end cap's centre, and the caps
                // cover the rounded ends.
                gradientRect.set(builder.radius + 0, 0 + builder.strokeWidth, currentRight - radius, builder.height - builder.strokeWidth);
                // A vertical gradient from progressBorderColor at the edges to progressColor in
                // the middle band shades the body, in the same two colors as the radial gradients
                // on the caps.
                LinearGradient linearGradient = new LinearGradient(0, builder.strokeWidth, 0, builder.height - builder.strokeWidth,
                        new int[]{builder.progressBorderColor, builder.progressColor, builder.progressColor, builder.progressBorderColor},
                        new float[]{0, 0.4f, 0.6f, 1f},
                        Shader.TileMode.CLAMP);
                gradientPaint.setShader(linearGradient);
                canvas.drawRect(gradientRect, gradientPaint);
            }
        }

        // 4. 绘制文字
        if (builder.text != null && builder.text.length() > 0) {
            textPaint.getTextBounds(builder.text, 0, builder.text.length(), textBounds);
            Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
            // Centres the text vertically: the baseline sits half the free height below the top,
            // shifted down by the negative fm.top.
            int baseline = (getMeasuredHeight() - fm.bottom + fm.top) / 2 - fm.top;
            // Centres the text horizontally using the width that getTextBounds has just stored in
            // textBounds.
            canvas.drawText(builder.text, getMeasuredWidth() / 2 - textBounds.width() / 2, baseline, textPaint);
        }
    }

    private void initPaints() {
        outerRect = new RectF();
        innerRect = new RectF();
        gradientRect = new RectF();
        arcRect = new RectF();
        textBounds = new Rect();

        // 1. 内外边框画笔
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(builder.strokeWidth);

        innerPaint = new Paint();
        gradientPaint = new Paint();
        circlePaint = new Paint();
        textPaint = new Paint();
        // LEFT alignment matches onDraw, which computes the text's left x from its width.
        textPaint.setTextAlign(Paint.Align.LEFT);

        enableAntiAlias(borderPaint, innerPaint, gradientPaint, circlePaint, textPaint);
    }

    private void enableAntiAlias(Paint... paints) {
        for (Paint paint : paints) {
            paint.setAntiAlias(true);
        }
    }

    public void setProgress(int progress) {
        // The duration is 100 ms per unit, capped at 2000 ms: progress 15 animates for 1500 ms,
        // and 20 or more animates for 2000 ms.
        long animDuration = Math.abs(progress) * 100 > 2000 ? 2000l : Math.abs(progress) * 100;
        // Each call starts again from 0 rather than from the current value.
        ValueAnimator animator = ValueAnimator.ofInt(0, progress).setDuration(animDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                // setProgress2 only stores the value, so the invalidate here is what redraws each
                // frame.
                builder.setProgress2(value);
                invalidate();
            }
        });

        animator.start();
    }

    /**
     * Holds all drawing state; it is non-static so its defaults can call dpToPx and redraw can
     * invalidate the outer view.
     */
    public class Builder {
        private int progress;
        private String text;

        /**
         * Written by onMeasure as half the height and by nothing else.
         */
        private float radius;

        private int borderColor = Color.rgb(0xcb, 0x6f, 0x25);
        private int backgroundColor = Color.rgb(0xff, 0xf8, 0xe7);

        private int progressColor = Color.rgb(0xfa, 0xc2, 0x00);
        private int progressBorderColor = Color.parseColor("#fcde2c");

        private int textColor = Color.rgb(0x8d, 0x5c, 0x30);
        private float textSize = dpToPx(14);

        private float strokeWidth = dpToPx(1.5f);
        /**
         * Used only as the WRAP_CONTENT size; onMeasure overwrites width and height with the
         * measured values.
         */
        private float width = dpToPx(120);
        private float height = dpToPx(20);

        public int getProgress() {
            return progress;
        }

        /**
         * Stores the value without redrawing; onDraw reads it as a percentage from 0 to 100.
         */
        public Builder setProgress2(int progress) {
            this.progress = progress;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setBorderColor(int borderColor) {
            this.borderColor = borderColor;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setProgressBorderColor(int progressBorderColor) {
            this.progressBorderColor = progressBorderColor;
            return this;
        }

        public Builder setProgressColor(int progressColor) {
            this.progressColor = progressColor;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setStrokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        /**
         * Call this after a chain of setters to draw the new values.
         */
        public void redraw() {
            DollProgressBar.this.invalidate();
        }
    }
}
