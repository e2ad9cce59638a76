/*
 * A circular progress ring that draws a grey background arc and a gradient-coloured arc whose
 * length follows progress, a fraction from 0 to 1. onSizeChanged must run before drawing because
 * it computes the centre, the bounding rect and the gradient that onDraw uses. setValue, animate
 * and animateToEmpty all go through one reused ValueAnimator, which updates progress and value on
 * each frame and, once the fraction is past zero, notifies OnDismissListener and resets press
 * state whenever the value lands on zero. Long clicks start a Runnable that repeats while the view
 * stays pressed, and click and press counters adjust its interval. Touch-up, key-up, stopLongPress
 * and detaching from the window stop or reset this cycle.
 */
package com.gallania.base.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.support.annotation.IntDef;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.gallania.base.ResourceIds;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.atomic.AtomicBoolean;

public class CircleProgress extends View {

    private static final String TAG = CircleProgress.class.getSimpleName();

    private static final boolean DEFAULT_ANTI_ALIAS = true;    //默认抗锯齿
    private static final boolean DEFAULT_GRADIENT = true;    //默认使用渐变

    /**
     * Used as the size when the parent gives no exact size, either as-is or capped by an AT_MOST
     * limit in measureSize.
     */
    private static final int DEFAULT_SIZE_DP = 46;        //宽高最小默认大小, dp
    private static final int DEFAULT_START_ANGLE = 270;    //默认起始角度
    private static final int DEFAULT_SWEEP_ANGLE = 360;    //扫描角度
    /**
     * Default length, in milliseconds, of every progress animation.
     */
    private static final int DEFAULT_ANIM_TIME = 27000;    //默认动画时间
    private static final int DEFAULT_MAX_VALUE = 100;    //默认进度最大值
    private static final int DEFAULT_VALUE = 50;    //默认显示进度
    private static final int DEFAULT_ARC_WIDTH = 5;        //画笔笔触宽度

    /**
     * The press count must exceed lastPressCount by more than this before getNextTime shortens the
     * repeat interval.
     */
    private static final int TAP_THRESHOLD = 8;

    private int size;            //view的宽高

    private Context context;
    private boolean antiAlias;    //抗锯齿标记
    private boolean gradient;    //是否使用渐变

    /**
     * Kept in step with progress as progress * maxValue by the animator listener.
     */
    private float value;        //当前值
    private float maxValue;    //最大值
    private float radius;        //半径
    private float arcWidth;    //画笔宽度
    private float startAngle;    //起始角度
    private float sweepAngle;    //扫描角度
    private long animTime;        //动画执行时间

    private float bgArcWidth;    //外层弧画笔宽度
    private int bgArcColor;        //外层弧颜色

    private RectF rect;        //圆弧的外接矩形

    private SweepGradient sweepGradient;    //扫描渐变

    private Paint arcPaint;    //画笔
    private Paint bgPaint;

    private Point center;        //圆心坐标

    private ValueAnimator valueAnimator;    //进度动画

    /**
     * SweepGradient needs at least two colours, which is why readAttributes duplicates a single
     * colour into a pair.
     */
    private int[] gradientColors = {0xFFFF4668, 0xFFFA696E};

    /**
     * The fraction from 0 to 1 that drawProgress scales sweepAngle by; only the animator changes
     * it.
     */
    private float progress;    //备注：本View的进度只做显示用，实际数值获取通过设置的value值

    /**
     * In the code shown, onDismiss is only ever called with true, from notifyDismissIfEmpty.
     */
    public interface OnDismissListener {
        void onDismiss(boolean empty);
    }

    /**
     * longPressDelay is the wait before the first repeat, and pressInterval is the current repeat
     * interval; resetPress restores it to longPressDelay.
     */
    private long longPressDelay = 500L;
    private long pressInterval = longPressDelay;

    /**
     * Source-only IntDef, so lint checks animate's argument and nothing remains at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {STATE_FORWARD, STATE_BACKWARD})
    public @interface CircleAnimState {
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * 初始化
     *
     * @param context 上下文
     * @param attrs   自定义属性集
     */
    private void init(Context context, AttributeSet attrs) {
        this.context = context;

        // The default size is fixed in pixels once, at construction time.
        size = dipToPixels(this.context, DEFAULT_SIZE_DP);
        rect = new RectF();
        center = new Point();

        //初始化自定义属性
        readAttributes(attrs);
        //初始化画笔
        initPaints();

        // Clickable, long-clickable and focusable so that both touch and DPAD or Enter keys reach
        // performClick and performLongClick.
        setFocusable(true);
        setLongClickable(true);
        setClickable(true);
    }

    /**
     * 初始化自定义属性
     *
     * @param attrs 自定义属性集
     */
    private void readAttributes(AttributeSet attrs) {
        TypedArray ta =
                context.obtainStyledAttributes(attrs, ResourceIds.styleable.CircleProgressBar);
        antiAlias = ta.getBoolean(ResourceIds.styleable.CircleProgressBar_antiAlias,
                DEFAULT_ANTI_ALIAS);
        gradient = ta.getBoolean(ResourceIds.styleable.CircleProgressBar_gradient,
                DEFAULT_GRADIENT);
        value = ta.getFloat(ResourceIds.styleable.CircleProgressBar_value, DEFAULT_VALUE);
        maxValue = ta.getFloat(ResourceIds.styleable.CircleProgressBar_maxValue, DEFAULT_MAX_VALUE);
        arcWidth = ta.getDimension(ResourceIds.styleable.CircleProgressBar_arcWidth,
                DEFAULT_ARC_WIDTH);
        startAngle = ta.getFloat(ResourceIds.styleable.CircleProgressBar_startAngle,
                DEFAULT_START_ANGLE);
        sweepAngle = ta.getFloat(ResourceIds.styleable.CircleProgressBar_sweepAngle,
                DEFAULT_SWEEP_ANGLE);
        bgArcColor = ta.getColor(ResourceIds.styleable.CircleProgressBar_bgArcColor, 0xFF000000);
        bgArcWidth = ta.getDimension(ResourceIds.styleable.CircleProgressBar_bgArcWidth,
                DEFAULT_ARC_WIDTH);
        animTime = ta.getInt(ResourceIds.styleable.CircleProgressBar_animTime, DEFAULT_ANIM_TIME);
        // arcColors may name an int array, or a single colour when the array lookup comes back
        // empty.
        int colorResId = ta.getResourceId(ResourceIds.styleable.CircleProgressBar_arcColors, 0);
        if (0 != colorResId) {
            try //当设置了 arcColors 参数时。使用指定的颜色。
            {
                int[] extractColors = getResources().getIntArray(colorResId);
                // An empty array means the id is read as one colour, which is then doubled because
                // SweepGradient requires two.
                if (extractColors.length == 0) {
                    int color = getResources().getColor(colorResId);
                    gradientColors = new int[]{color, color};
                } else if (extractColors.length == 1) {
                    gradientColors = new int[]{extractColors[0], extractColors[0]};
                } else {
                    gradientColors = extractColors;
                }
            } catch (Resources.NotFoundException e) {
                // A missing resource is rethrown as a new NotFoundException with a generic
                // message.
                throw new Resources.NotFoundException("the give resource not found.");
            }
        }
        ta.recycle();
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        // arcPaint has no colour of its own; its colours come from the shader set in
        // updateGradient.
        arcPaint = new Paint();
        arcPaint.setAntiAlias(antiAlias);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(arcWidth);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);

        bgPaint = new Paint();
        bgPaint.setAntiAlias(antiAlias);
        bgPaint.setColor(bgArcColor);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(bgArcWidth);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super is called for its bookkeeping, and its result is then replaced by the sizes from
        // measureSize.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int realWidth = measureSize(widthMeasureSpec, size);
        int realHeight = measureSize(heightMeasureSpec, size);
        setMeasuredDimension(realWidth, realHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        Log.d(TAG, "onSizeChanged: w = " + w + "; h = " + h + "; oldw = " + oldw + "; oldh = " + oldh);

        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getPaddingRight();
        int bottom = getPaddingBottom();

        //计算圆弧画笔宽度与半径
        float maxArcWidth = Math.max(arcWidth, bgArcWidth);
        // Both terms are ints, so the halving truncates: for w = h = 101 with no padding and a
        // stroke of 5, min(91, 91) / 2 = 45.
        radius = (Math.min(w - left - right - ((int) maxArcWidth * 2), h - top - bottom - (int)
                maxArcWidth * 2)) / 2;
        //计算圆心
        int centerX = w / 2;
        int centerY = h / 2;
        center.x = centerX;
        center.y = centerY;
        //计算圆弧外接矩形
        rect.left = center.x - radius - maxArcWidth / 2.0f;
        rect.top = center.y - radius - maxArcWidth / 2.0f;
        rect.right = center.x + radius + maxArcWidth / 2.0f;
        rect.bottom = center.y + radius + maxArcWidth / 2.0f;

        //更新扫描渐变
        if (gradient)
            updateGradient();

        Log.d(TAG, "onSizeChanged: 控件大小 = (" + w + ", " + h + ")"
                + "圆心坐标 = " + center.toString()
                + ";圆半径 = " + radius
                + ";圆的外接矩形 = " + rect.toString());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawProgress(canvas);
    }

    /**
     * 绘制进度条
     *
     * @param canvas 待绘制圆弧进度的画布
     */
    private void drawProgress(Canvas canvas) {
        //保存canvas当前的状态
        canvas.save();
        // Both arcs are shifted back by 5 degrees. With progress 0.5 and a sweep of 360, the
        // coloured arc spans -5 to 175 and the background arc spans 180 to 355, leaving a 5 degree
        // gap at the moving end.
        float origin = 5f;//进度弧起点的偏移角度
        // Example: a sweep of 360 and progress 0.25 give a coloured arc of 90 degrees.
        float angle = sweepAngle * progress;
        //旋转画布
        canvas.rotate(startAngle, center.x, center.y);
        //先画底部的进度弧
        canvas.drawArc(rect, angle, sweepAngle - angle - origin, false, bgPaint);
        //再画彩色的进度弧
        canvas.drawArc(rect, -origin, angle, false, arcPaint);
        //恢复canvas保存之前的状态
        canvas.restore();
    }

    /**
     * 配置扫描渐变
     */
    private void updateGradient() {
        // Passing null positions spreads the colours evenly around the centre; before the first
        // layout the centre is (0, 0).
        sweepGradient = new SweepGradient(center.x, center.y, gradientColors, null);
        arcPaint.setShader(sweepGradient);
    }

    /**
     * 获取抗锯齿标记
     *
     * @return boolean 是否抗锯齿标记
     */
    public boolean isAntiAlias() {
        return antiAlias;
    }

    /**
     * 获取当前值
     *
     * @return float 当前值
     */
    public float getValue() {
        return value;
    }

    /**
     * STATE_BACKWARD animates progress from 0 up to 1, and any other state animates from 1 down to
     * 0, each over animTime.
     */
    public void animate(@CircleAnimState int state) {
        if (state == STATE_BACKWARD)
            animateProgress(0f, 1f, animTime);
        else
            animateProgress(1f, 0f, animTime);
    }

    /**
     * 设置当前值
     *
     * @param value 超过最大值无效
     */
    public void setValue(float value) {
        // Only values above the maximum are clamped: with maxValue 100, setting 150 animates
        // toward progress 1.0, starting from the current progress.
        if (value > maxValue)
            value = maxValue;

        float progress = value / maxValue;
        animateProgress(this.progress, progress, animTime);
    }

    private void animateProgress(float from, float to, long duration) {
        // One animator is created lazily and reused. onDetachedFromWindow discards it, so the next
        // call here builds a fresh one with its listener.
        if (valueAnimator == null) {
            //new一个ValueAnimator对象
            valueAnimator = ValueAnimator.ofFloat(from, to);
            valueAnimator.setDuration(duration);
            //new ValueAnimator.AnimatorUpdateListener()是ValueAnimator的update监听对象
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {

                    progress = (float) animation.getAnimatedValue();
                    value = progress * maxValue;
                    invalidate();
                    // Skipping the frame at fraction 0 keeps an animation that starts from empty
                    // from reporting empty at once.
                    if (animation.getAnimatedFraction() > 0f)
                        notifyDismissIfEmpty();
                }
            });
        } else {
            valueAnimator.setFloatValues(from, to);
            valueAnimator.setDuration(duration);
        }

        // Cancelling first restarts the animation from the new from value instead of continuing
        // the old run.
        if (valueAnimator.isRunning())
            valueAnimator.cancel();
        valueAnimator.start();
    }

    public boolean isAnimating() {
        return valueAnimator != null && valueAnimator.isRunning();
    }

    private void notifyDismissIfEmpty() {
        // Any update after an animation's first frame that lands on exactly zero reports empty and
        // resets press state.
        if (progress == 0 || value == 0) {
            if (dismissListener != null)
                dismissListener.onDismiss(true);
            resetPress();
        }
    }

    /**
     * 获取最大值
     *
     * @return float 最大值
     */
    public float getMaxValue() {
        return maxValue;
    }

    /**
     * 设置最大值
     *
     * @param maxValue 最大值
     */
    public void setMaxValue(float maxValue) {
        // Takes effect for progress on the next setValue call and for value on the next animation
        // frame; neither is recalculated here.
        this.maxValue = maxValue;
    }

    /**
     * 获取扫描渐变色
     *
     * @return int[] 设置的颜色数组
     */
    public int[] getGradientColors() {
        return gradientColors;
    }

    /**
     * 设置渐变色
     *
     * @param gradientColors 渐变颜色数组
     */
    public void setGradientColors(int[] gradientColors) {
        // Takes effect on the next redraw; colours set before the first layout are centred on (0,
        // 0) until onSizeChanged rebuilds the gradient.
        this.gradientColors = gradientColors;
        updateGradient();
    }

    /**
     * 获取动画时间
     *
     * @return long 动画时间
     */
    public long getAnimTime() {
        return animTime;
    }

    /**
     * 设置动画时间
     *
     * @param animTime 动画时间
     */
    public void setAnimTime(long animTime) {
        this.animTime = animTime;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Press state is reset and the animator is cancelled and dropped, so a later animation
        // call rebuilds it.
        resetPress();
        clearAnimation();

        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator = null;
        }
    }

    /**
     * 获取真实的测量值
     *
     * @param measureSpec  测量值
     * @param defaultValue 默认值
     * @return int 实际值
     */
    public int measureSize(int measureSpec, int defaultValue) {
        // EXACTLY takes the spec size, AT_MOST takes the smaller of the default and the spec, and
        // UNSPECIFIED keeps the default; for example, a default of 92 px with AT_MOST 60 gives 60.
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int real = defaultValue;
        if (mode == MeasureSpec.EXACTLY) {
            real = size;
        } else if (mode == MeasureSpec.AT_MOST) {
            real = Math.min(real, size);
        }
        return real;
    }

    /**
     * dip转换成pixel
     *
     * @param context  上下文
     * @param dipValue float dip值
     * @return int
     */
    public int dipToPixels(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    public static final int STATE_FORWARD = 1;
    public static final int STATE_BACKWARD = 2;

    private OnDismissListener dismissListener;
    /**
     * getNextTime compares pressCount with lastPressCount, which performClick copies from
     * pressCount.
     */
    private int pressCount;
    private int lastPressCount;
    /**
     * Set by performClick and cleared by each repeat tick while the view is still pressed; while
     * it is set, getNextTime makes no change.
     */
    private boolean clickHandled = false;
    /**
     * Holds the result of the removeCallbacks call in performClick; once it is true, later clicks
     * skip that removal.
     */
    private AtomicBoolean longPressPending = new AtomicBoolean(false);

    public void setDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public boolean performLongClick() {
        // Does not call super, so OnLongClickListener is not notified; the first repeat tick is
        // simply scheduled after longPressDelay.
        postDelayed(longPressRunnable, longPressDelay);
        return true;
    }

    public void stopLongPress() {
        removeCallbacks(longPressRunnable);
    }

    @Override
    public boolean performClick() {
        if (!longPressPending.get()) {
            boolean sucess = removeCallbacks(longPressRunnable);
            longPressPending.set(sucess);
        }
        clickHandled = true;
        lastPressCount = pressCount;
        super.performClick();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // Lifting the finger removes the pending tick, which ends the repeat loop.
                removeCallbacks(longPressRunnable);
                break;

        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // DPAD centre and Enter still reach super for press handling, but always report
                // the key as consumed.
                super.onKeyDown(keyCode, event);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // Releasing the key stops the repeat loop just as ACTION_UP does for touch.
                removeCallbacks(longPressRunnable);
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    private Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            // The interval is adjusted before the next tick is posted, and the loop reposts itself
            // only while the view is pressed.
            tickLongPress();

            if (isPressed()) {
                clickHandled = false;
                postDelayed(this, pressInterval);
            }
        }
    };

    private void tickLongPress() {
        getNextTime();
    }

    private void getNextTime() {
        // Example: starting from 500 ms, differences of exactly 10, 12 and 14 each take 100 ms
        // off, giving 400, then 300, then 200, where the early return stops any further change.
        if (pressInterval == 200L || clickHandled) {
            return;
        } else if (pressCount - lastPressCount > TAP_THRESHOLD) {
            //根据点击的次数缩短长按重复的间隔
            if ((pressCount - lastPressCount) == 10
                    || (pressCount - lastPressCount) == 12
                    || (pressCount - lastPressCount) == 14) {
                pressInterval -= 100;//间隔缩短100ms
            }
        }
    }


    public void animateToEmpty() {
        // Empties from the current progress over a fixed 30000 ms instead of animTime, and
        // reaching zero triggers notifyDismissIfEmpty.
        animateProgress(progress, 0f, 30000);
    }

    public void resetPress() {
        // lastPressCount is left as it is, so the next click sets it again.
        pressInterval = longPressDelay;
        pressCount = 0;
    }
}
