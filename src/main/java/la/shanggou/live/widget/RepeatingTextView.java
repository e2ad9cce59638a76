/*
 * Turns a long press into repeated onRepeat callbacks, while a normal click fires onClick; both
 * pass a shared running count. A long press posts repeatRunnable after initialDelay, and it
 * reposts itself every repeatInterval while the view is pressed. A touch up, a center or enter key
 * up, or a click cancels it. Once enough repeats have passed since the last click, the interval
 * drops by 100 ms three times, from 500 to 200.
 */
package la.shanggou.live.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

public class RepeatingTextView extends AppCompatTextView {
    private static final int MIN_REPEAT_COUNT    = 8;
    private static final String TAG               = "RepeatingImageButton";

    private RepeatingListeners.OnRepeatListener listener;

    /**
     * initialDelay is set through setOnRepeatListener; repeatInterval is the gap between later
     * repeats and changes in getNextTime.
     */
    private long initialDelay = 500;
    private long repeatInterval = 500;

    private int count;//点击总数
    /**
     * Set to count after each click, so getNextTime measures how many repeats happened since then.
     */
    private int lastClickCount;//单击总数

    private boolean justClicked = false;

    public RepeatingTextView(Context context) {
        this(context, null);
    }

    public RepeatingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.imageButtonStyle);
    }

    public RepeatingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFocusable(true);
        setLongClickable(true);
        setClickable(true);
    }

    public void setOnRepeatListener(RepeatingListeners.OnRepeatListener l, long interval) {
        listener = l;
        // interval sets only the delay before the first repeat, not repeatInterval.
        initialDelay = interval;
    }

    @Override
    public boolean performLongClick() {
        postDelayed(repeatRunnable, initialDelay);
        return true;
    }

    @Override
    public boolean performClick() {
        removeCallbacks(repeatRunnable);
        justClicked = true;

        if (listener != null) {
            // Passes the value before the increment; the first click passes 0 and leaves count at
            // 1.
            listener.onClick(this, count++);
        }
        lastClickCount = count;
        return true;
    }

    private Runnable repeatRunnable = new Runnable() {
        public void run() {
            fireRepeat();

            // Reposts only while still pressed; clearing justClicked lets getNextTime start
            // shortening the interval.
            if (isPressed()) {
                justClicked = false;
                postDelayed(this, repeatInterval);
            }

        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            removeCallbacks(repeatRunnable);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;

        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // Center and enter are always reported as handled, whatever the superclass
                // returns.
                super.onKeyDown(keyCode, event);
                handled = true;
                break;

            default:
                handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                removeCallbacks(repeatRunnable);
                break;
        }

        return super.onKeyUp(keyCode, event);
    }

    private void fireRepeat() {
        getNextTime();
        Log.d(TAG, "数量" + count + "    时间差" + repeatInterval);
        if (listener != null) {
            listener.onRepeat(this, repeatInterval, count++);
        }
    }

    private void getNextTime() {
        // Acts only when the interval is not yet 200, the last event was not a click and more than
        // 8 repeats have passed since the last click. Gaps of exactly 10, 12 and 14 each take off
        // 100 ms, so with lastClickCount 1 the interval becomes 400 at count 11, 300 at 13 and 200
        // at 15.
        if (!(repeatInterval == 200) && !justClicked && (count - lastClickCount) > MIN_REPEAT_COUNT) {
            if (((count - lastClickCount) == 10 || (count - lastClickCount) == 12 || (count - lastClickCount) == 14)) {
                repeatInterval -= 100;
            }
        }
    }

    /**
     * Restores a saved interval and count, for example to continue a sequence.
     */
    public void setRepeatState(long lastTime, int count){
        this.repeatInterval = lastTime;
        this.count          = count;
    }

    public void reset(){
        // lastClickCount is left unchanged.
        repeatInterval  = 500;
        count           = 0;
    }

}
