/*
 * A FrameLayout subclass with no behavior of its own; its three constructors only pass their
 * arguments to the matching FrameLayout constructors, so it can be declared in XML or created in
 * code.
 */
package com.quarorel.claw.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DisplayItemView extends FrameLayout {
    public DisplayItemView(@NonNull Context context) {
        super(context);
    }

    public DisplayItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DisplayItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
