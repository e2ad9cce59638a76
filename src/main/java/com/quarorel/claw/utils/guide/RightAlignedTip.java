package com.quarorel.claw.utils.guide;

import android.graphics.RectF;

public class RightAlignedTip extends zhy.com.highlight.position.OnBaseCallback {

    public RightAlignedTip() {
        super();
    }
    public RightAlignedTip(float margin) {
        super(margin);
    }

    @Override
    public void getPosition(float viewLeft, float viewTop, RectF rectF, zhy.com.highlight.HighLight.MarginInfo lpInfo) {
        // Since right minus width is left, this places the tip at the rect's left edge.
        lpInfo.leftMargin = rectF.right - rectF.width();
        // The tip sits below the target: its height plus the view top plus the margin offset.
        lpInfo.bottomMargin = rectF.height() + viewTop + offset;
    }
}
