/*
 * A frame layout, built on ScrimInsetsFLayout, that keeps a fixed width-to-height ratio, default
 * 1.777777, by rewriting one measure spec to EXACTLY. If only the height is exact, or the width is
 * exactly 0, the width is derived from the height; otherwise an exact width drives the height.
 * With neither exact, it measures normally. setAspectRatio changes the ratio at runtime and
 * triggers a new layout pass.
 */
package com.gallania.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.gallania.base.ResourceIds;

public class FixedAspectRatioFrameLayout extends ScrimInsetsFLayout {

    private float aspectRatio;

    public FixedAspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.styleable.FixedAspectRatioFrameLayout);
        aspectRatio = a.getFloat(ResourceIds.styleable.FixedAspectRatioFrameLayout_aspectRatio, 1.777777f);
        a.recycle();
    }

    public void setAspectRatio(float aspectRatio) {
        // A ratio of 0 is ignored because onMeasure divides by it, which keeps a height of zero or
        // infinity from being produced; negative values are not checked.
        if (aspectRatio != 0) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // true: 宽度由高度按比例计算；false: 高度由宽度按比例计算
        boolean widthFromHeight = true;

        int specWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int specHeightMode = MeasureSpec.getMode(heightMeasureSpec);

        int specWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        int specHeightSize = MeasureSpec.getSize(heightMeasureSpec);

        // An exact width of 0 is treated as unset, so the height decides the width in that case.
        if (specHeightMode == MeasureSpec.EXACTLY) {
            if (specWidthMode == MeasureSpec.EXACTLY && specWidthSize != 0) {
                widthFromHeight = false;
            }
        } else if (specWidthMode == MeasureSpec.EXACTLY) {
            widthFromHeight = false;
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        if (widthFromHeight) {
            // Example: an exact height of 540 and a ratio of 1.777777 give a width of (int)
            // 959.99958 = 959.
            int contentWidth = (int) (specHeightSize * aspectRatio);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY);
        } else {
            // Example: an exact width of 1080 gives a height of (int)(1080 / 1.777777) = 607.
            int contentHeight = (int) (specWidthSize / aspectRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
