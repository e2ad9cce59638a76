/*
 * Abstract image button base for controls whose touch area is not a rectangle; it adds no behavior
 * of its own, and each subclass supplies hitTest.
 */
package com.quarorel.claw.ui.live.base.operate;

import android.content.Context;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;

public abstract class AbsImageNRButton extends AppCompatImageButton
        implements HitTestable {
    public AbsImageNRButton(Context context) {
        super(context);
    }

    public AbsImageNRButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsImageNRButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
