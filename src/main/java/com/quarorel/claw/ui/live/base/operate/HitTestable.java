package com.quarorel.claw.ui.live.base.operate;

/**
 * Lets a view say whether a point lies inside its shape instead of its rectangular bounds.
 */
public interface HitTestable {
    /**
     * 点击测试
     *
     * @param x 坐标x是相对于控件左上角的坐标
     * @param y 坐标y是相对于控件左上角的坐标
     * @return true - 点击在区域内; false - 点击不在区域内
     */
    boolean hitTest(float x, float y);
}
