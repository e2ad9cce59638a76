/*
 * Button that scales in on press and back out on release, using two animations from resources that
 * play only while the button is enabled. A single shared listener clears the view's animation when
 * either one ends, and calls setEnabled(true) after the zoom-out. Both animations are cancelled
 * when the view leaves the window.
 */
package com.quarorel.claw.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.quarorel.claw.R;

public class BagUseButton extends AppCompatButton {

    private Animation zoomInAnimation;
    private Animation zoomOutAnimation;

    /**
     * Shared by both animations, which it tells apart by object identity.
     */
    private Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Clearing drops the fill-after transform, so the view returns to normal scale as soon
            // as either animation ends, even while it is still held down.
            BagUseButton.this.clearAnimation();

            if (animation == zoomOutAnimation) {
                enableButton();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    public BagUseButton(Context context) {
        super(context);

        initAnimations();
    }

    public BagUseButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAnimations();
    }

    public BagUseButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAnimations();
    }

    private void initAnimations() {
        // The zoom-in keeps the duration from its resource, while the zoom-out is forced to 200
        // ms.
        zoomInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_in_switch);
        zoomInAnimation.setFillAfter(true);
        zoomInAnimation.setAnimationListener(animationListener);
        zoomOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_out_switch);
        zoomOutAnimation.setFillAfter(true);
        zoomOutAnimation.setDuration(200);
        zoomOutAnimation.setAnimationListener(animationListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction is compared directly, so multi-touch pointer actions carry index bits, match
        // no case and play no animation.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_BUTTON_PRESS:
                playAnimation(zoomInAnimation);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_BUTTON_RELEASE:
                playAnimation(zoomOutAnimation);
                break;
        }

        // Touch handling always continues to the superclass, so clicks work the same as on a plain
        // button.
        return super.onTouchEvent(event);
    }

    private void enableButton() {
        setEnabled(true);
    }

    /**
     * A disabled button gets no press or release animation.
     */
    private synchronized void playAnimation(Animation animation) {
        if (isEnabled()) {
            startAnimation(animation);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach stops animations from running on a view that is no longer shown.
        if (zoomInAnimation != null) {
            zoomInAnimation.cancel();
        }

        if (zoomOutAnimation != null) {
            zoomOutAnimation.cancel();
        }

        super.onDetachedFromWindow();
    }
}
