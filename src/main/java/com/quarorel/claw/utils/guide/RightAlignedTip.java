package com.quarorel.claw.utils.guide;

import android.graphics.RectF;

public class RightAlignedTip extends zhy.com.highlight.b.a_2 {

    public RightAlignedTip() {
        super();
    }
    public RightAlignedTip(float margin) {
        super(margin);
    }

    @Override
    public void a(float viewLeft, float viewTop, RectF rectF, zhy.com.highlight.b_2.c_2 lpInfo) {
        // Since right minus width is left, this places the tip at the rect's left edge.
        lpInfo.b = rectF.right - rectF.width();
        // The tip sits below the target: its height plus the view top plus the margin a.
        lpInfo.d = rectF.height() + viewTop + a;
    }
}
