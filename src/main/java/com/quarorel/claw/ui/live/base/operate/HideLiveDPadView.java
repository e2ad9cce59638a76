/*
 * A direction pad that differs from DPadView only in the layout it inflates; touch, direction and
 * enable handling are all inherited.
 */
package com.quarorel.claw.ui.live.base.operate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.quarorel.claw.R;

public class HideLiveDPadView extends DPadView {
    public HideLiveDPadView(@NonNull Context context) {
        super(context);
    }

    public HideLiveDPadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HideLiveDPadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutRes() {
        // Read from the DPadView constructor, so this layout must contain the up, down, left and
        // right buttons.
        return R.layout.view_hidelive_dpad;
    }
}
