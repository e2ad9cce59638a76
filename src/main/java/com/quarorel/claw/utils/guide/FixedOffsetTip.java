package com.quarorel.claw.utils.guide;

import android.graphics.RectF;

/**
 * 添加的LayoutView，固定偏移
 */
public class FixedOffsetTip extends zhy.com.highlight.b.a_2 {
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
    public void a(float left, float top, RectF bound, zhy.com.highlight.b_2.c_2 lpInfo) {
        lpInfo.b = offset;
        // The top is placed below the target by its height plus the view top plus the margin a.
        lpInfo.d = bound.height() + top + a;
    }

    @Override
    public void b(float left, float top, RectF bound, zhy.com.highlight.b_2.c_2 lpInfo) {
    }

}
