package com.quarorel.claw.utils.guide;

import android.graphics.RectF;

public class CenterTip extends zhy.com.highlight.b.a_2 {

    public CenterTip() {
        super();
    }

    public CenterTip(float margin) {
        super(margin);
    }

    @Override
    public void a(float left, float top, RectF bound, zhy.com.highlight.b_2.c_2 lpInfo) {
        // The center is the target's left plus half its width, shifted by the margin a.
        lpInfo.c = left + bound.width() / 2 + a;
        // Fixed 60 above the target's top, independent of the margin.
        lpInfo.a = bound.top - 60;
    }
}
