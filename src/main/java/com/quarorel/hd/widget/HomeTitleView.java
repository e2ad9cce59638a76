/*
 * A plain FrameLayout; the one- and two-argument constructors chain to the three-argument one,
 * passing null attributes and -1 for defStyleAttr.
 */
package com.quarorel.hd.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class HomeTitleView extends FrameLayout {
    public HomeTitleView(@NonNull Context context) {
        this(context, null);
    }

    public HomeTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public HomeTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
