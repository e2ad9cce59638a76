/*
 * An image button whose touch area is a diamond with its corners at the midpoints of the four
 * edges. The diamond is rebuilt on every size change, checked through hitTest and outlined in the
 * layout editor.
 */
package com.quarorel.claw.ui.live.base.operate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * NonRectangle Button
 */
public class NRBRhombusImageButton extends AbsImageNRButton {
    public NRBRhombusImageButton(Context context) {
        this(context, null);
    }

    public NRBRhombusImageButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NRBRhombusImageButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
        // Stroke style makes the editor preview an outline in the paint's default color rather
        // than a filled shape.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
    }

    private Path rhombusPath;
    private Paint paint = new Paint();
    private Region hitRegion;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 菱形
        rhombusPath = new Path();
        // Integer division puts the corners on whole pixels: with w 101 and h 60 they are (50, 0),
        // (101, 30), (50, 60) and (0, 30).
        rhombusPath.moveTo(w / 2, 0);
        rhombusPath.lineTo(w, h / 2);
        rhombusPath.lineTo(w / 2, h);
        rhombusPath.lineTo(0, h / 2);
        rhombusPath.close();

        hitRegion = new Region();
        hitRegion.setPath(rhombusPath, new Region(0, 0, w, h));
    }

    @Override
    public boolean hitTest(float x, float y) {
        // In a 100 by 100 view, (50, 50) hits but (10, 10) falls outside the diamond.
        return hitRegion != null && hitRegion.contains((int) x, (int) y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 在layout editor下显示触模区域
        if (isInEditMode()) {
            canvas.drawPath(rhombusPath, paint);
        }
    }
}
