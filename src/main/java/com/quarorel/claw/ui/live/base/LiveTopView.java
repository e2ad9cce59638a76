/*
 * A FrameLayout for the live room's top area; its three constructors only pass their arguments on
 * to FrameLayout, and inflateLayout inflates a layout into this view.
 */
package com.quarorel.claw.ui.live.base;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LiveTopView extends FrameLayout {
    public LiveTopView(Context context) {
        super(context);
    }

    public LiveTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void inflateLayout(){
        // Passing this as the root attaches the inflated children directly to the frame.
        inflate(getContext(), 0, this);


    }

}
