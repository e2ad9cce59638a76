/*
 * Lays out five VoiceAmplitudeView bars in a centred horizontal row and keeps the row invisible
 * until showBars is called. showBars starts each bar with a delay, so the middle bar leads and the
 * motion spreads out to both edges. hideBars cancels every bar and hides the row again.
 */
package com.quarorel.claw.widget.voice;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.quararen.util.ViewUtil;

public class VoiceAnimView extends LinearLayout {

    VoiceAmplitudeView[] bars;

    public VoiceAnimView(Context context) {
        super(context);
        initBars(context);
    }

    public VoiceAnimView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBars(context);
    }

    public VoiceAnimView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBars(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VoiceAnimView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initBars(context);
    }

    private void initBars(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Pixel sizes come from dp. Each child slot is barHeight tall, and each bar receives
        // barHeight as its peak, so a bar at full amplitude fills its slot.
        int viewHeight = ViewUtil.dpToPx(18f);
        int barHeight = ViewUtil.dpToPx(20f);
        // Example: if 18 dp came to 54 px, the slot width would be (54 - 20) / 5 = 6.8, truncated
        // to 6. The bar inside still draws its own fixed 5 px, centred in the slot.
        int barWidth = (int) ((viewHeight - 20) / 5f);
        // One params object, with a 2 px margin on each side, is passed to all five addView calls.
        LayoutParams params = new LayoutParams(barWidth, barHeight);
        params.leftMargin = 2;
        params.rightMargin = 2;
        bars = new VoiceAmplitudeView[5];
        for (int i = 0; i < bars.length; i++) {
            bars[i] = new VoiceAmplitudeView(context, barHeight);
            addView(bars[i],i,params);
        }
        setVisibility(INVISIBLE);
    }

    public void showBars(){
        setVisibility(VISIBLE);
        // The delays of 600, 300, 0, 300 and 600 ms mirror each other about the middle bar.
        bars[0].startAnimation(600);
        bars[1].startAnimation(300);
        bars[2].startAnimation(0);
        bars[3].startAnimation(300);
        bars[4].startAnimation(600);
    }

    public void hideBars(){
        for (int i = 0; i < bars.length; i++) {
            // Cancelling leaves each bar at the last rect it drew; hiding the row then takes it
            // off screen.
            bars[i].cancelAnimation();
        }
        setVisibility(INVISIBLE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
