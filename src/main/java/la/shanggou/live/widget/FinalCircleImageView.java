/*
 * Draws the image clipped to a circle centred in the view, with an optional fill behind it and a
 * border ring on top, all set from XML attributes. The circle's radius is half the smaller side.
 * With border_overlay off, the image and fill circle shrink by the border width so the ring sits
 * outside them. With it on, they use the full radius and the ring covers the image's edge.
 */
package la.shanggou.live.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆形图片：图片裁成内切圆，可带填充底色和描边；border_overlay为true时描边压在图片上，
 * 否则图片缩进到描边以内。
 */
public class FinalCircleImageView extends AppCompatImageView {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw instead of creating a new path each frame.
     */
    private final Path clip = new Path();
    private int borderWidth;
    private boolean borderOverlay;

    public FinalCircleImageView(Context context) {
        this(context, null);
    }

    public FinalCircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FinalCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, Resources2.Styleable.FinalCircleImageView, defStyleAttr, 0);
        borderWidth = a.getDimensionPixelSize(Resources2.Styleable.FinalCircleImageView_circle_border_width, 0);
        // The default border colour is opaque black.
        borderPaint.setColor(a.getColor(Resources2.Styleable.FinalCircleImageView_circle_border_color, 0xFF000000));
        borderOverlay = a.getBoolean(Resources2.Styleable.FinalCircleImageView_circle_border_overlay, false);
        // The default fill colour 0 is fully transparent, and onDraw treats it as no fill.
        fillPaint.setColor(a.getColor(Resources2.Styleable.FinalCircleImageView_circle_fill_color, 0));
        a.recycle();
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        // A 100x80 view gives a radius of 40; with a border of 4 and no overlay, the image circle
        // has a radius of 36.
        float imageRadius = borderOverlay ? radius : radius - borderWidth;
        if (fillPaint.getColor() != 0) {
            canvas.drawCircle(cx, cy, imageRadius, fillPaint);
        }
        clip.reset();
        clip.addCircle(cx, cy, imageRadius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        // The ImageView's normal drawing runs inside the clip, so any scale type is cut to the
        // circle.
        super.onDraw(canvas);
        canvas.restore();
        if (borderWidth > 0) {
            borderPaint.setStrokeWidth(borderWidth);
            // The stroke is centred on the path, so drawing at radius minus half the width keeps
            // the whole ring inside the view: with radius 40 and width 4 it draws at 38 and covers
            // 36 to 40.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
        }
    }
}
