/*
 * Image view that spins one full turn around its vertical axis over 400 ms when animateSwitch is
 * called.
 */
package la.shanggou.live.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 切换镜头按钮，切换时翻转一圈
 */
public class SwitchCameraButton extends AppCompatImageView {

    private static final long DURATION = 400;

    public SwitchCameraButton(Context context) {
        super(context);
    }

    public SwitchCameraButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void animateSwitch() {
        // Cancelling and resetting to 0 makes a repeated call restart the full turn, instead of
        // animating toward 360 from a partial angle.
        animate().cancel();
        setRotationY(0);
        animate().rotationY(360).setDuration(DURATION).start();
    }
}
