/*
 * Draws a level badge bitmap loaded from the app's assets. Its drawn area is shrunk by a small
 * inset on the right and bottom edges. forLevel builds the asset path from the level number and
 * decodes it with loadAsset. setBounds then trims insetDp, converted to pixels with the display
 * density, from the requested size.
 */
package la.shanggou.live.widget;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;

import java.io.IOException;

public class LevelDrawable extends BitmapDrawable {

    private int insetDp = 2;

    private final float density;

    private int level;

    public LevelDrawable(Resources res, Bitmap bitmap, int levelInt) {
        super(res, bitmap);
        this.level = levelInt;
        density = res.getDisplayMetrics().density;
    }

    public static LevelDrawable forLevel(Context context, int level) {
        Bitmap map = LevelDrawable.loadAsset(context, "level/level_" + level + ".png");
        return new LevelDrawable(context.getResources(), map, level);
    }

    public int getLevelInt() {
        return level;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // Example: at density 2.75, dpToPx(2) is 6, so bounds (0,0,100,50) become (0,0,94,44).
        super.setBounds(left, top, right - dpToPx(insetDp), bottom - dpToPx(insetDp));
    }

    @Override
    public void setBounds(@NonNull Rect bounds) {
        // Drawable.setBounds(Rect) forwards to the four-int overload, so the inset still applies
        // here.
        super.setBounds(bounds);
    }

    public static Bitmap loadAsset(Context context, String path) {
        AssetManager am = context.getAssets();

        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeStream(am.open(path));
        } catch (IOException e) {
            // ignore.
        }
        // Null when the asset can't be opened or decoded; forLevel passes this on unchanged.
        return bitmap;
    }

    public int dpToPx(int dp) {
        return (int) (dp * density + 0.5f);
    }

    @Override
    public String toString() {
        return "LevelDrawable{" +
                "levelInt=" + level +
                '}';
    }
}
