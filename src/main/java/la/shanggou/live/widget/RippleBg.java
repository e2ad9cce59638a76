/*
 * Draws a set of circles centred in the layout that grow and fade one after another to form a
 * ripple. init reads every setting from styled attributes, adds one RippleView per ripple and
 * gives each three animators (scaleX, scaleY, alpha), all played together by one AnimatorSet. Each
 * ripple's start delay is staggered by duration divided by the ripple count. start shows the views
 * and runs the set, and stop ends it. running is cleared by stop and by the set's end and cancel
 * callbacks. The one-argument constructor skips init, so paint, animatorSet and the ripple views
 * stay unset.
 */
package la.shanggou.live.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class RippleBg extends RelativeLayout {

    private static final int    DEFAULT_RIPPLE_AMOUNT  = 6;
    private static final int    DEFAULT_DURATION       = 3000;
    private static final float  DEFAULT_SCALE          = 6.0f;
    private static final int    DEFAULT_TYPE           = 1;

    private float radius;//波纹半径
    private float strokeWidth;//波纹边界宽度
    private int   rippleColor;//波纹颜色
    private float rippleScale;
    private int   rippleAmount;
    private int   rippleType;//波纹类型
    private int   duration;
    private boolean repeat;
    private boolean running = false;

    private Paint paint;
    private int   rippleDelay;
    private ArrayList<Animator> animators;
    private ArrayList<RippleView> rippleViews = new ArrayList<>();
    private LayoutParams layoutParams;
    private AnimatorSet animatorSet;

    public RippleBg(Context context) {
        super(context);
    }

    public RippleBg(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public RippleBg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {


        // In the layout editor preview, init returns early and leaves no ripples or animators.
        if (isInEditMode()) return;

        if (attrs == null) {
            // Every setting comes from the styled attributes, so init refuses to run without them.
            throw new IllegalArgumentException("Attributes should be provided to this view,");
        }

        TypedArray a = context.obtainStyledAttributes(attrs, Resources2.Styleable.RippleBackground);
        rippleColor      = a.getColor(Resources2.Styleable.RippleBackground_rb_color, 0xFFFF0000);
        strokeWidth      = a.getDimension(Resources2.Styleable.RippleBackground_rb_strokeWidth, 2.0f);
        radius           = a.getDimension(Resources2.Styleable.RippleBackground_rb_radius, 0);
        duration         = a.getInt(Resources2.Styleable.RippleBackground_rb_duration, DEFAULT_DURATION);
        rippleAmount     = a.getInt(Resources2.Styleable.RippleBackground_rb_rippleAmount, DEFAULT_RIPPLE_AMOUNT);
        rippleScale      = a.getFloat(Resources2.Styleable.RippleBackground_rb_scale, DEFAULT_SCALE);
        rippleType       = a.getInt(Resources2.Styleable.RippleBackground_rb_type, DEFAULT_TYPE);
        repeat           = a.getBoolean(Resources2.Styleable.RippleBackground_rb_repeat, false);

        a.recycle();

        // Spreads the start times evenly. For example, 3000 ms and 6 ripples give 500 ms, so
        // ripple i starts at i*500 and the last one at 2500. A rippleAmount of 0 makes this
        // integer division throw ArithmeticException.
        rippleDelay = duration / rippleAmount;
        paint = new Paint();
        paint.setAntiAlias(true);
        // Type 1 draws filled discs and sets strokeWidth to 0; any other type draws outlines.
        if (rippleType == 1) {
            strokeWidth = 0;
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
        }
        paint.setColor(rippleColor);

        // Each ripple view is a centred square, 2*(radius+strokeWidth) wide; for example, radius
        // 30 with stroke 2 gives 64px.
        layoutParams = new LayoutParams((int) (2 * (radius + strokeWidth)), (int) (2 * (radius + strokeWidth)));
        layoutParams.addRule(CENTER_IN_PARENT, TRUE);

        animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());

        animators = new ArrayList<>();
        for (int i = 0; i < rippleAmount; i++) {
            final RippleView rippleView = new RippleView(getContext());
            addView(rippleView, layoutParams);
            rippleViews.add(rippleView);

            // Scales from 1 to rippleScale; with the default 6, a 64px ripple grows to 384px.
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(rippleView, "ScaleX", 1.0f, rippleScale);
            applyRepeat(scaleXAnimator);
            scaleXAnimator.setStartDelay(i * rippleDelay);
            scaleXAnimator.setDuration(duration);
            animators.add(scaleXAnimator);

            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(rippleView, "ScaleY", 1.0f, rippleScale);
            applyRepeat(scaleYAnimator);
            scaleYAnimator.setStartDelay(i * rippleDelay);
            scaleYAnimator.setDuration(duration);
            animators.add(scaleYAnimator);

            // Alpha drops from 1 to 0 over the same duration, so each circle fades out as it
            // grows.
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(rippleView, "Alpha", 1.0f, 0f);
            applyRepeat(alphaAnimator);
            alphaAnimator.setStartDelay(i * rippleDelay);
            alphaAnimator.setDuration(duration);
            animators.add(alphaAnimator);
        }

        animatorSet.playTogether(animators);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                running = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                running = false;
            }
        });
    }

    /**
     * With repeat on, each animator restarts forever, so the set never ends by itself and running
     * stays true until stop. Without repeat, the set ends after the last delay plus duration, and
     * the listener then clears running.
     */
    private void applyRepeat(ObjectAnimator scaleXAnimator) {
        if (repeat) {
            scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleXAnimator.setRepeatMode(ObjectAnimator.RESTART);
        }
    }

    private class RippleView extends View {

        public RippleView(Context context) {
            super(context);
            this.setVisibility(INVISIBLE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Uses half the smaller side, so the circle fits a non-square view. Pulling the radius
            // in by strokeWidth keeps an outline inside the bounds.
            int radius = Math.min(getWidth(), getHeight()) / 2;
            canvas.drawCircle(radius, radius, radius - strokeWidth, paint);
        }

    }

    public void start() {
        // This guard stops a set that is already running from being started again.
        if (!isRunning()) {
            for (RippleView rippleView : rippleViews) {
                rippleView.setVisibility(VISIBLE);
            }
            animatorSet.start();
            running = true;
        }
    }

    public void stop() {
        if (isRunning()) {
            // end() moves each animator to its final value, leaving ripples at full scale with
            // alpha 0.
            animatorSet.end();
            running = false;
        }
        if (rippleViews != null && rippleViews.size() > 0) {
            for (RippleView rippleView : rippleViews) {
                if (rippleView != null) {
                    rippleView.clearAnimation();
                }
            }
        }
        // After stop the animator list is null; rippleViews is kept so a later start can run
        // again.
        animators   = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ending the animators on detach stops them from running on a view that is no longer
        // shown.
        stop();
        super.onDetachedFromWindow();
    }

    public boolean isRunning() {
        return running;
    }
}
