/*
 * An image button whose touch area is a rectangle covering only part of its bounds, rebuilt on
 * each size change.
 */
package com.quarorel.claw.ui.live.base.operate;

import android.content.Context;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;

public class HideliveNRButton extends AbsImageNRButton {
    public HideliveNRButton(Context context) {
        super(context);
    }

    public HideliveNRButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HideliveNRButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private Path hitPath;
    private Region hitRegion;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The corners are fixed fractions of the size. With w 253 and h 205, the area spans x 37
        // to 214 and y 0 to 107; with w 506, it spans x 74 to 428.
        hitPath = new Path();
        float p1x = w * 37f / 253f;
        float p2x = w * 214f / 253f;
        float p3y = h * 107f / 205f;
        hitPath.moveTo(p1x, 0);
        hitPath.lineTo(p2x, 0);
        hitPath.lineTo(p2x, p3y);
        hitPath.lineTo(p1x, p3y);
        hitPath.close();

        hitRegion = new Region();
        hitRegion.setPath(hitPath, new Region(0, 0, w, h));
    }

    @Override
    public boolean hitTest(float x, float y) {
        // Returns false until the first size change builds the region; x and y are truncated to
        // ints before the test.
        return hitRegion != null && hitRegion.contains((int) x, (int) y);
    }
}
