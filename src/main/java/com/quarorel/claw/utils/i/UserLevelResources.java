/*
 * Maps a user level number to its display assets: a small icon and a badge colour by fixed switch
 * tables, a rounded badge drawable built from that colour, and privilege icons looked up by name
 * at runtime from the application's drawable resources. Levels 1 to 10 have their own icon and
 * colour; every other value uses the level 1 entries.
 */
package com.quarorel.claw.utils.i;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

import com.quarorel.claw.R;
import com.quararen.util.ApplicationHolder;
import com.quararen.util.ViewUtil;

public class UserLevelResources {
    public static int getLevelIconRes(int level) {
        int res;
        // 0, negative values and anything above 10 fall through to the default case with level 1.
        switch (level) {
            case 2:
                res = R.drawable.ic_user_level2_small;
                break;
            case 3:
                res = R.drawable.ic_user_level3_small;
                break;
            case 4:
                res = R.drawable.ic_user_level4_small;
                break;
            case 5:
                res = R.drawable.ic_user_level5_small;
                break;
            case 6:
                res = R.drawable.ic_user_level6_small;
                break;
            case 7:
                res = R.drawable.ic_user_level7_small;
                break;
            case 8:
                res = R.drawable.ic_user_level8_small;
                break;
            case 9:
                res = R.drawable.ic_user_level9_small;
                break;
            case 10:
                res = R.drawable.ic_user_level10_small;
                break;
            case 1:
            default:
                res = R.drawable.ic_user_level1_small;
                break;
        }
        return res;
    }

    public static Drawable createLevelBadge(int level) {
        int color = getLevelColor(level);
        // Every corner gets a 12 dp radius in both directions, the array holding an x and a y
        // radius per corner; with no inset the shape is filled solid in the level colour.
        int radius = ViewUtil.dpToPx(12.0F);
        float[] noRadii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        RoundRectShape roundRectShape = new RoundRectShape(noRadii, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(color);
        return shapeDrawable;
    }

    public static int getLevelColor(int level) {
        int color;
        // Same range rule as getLevelIconRes: values outside 1 to 10 give the level 1 colour.
        switch (level) {
            case 2:
                color = Color.parseColor("#bb8332");
                break;
            case 3:
                color = Color.parseColor("#a1d323");
                break;
            case 4:
                color = Color.parseColor("#3ac4c5");
                break;
            case 5:
                color = Color.parseColor("#72b7fb");
                break;
            case 6:
                color = Color.parseColor("#f47b11");
                break;
            case 7:
                color = Color.parseColor("#6970f3");
                break;
            case 8:
                color = Color.parseColor("#8e6eff");
                break;
            case 9:
                color = Color.parseColor("#fb57a4");
                break;
            case 10:
                color = Color.parseColor("#ffb340");
                break;
            case 1:
            default:
                color = Color.parseColor("#a6957c");
                break;
        }
        return color;
    }

    public static int getPrivilegeIconRes(int level) {
        Resources resources = ApplicationHolder.getApplication().getResources();
        int resId;
        // Levels below 10 get a zero pad so names have two digits: 3 looks up ic_privilege_03 and
        // 12 looks up ic_privilege_12, while a negative level yields a name such as
        // ic_privilege_0-1.
        if (level < 10) {
            // getIdentifier returns 0 when no drawable of that name exists in the application
            // package, and callers receive that 0.
            resId = resources.getIdentifier("ic_privilege_0" + level, "drawable", ApplicationHolder.getApplication().getApplicationInfo().packageName);
        } else {
            resId = resources.getIdentifier("ic_privilege_" + level, "drawable", ApplicationHolder.getApplication().getApplicationInfo().packageName);
        }
        return resId;
    }

    public static int getPrivilegeMedalIconRes(int level) {
        Resources resources = ApplicationHolder.getApplication().getResources();
        int resId;
        // Uses the same two-digit naming and the same 0 result on a miss as getPrivilegeIconRes,
        // under the medal prefix.
        if (level < 10) {
            resId = resources.getIdentifier("ic_privilege_medal_0" + level, "drawable", ApplicationHolder.getApplication().getApplicationInfo().packageName);
        } else {
            resId = resources.getIdentifier("ic_privilege_medal_" + level, "drawable", ApplicationHolder.getApplication().getApplicationInfo().packageName);
        }
        return resId;
    }
}
