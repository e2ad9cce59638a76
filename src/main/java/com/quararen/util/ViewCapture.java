/*
 * Renders a view to an ARGB_8888 bitmap at a size the caller chooses.
 */
package com.quararen.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class ViewCapture {

    /**
     * 按给定大小测量、布局后绘制，视图可以不在界面上
     */
    public static Bitmap captureView(View view, int width, int height) {
        // EXACTLY specs force the measured size to width by height, whatever the layout params
        // say.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        // At four bytes per pixel, 1080 by 1920 takes about 8.3 million bytes.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
