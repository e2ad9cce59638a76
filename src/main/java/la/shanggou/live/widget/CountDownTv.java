/*
 * Shows content, then the remaining time formatted with the SimpleDateFormat pattern from the
 * format attribute (HH:mm:ss by default), then suffix. start cancels any running timer, shows the
 * full time at once, and runs a CountDownTimer that updates the text every second. When the timer
 * runs out, it shows zero, clears itself and calls the finish function. updateTime can also be
 * driven from outside, and detaching stops the timer so the finish function is not called for a
 * view that is gone.
 */
package la.shanggou.live.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.functions.Function0;

/**
 * 倒计时文本：显示 content + 按format格式化的剩余时间 + suffix。start自己按秒倒数，结束时回调
 * setOnFinishListener给的函数；也可由外部用updateTime推动显示。
 */
public class CountDownTv extends AppCompatTextView {

    /**
     * Formats milliseconds as a time of day; with GMT set, 90500 ms shows as 00:01:30.
     */
    private SimpleDateFormat format;
    private String content;
    private String suffix;
    private CountDownTimer timer;
    /**
     * Called only when a countdown started by start runs out, not when it is stopped.
     */
    private Function0<?> onFinish;

    public CountDownTv(Context context) {
        this(context, null);
    }

    public CountDownTv(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, Resources2.Styleable.CountDownTv);
        String pattern = a.getString(Resources2.Styleable.CountDownTv_format);
        content = a.getString(Resources2.Styleable.CountDownTv_content);
        suffix = a.getString(Resources2.Styleable.CountDownTv_suffix);
        a.recycle();
        // The fixed locale keeps the output from following the device's language setting.
        format = new SimpleDateFormat(pattern == null ? "HH:mm:ss" : pattern, Locale.CHINA);
        // the remaining time is a duration, not a clock time
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    public void setOnFinishListener(Function0<?> onFinish) {
        this.onFinish = onFinish;
    }

    public void start(long millis) {
        // Stopping first means a second start replaces the first timer instead of running
        // alongside it.
        stop();
        updateTime(millis);
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                updateTime(0);
                // Cleared before the callback runs, so a start called from inside the callback
                // keeps its new timer.
                timer = null;
                if (onFinish != null) {
                    onFinish.invoke();
                }
            }
        };
        timer.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void updateTime(long millisUntilFinished) {
        StringBuilder text = new StringBuilder();
        if (content != null) {
            text.append(content);
        }
        // Negative input shows zero. HH rolls over past 24 hours, so 25 hours shows as 01:00:00.
        text.append(format.format(new Date(Math.max(0, millisUntilFinished))));
        if (suffix != null) {
            text.append(suffix);
        }
        setText(text);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here keeps ticks from updating a detached view.
        stop();
        super.onDetachedFromWindow();
    }
}
