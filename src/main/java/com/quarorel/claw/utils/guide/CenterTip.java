package com.quarorel.claw.utils.guide;

import android.graphics.RectF;

public class CenterTip extends zhy.com.highlight.position.OnBaseCallback {

    public CenterTip() {
        super();
    }

    public CenterTip(float margin) {
        super(margin);
    }

    @Override
    public void getPosition(float left, float top, RectF bound, zhy.com.highlight.HighLight.MarginInfo lpInfo) {
        // The center is the target's left plus half its width, shifted by the margin offset.
        lpInfo.rightMargin = left + bound.width() / 2 + offset;
        // Fixed 60 above the target's top, independent of the margin.
        lpInfo.topMargin = bound.top - 60;
    }
}
