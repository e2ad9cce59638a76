package com.quarorel.claw.utils.guide;

import android.graphics.RectF;

/**
 * 添加的LayoutView，固定偏移
 */
public class FixedOffsetTip extends zhy.com.highlight.position.OnBaseCallback {
    /**
     * Horizontal position of the tip; it defaults to 0 and ignores the target's left edge.
     */
    private float offset = 0;

    public FixedOffsetTip() {
    }

    public FixedOffsetTip(float margin) {
        super(margin);
    }

    public FixedOffsetTip(float margin, float offset) {
        super(margin);
        this.offset = offset;
    }

    @Override
    public void getPosition(float left, float top, RectF bound, zhy.com.highlight.HighLight.MarginInfo lpInfo) {
        lpInfo.leftMargin = offset;
        // The top is placed below the target by its height plus the view top plus the margin offset.
        lpInfo.bottomMargin = bound.height() + top + offset;
    }

    @Override
    public void posOffset(float left, float top, RectF bound, zhy.com.highlight.HighLight.MarginInfo lpInfo) {
    }

}
