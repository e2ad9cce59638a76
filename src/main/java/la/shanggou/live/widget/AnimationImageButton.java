/*
 * Image button that shrinks to 90% over 100 ms when pressed and returns to full size when
 * released. performClick first asks canPerformClick; if that returns false, the click is dropped
 * and neither the listener nor onClickPerformed runs. Otherwise the normal click runs, then
 * onClickPerformed is called.
 */
package la.shanggou.live.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;

/**
 * 按下时缩小、松开还原的图片按钮；子类可用canPerformClick拦截点击，点击后收到onClickPerformed
 */
public class AnimationImageButton extends AppCompatImageButton {

    private static final float PRESSED_SCALE = 0.9f;
    private static final long DURATION = 100;

    public AnimationImageButton(Context context) {
        super(context);
    }

    public AnimationImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimationImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        float scale = pressed ? PRESSED_SCALE : 1f;
        // Each press change starts a new animation from the current scale, so a quick tap reverses
        // smoothly partway through.
        animate().scaleX(scale).scaleY(scale).setDuration(DURATION).start();
    }

    @Override
    public boolean performClick() {
        if (!canPerformClick()) {
            return false;
        }
        boolean handled = super.performClick();
        // Called whether or not a click listener handled the click.
        onClickPerformed();
        return handled;
    }

    public boolean canPerformClick() {
        return true;
    }

    public void onClickPerformed() {
    }
}
