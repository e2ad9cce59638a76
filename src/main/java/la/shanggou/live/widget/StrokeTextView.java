/*
 * Draws text with an outline. First the text layout is painted as a stroke in strokeColor at the
 * same place TextView will draw it, then TextView's own onDraw paints the filled text on top. The
 * stroke pass borrows TextView's paint, switching it to stroke style and colour. It restores fill
 * style and the original colour before the normal draw. With strokeWidth 0 or no layout yet, only
 * the normal text is drawn.
 */
package la.shanggou.live.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * 描边文字：先用描边色画出文字轮廓，再按文字颜色正常绘制；描边宽度与颜色来自 strokeWidth/strokeColor 属性
 */
public class StrokeTextView extends AppCompatTextView {

    private float strokeWidth;
    private int strokeColor;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, Resources2.Styleable.StrokeTextView);
        strokeWidth = a.getDimension(Resources2.Styleable.StrokeTextView_strokeWidth, 0);
        strokeColor = a.getColor(Resources2.Styleable.StrokeTextView_strokeColor, 0);
        a.recycle();
    }

    /**
     * Draws the text layout once with a stroke in strokeColor, then lets TextView draw the fill
     * on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (strokeWidth > 0 && layout != null) {
            TextPaint paint = getPaint();
            int color = paint.getColor();
            // Height available for text between the extended paddings; vertical gravity places the
            // layout within it, as TextView does.
            int vspace = getHeight() - getExtendedPaddingTop() - getExtendedPaddingBottom();
            int offset = 0;
            int gravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
            // With vspace 60 and a layout height of 20, the offset is 40 for bottom gravity and 20
            // for centre; top gravity keeps 0.
            if (gravity == Gravity.BOTTOM) {
                offset = vspace - layout.getHeight();
            } else if (gravity == Gravity.CENTER_VERTICAL) {
                offset = (vspace - layout.getHeight()) / 2;
            }
            paint.setStyle(Paint.Style.STROKE);
            // Round joins avoid spikes at the sharp corners of thick strokes.
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.save();
            // No horizontal offset is needed, because the layout aligns each line within its own
            // width.
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop() + offset);
            layout.draw(canvas);
            canvas.restore();
            // Only style and colour are restored; the stroke width and join stay set, which has no
            // effect when drawing in fill style.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
        }
        super.onDraw(canvas);
    }
}
