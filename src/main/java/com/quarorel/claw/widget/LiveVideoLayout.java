/*
 * Sizes its children from the available width and a width-to-height ratio, limits the height to
 * the screen height minus a 185dp reserve, and keeps the first result for every later measure
 * pass.
 */
package com.quarorel.claw.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.quararen.util.ViewUtil;

/**
 * <p>
 * 按宽高比计算尺寸，高度不超过屏幕高度减去底部预留区域
 *
 */
public class LiveVideoLayout extends FrameLayout {

    /**
     * Width divided by height; 0.75 is a 3:4 portrait frame.
     */
    private float aspectRatio = 0.75f;

    private int measuredWidth;

    private int measuredHeight;


    private float bottomReserveDp = 185f;

    public LiveVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Zero is ignored so the division in onMeasure cannot divide by zero. Because the specs are
     * cached after the first measure, a new ratio changes the size only if it is set before then.
     */
    public void setAspectRatio(float aspectRatio) {
        if (aspectRatio != 0) {
            this.aspectRatio = aspectRatio;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Once cached, these specs are reused whatever the parent passes in.
        if (measuredWidth > 0 && measuredHeight > 0) {
            super.onMeasure(measuredWidth, measuredHeight);
        } else {
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            // Example: a width of 1080 at 0.75 gives 1440; on a 1920px screen with density 3 the
            // limit is 1920 - 555 = 1365, so the height becomes 1365 and the width 1023.
            int adjustHeight = (int) (widthSize / aspectRatio);
            Resources resources = getResources();
            int screenHeight = resources.getDisplayMetrics().heightPixels;

            int maxLayoutHeight = screenHeight - (int) (resources.getDisplayMetrics().density * bottomReserveDp);
            if (adjustHeight > maxLayoutHeight) {
                adjustHeight = maxLayoutHeight;
            }

            measuredWidth = MeasureSpec.makeMeasureSpec((int) (adjustHeight * aspectRatio), MeasureSpec.EXACTLY);
            // Subtracting pixels from a packed EXACTLY spec lowers only its size bits, so the
            // final height is 10dp shorter than the clamped height.
            measuredHeight = MeasureSpec.makeMeasureSpec(adjustHeight, MeasureSpec.EXACTLY) - ViewUtil.dpToPx(10f);
            super.onMeasure(measuredWidth, measuredHeight);
        }
    }
}
