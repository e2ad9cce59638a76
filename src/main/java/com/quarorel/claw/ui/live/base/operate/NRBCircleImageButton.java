/*
 * An image button whose touch area is the oval inscribed in its bounds, rebuilt on every size
 * change. It implements HitTestable directly rather than through AbsImageNRButton, so
 * NRButtonGroup accepts it but DPadView's button fields do not.
 */
package com.quarorel.claw.ui.live.base.operate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;

/**
 * NonRectangle Button
 */
public class NRBCircleImageButton extends AppCompatImageButton implements HitTestable {
    public NRBCircleImageButton(Context context) {
        this(context, null);
    }

    public NRBCircleImageButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NRBCircleImageButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This paint only marks the touch area in the layout editor; with its default fill style,
        // the oval is drawn there as solid red.
        paint.setStrokeWidth(3);
        paint.setAntiAlias(true);
        paint.setColor(Color.RED);
    }

    private Path circlePath;
    private Paint paint = new Paint();
    private Region hitRegion;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        circlePath = new Path();
        RectF r = new RectF(0, 0, w, h);
        // The oval fills the whole bounds: in a 100 by 100 view, the center (50, 50) hits and the
        // corner point (5, 5) does not.
        circlePath.addOval(r, Path.Direction.CW);

        hitRegion = new Region();
        hitRegion.setPath(circlePath, new Region(0, 0, w, h));
    }

    @Override
    public boolean hitTest(float x, float y) {
        // Returns false before the first size change; coordinates are truncated to ints.
        return hitRegion != null && hitRegion.contains((int) x, (int) y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 在layout editor下显示触模区域
        if (isInEditMode()) {
            canvas.drawPath(circlePath, paint);
        }
    }
}
