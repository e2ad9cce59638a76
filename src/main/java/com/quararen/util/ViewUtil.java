/*
 * Converts dp and sp to pixels with the system display metrics, and draws a view into a bitmap.
 */
package com.quararen.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ScrollView;

public class ViewUtil {

    public static int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 10 dp at density 2.75 is 27.5 + 0.5, which gives 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int spToPx(float sp) {
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * 按视图当前大小绘制；ScrollView 取其内容的全部高度
     */
    public static Bitmap toBitmap(View view) {
        int height = view.getHeight();
        if (view instanceof ScrollView && ((ScrollView) view).getChildCount() > 0) {
            height = ((ScrollView) view).getChildAt(0).getHeight();
        }
        // Math.max(1, ...) stops a view that is not laid out yet, with zero size, from making
        // createBitmap throw. Such a view gives a 1 by 1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, height), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
