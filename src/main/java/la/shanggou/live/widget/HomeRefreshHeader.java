/*
 * A pull-to-refresh header for SmartRefreshLayout that draws its state as a frame-by-frame image
 * sequence. While the user pulls, onPullingDown maps the pull fraction onto a pull frame. Once
 * onStateChanged reports Refreshing, a CountDownTimer plays the start frames once and then cycles
 * the loop frames. When the state returns to None, the image and background are cleared and the
 * timer is cancelled. The refreshState field shared by these callbacks keeps pull frames from
 * overwriting the running animation.
 */
package la.shanggou.live.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Refresh header of the home page.
 */

public class HomeRefreshHeader extends AppCompatImageView implements com.scwang.smartrefresh.layout.api.RefreshHeader {

    /**
     * Heights are in dp, and frameInterval is the milliseconds between animation ticks. The arrays
     * hold drawable ids: 25 pull frames, 6 start frames and 31 loop frames.
     */
    public static final int defaultHeight = 100, defaultPaddingBottom = 0, frameInterval = 40,
            transparentColor = Color.parseColor("#00ffffff"),
            fullPullFrame = Resources2.Mipmap.refresh_00026,
            pullFrames[] = {
                    Resources2.Mipmap.refresh_00000, Resources2.Mipmap.refresh_00001, Resources2.Mipmap.refresh_00002,
                    Resources2.Mipmap.refresh_00003, Resources2.Mipmap.refresh_00004, Resources2.Mipmap.refresh_00005,
                    Resources2.Mipmap.refresh_00006, Resources2.Mipmap.refresh_00007, Resources2.Mipmap.refresh_00008,
                    Resources2.Mipmap.refresh_00009, Resources2.Mipmap.refresh_00010, Resources2.Mipmap.refresh_00011,
                    Resources2.Mipmap.refresh_00012, Resources2.Mipmap.refresh_00013, Resources2.Mipmap.refresh_00014,
                    Resources2.Mipmap.refresh_00015, Resources2.Mipmap.refresh_00016, Resources2.Mipmap.refresh_00017,
                    Resources2.Mipmap.refresh_00018, Resources2.Mipmap.refresh_00019, Resources2.Mipmap.refresh_00020,
                    Resources2.Mipmap.refresh_00021, Resources2.Mipmap.refresh_00022, Resources2.Mipmap.refresh_00023,
                    Resources2.Mipmap.refresh_00024
            },
            startFrames[] = {
                    Resources2.Mipmap.refresh_00028, Resources2.Mipmap.refresh_00032, Resources2.Mipmap.refresh_00036,
                    Resources2.Mipmap.refresh_00040, Resources2.Mipmap.refresh_00044, Resources2.Mipmap.refresh_00048
            },
            loopFrames[] = {
                    Resources2.Mipmap.refresh_00050, Resources2.Mipmap.refresh_00052, Resources2.Mipmap.refresh_00054,
                    Resources2.Mipmap.refresh_00056, Resources2.Mipmap.refresh_00058, Resources2.Mipmap.refresh_00060,
                    Resources2.Mipmap.refresh_00062, Resources2.Mipmap.refresh_00064, Resources2.Mipmap.refresh_00066,
                    Resources2.Mipmap.refresh_00068, Resources2.Mipmap.refresh_00070, Resources2.Mipmap.refresh_00072,
                    Resources2.Mipmap.refresh_00074, Resources2.Mipmap.refresh_00076, Resources2.Mipmap.refresh_00078,
                    Resources2.Mipmap.refresh_00080, Resources2.Mipmap.refresh_00082, Resources2.Mipmap.refresh_00084,
                    Resources2.Mipmap.refresh_00086, Resources2.Mipmap.refresh_00088, Resources2.Mipmap.refresh_00090,
                    Resources2.Mipmap.refresh_00092, Resources2.Mipmap.refresh_00094, Resources2.Mipmap.refresh_00096,
                    Resources2.Mipmap.refresh_00098, Resources2.Mipmap.refresh_00100, Resources2.Mipmap.refresh_00102,
                    Resources2.Mipmap.refresh_00104, Resources2.Mipmap.refresh_00106, Resources2.Mipmap.refresh_00108,
                    Resources2.Mipmap.refresh_00110
            };

    /**
     * Latest state from onStateChanged, read by onPullingDown to skip pull frames while
     * refreshing.
     */
    private com.scwang.smartrefresh.layout.constant.RefreshState refreshState;
    /**
     * Current frame animation; kept so it can be cancelled on restart, on the None state and on
     * detach.
     */
    private CountDownTimer animTimer;
    private Drawable defaultBackground;
    private int frameIndex;
    private float percent, offset;
    private boolean pendingReset;

    public HomeRefreshHeader(Context context) {
        super(context);
        initBackground();
    }

    public HomeRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBackground();
    }

    public HomeRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBackground();
    }

    /**
     * Saves the background from XML or style before any frame is shown, falling back to
     * transparent so showFrame never sets a null background.
     */
    private void initBackground() {
        defaultBackground = getBackground();
        if (defaultBackground == null) {
            defaultBackground = new ColorDrawable(transparentColor);
        }
    }

    public float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // With wrap_content the height becomes defaultHeight dp (100dp at density 2 is 200px);
        // otherwise the spec size is used as-is, and so is the width.
        if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            height = (int) dpToPx(defaultHeight);
        }
        if (getPaddingBottom() == 0) {
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(),
                    (int) dpToPx(defaultPaddingBottom));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void setPrimaryColors(int... colors) {
        // primary colors are ignored
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public com.scwang.smartrefresh.layout.constant.SpinnerStyle getSpinnerStyle() {
        // FixedBehind keeps the header still behind the content while the content slides down over
        // it.
        return com.scwang.smartrefresh.layout.constant.SpinnerStyle.FixedBehind;
    }

    @Override
    public void onStartAnimator(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout, int headerHeight, int extendHeight) {
        // do nothing
    }

    @Override
    public int onFinish(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout, boolean success) {
        // Returning 0 asks the refresh layout for no extra delay before it closes.
        offset = 0;
        return 0;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onInitialized(com.scwang.smartrefresh.layout.api.RefreshKernel kernel, int headerHeight, int extendHeight) {
        // do nothing
    }


    @Override
    public void onHorizontalDrag(float percent, int offset, int maxOffset) {
        // do nothing
    }

    @Override
    public void onPullingDown(float percent, int pulledDistance, int headerHeight, int extendHeight) {
        // Pull frames are suppressed during Refreshing so they do not overwrite the timer-driven
        // animation.
        if (refreshState != com.scwang.smartrefresh.layout.constant.RefreshState.Refreshing) {
            if (percent > 1) {
                showFrame(fullPullFrame);
            } else {
                // Scales percent in 0..1 onto indices 0..24; for example 0.5 gives round(24 × 0.5)
                // = 12, so refresh_00012 is shown. Past 1, the branch above shows fullPullFrame
                // instead.
                int index = Math.round((pullFrames.length - 1) * percent);
                showFrame(pullFrames[index]);
            }
        }
    }

    @Override
    public void onReleasing(float percent, int pulledDistance, int headerHeight, int extendHeight) {
        // The float multiply keeps this a float division; pulledDistance 150, headerHeight 100 and
        // extendHeight 200 give 50 / 200 = 0.25. The check below reads the percent parameter, not
        // this field.
        this.percent = 1f * Math.max(0, pulledDistance - headerHeight) / extendHeight;
        if (percent <= 0.0001f) {
            clearImage();
        }
    }

    @Override
    public void onStateChanged(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout, com.scwang.smartrefresh.layout.constant.RefreshState oldState, com.scwang.smartrefresh.layout.constant.RefreshState newState) {
        refreshState = newState;
        // Returning to None hides the frame and stops any running animation, so the header is
        // blank before the next pull.
        if (newState == com.scwang.smartrefresh.layout.constant.RefreshState.None) {
            pendingReset = false;
            clearImage();
            if (animTimer != null) {
                animTimer.cancel();
            }
        }
        // Entering Refreshing starts the frame animation; startAnimation cancels any previous
        // timer first.
        if (newState == com.scwang.smartrefresh.layout.constant.RefreshState.Refreshing) {
            startAnimation();
        }
    }

    /**
     * Stops the timer so it no longer ticks and sets images on a view that has left the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animTimer != null) {
            animTimer.cancel();
        }
    }

    /**
     * Every visible frame is paired with the saved background, and clearImage removes both.
     */
    private void showFrame(int currentFrame) {
        setImageResource(currentFrame);
        setBackground(defaultBackground);
    }

    private void clearImage() {
        setImageBitmap(null);
        setBackground(null);
    }

    private void startAnimation() {
        if (animTimer != null) {
            animTimer.cancel();
        }
        frameIndex = 0;
        // Runs for 100000 ms in 40 ms ticks, about 2500 frames, then stops without further action.
        // It is restarted only by another Refreshing state.
        animTimer = new CountDownTimer(100000, frameInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // start frames play once, then the loop frames repeat
                if (frameIndex < startFrames.length) {
                    showFrame(startFrames[frameIndex]);
                } else {
                    int framesLength = loopFrames.length;
                    // Index past the start frames, wrapped over the loop. frameIndex 6 gives loop
                    // frame 0, 36 gives 30, and 37 wraps back to 0.
                    int currentFrameIndex = (frameIndex - startFrames.length) % framesLength;
                    showFrame(loopFrames[currentFrameIndex]);
                }
                frameIndex++;
            }

            @Override
            public void onFinish() {
                // do nothing
            }
        }.start();
    }
}
