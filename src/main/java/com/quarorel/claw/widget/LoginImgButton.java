/*
 * Accepts a click only while the button is enabled, and each accepted click disables it, so
 * further taps do nothing until the code re-enables it.
 */
package com.quarorel.claw.widget;

import android.content.Context;
import android.util.AttributeSet;

import la.shanggou.live.widget.AnimationImageButton;

public class LoginImgButton extends AnimationImageButton {
    public LoginImgButton(Context context) {
        super(context);
    }

    public LoginImgButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginImgButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean canPerformClick() {
        return isEnabled();
    }

    @Override
    public void onClickPerformed() {
        setEnabled(false);
    }
}
