/*
 * Keeps the latest system window insets from the listener and paints a translucent black band over
 * each inset edge after the children draw. It consumes the insets, so the children see none.
 */
package com.gallania.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.WindowInsetsCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * FrameLayout that takes the system window insets as padding-free areas and draws a translucent
 * scrim over them (status bar and navigation bar), so content can sit under them.
 */
public class ScrimInsetsFLayout extends FrameLayout {

    private final Rect insets = new Rect();
    private final Rect tmp = new Rect();
    private final Paint paint = new Paint();

    public ScrimInsetsFLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Alpha 0x44 is 68 of 255, about 27% black.
        paint.setColor(Color.argb(0x44, 0, 0, 0));
        // Drawing stays off until the listener runs; from then on it follows insets.isEmpty, which
        // draw checks as well.
        setWillNotDraw(true);
        ViewCompat.setOnApplyWindowInsetsListener(this, new android.support.v4.view.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsets) {
                insets.set(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(),
                        windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());
                setWillNotDraw(insets.isEmpty());
                ViewCompat.postInvalidateOnAnimation(ScrimInsetsFLayout.this);
                // Consumed insets are not passed on to the children.
                return windowInsets.consumeSystemWindowInsets();
            }
        });
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (insets.isEmpty()) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // Top and bottom bands span the full width, and the side bands fill only between them, so
        // no corner is painted twice. Example: a 1080 by 1920 view with top 72 and bottom 126 gets
        // a top band over rows 0 to 72 and a bottom band over rows 1794 to 1920.
        tmp.set(0, 0, width, insets.top);
        canvas.drawRect(tmp, paint);
        tmp.set(0, height - insets.bottom, width, height);
        canvas.drawRect(tmp, paint);
        tmp.set(0, insets.top, insets.left, height - insets.bottom);
        canvas.drawRect(tmp, paint);
        tmp.set(width - insets.right, insets.top, width, height - insets.bottom);
        canvas.drawRect(tmp, paint);
    }
}
