/*
 * Bitmap helpers: saving a bitmap as JPEG to a path, and drawing any Drawable into a bitmap.
 */
package com.quararen.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class BitmapUtils {

    /**
     * 以 JPEG 保存到 path，失败时返回 null
     */
    public static File saveBitmapToFile(Bitmap bitmap, String path) {
        File file = new File(path);
        // Creates any missing parent folders. The result is ignored, so a failure shows up when
        // the stream opens, which returns null.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same as saveBitmapToFile.
     */
    public static File save(Bitmap bitmap, String path) {
        return saveBitmapToFile(bitmap, path);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, for example a ColorDrawable, so Math.max
        // makes a 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
