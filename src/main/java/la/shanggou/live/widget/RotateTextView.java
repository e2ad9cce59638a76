/*
 * Draws the text rotated 45 degrees counter-clockwise about the view centre by rotating the canvas
 * before the normal TextView drawing. Measurement and layout stay unrotated.
 */
package la.shanggou.live.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class RotateTextView extends AppCompatTextView {


    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // On Android's canvas a negative angle turns counter-clockwise. The pivot is half the
        // measured width and height.
        canvas.rotate(-45, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        super.onDraw(canvas);
    }
}
