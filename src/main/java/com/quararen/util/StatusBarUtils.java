package com.quararen.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * BasicStatusBar Utility State (blending colors: full transparency - 255, opaque - 0)
 * 4.4 Status bar setting needs to reserve space for the status bar
 */
public class StatusBarUtils {

    /**
     * No adaptation
     */
    public static final int MODE_NONE = 0;

    /**
     * MIUI adaptation
     */
    private static final int MODE_MIUI = 1;

    /**
     * Flyme adapt
     */
    private static final int MODE_FLYME = 2;

    /**
     * 6.0 and above status bar mode change
     */
    private static final int MODE_M = 3;

    /**
     * Set the status bar text color (API > 23 can only set 6.0 system systems and above, if 5.0 systems and below use the colors defined in values)
     *
     * @return 0 None 1 MIUI System 2 Flyme System 3 6.0 and above
     */
    public static int setStatusBarDarkMode(Activity activity, boolean darkMode) {

        // Returns the mode that was applied: MODE_MIUI, MODE_FLYME, MODE_M, or MODE_NONE if
        // nothing took effect.
        int oldMode;

        // Vendor checks come first. MIUI and Flyme set their own flags through reflection and
        // never reach the Android 6.0 path.
        if (SystemUtils.isMiui()) {
            oldMode = setMiuiDarkMode(activity, darkMode);
        } else if (SystemUtils.isFlyme()) {
            oldMode = setMeizuDarkMode(activity, darkMode);
        } else {
            oldMode = setLightStatusBarM(activity, darkMode);
        }

        return oldMode;
    }

    /**
     * Setting 4.4
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setTranslucentFlag(Activity activity, boolean hasStatusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window win = activity.getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if (hasStatusBar) {
                // FLAG_TRANSLUCENT_STATUS lets content draw under the status bar; clearing it
                // restores normal layout.
                winParams.flags |= bits;
            } else {
                winParams.flags &= ~bits;
            }
            // setAttributes is what makes the window apply the changed flags.
            win.setAttributes(winParams);
        }
    }

    /**
     * Special treatment for FLAG_TRANSPARENT_STATUS_BAR 4.4
     *
     * @param activity activity page
     */
    public static void setTranslucentFlagWithPadding(Activity activity, boolean hasStatusBar) {
        if (SystemUtils.isKitkat()) {
            Window win = activity.getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if (hasStatusBar) {
                // Content gets fitsSystemWindows so it is padded below the bar instead of drawn
                // under it.
                StatusBarUtils.setFitsSystemPadding(activity);
                winParams.flags |= bits;
            } else {
                winParams.flags &= ~bits;
            }
            win.setAttributes(winParams);
        }
    }

    /**
     * Set the status bar text color (API > 23 can only set 6.0 system systems and above, if 5.0 systems and below use the colors defined in values)
     */
    @TargetApi(Build.VERSION_CODES.M)
    private static int setLightStatusBarM(Activity activity, boolean lightStatusBar) {
        int result = MODE_NONE;
        if (SystemUtils.isMarshmallow()) {
            if (lightStatusBar) {
                // LIGHT_STATUS_BAR gives dark icons, and LAYOUT_FULLSCREEN lets content extend
                // under the now transparent bar.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR); // Full-screen layout
                // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                // Replaces all system UI flags, not only the light flag, so other visibility flags
                // on the decor view are cleared too.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
            // MODE_M is reported for either darkMode value. Below 6.0 nothing changes and
            // MODE_NONE is returned.
            result = MODE_M;
        }
        return result;
    }

    private static int setMiuiDarkMode(Activity activity, boolean darkmode) {
        int result = MODE_MIUI;
        Window window = activity.getWindow();
        Class clazz = window.getClass();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The field is static, so the argument passed to getInt is ignored.
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes (value, mask). The flag is always the mask, so a value of 0
            // clears it and the flag itself sets it.
            extraFlagField.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            // Any reflection failure, such as the class being absent on this system, reports
            // MODE_NONE.
            result = MODE_NONE;
            e.printStackTrace();
        }
        return result;
    }

    private static int setMeizuDarkMode(Activity activity, boolean darkmode) {
        int result = MODE_NONE;
        if (activity != null) {
            try {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                // Both are non-public fields of LayoutParams, hence getDeclaredField plus
                // setAccessible.
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // darkFlag is static and read with a null instance; meizuFlags belongs to each
                // LayoutParams instance.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (darkmode) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Writing lp back makes the window pick up the changed meizuFlags.
                activity.getWindow().setAttributes(lp);
                // Only reached when every reflective step succeeded; otherwise the result stays
                // MODE_NONE.
                result = MODE_FLYME;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private int darkenColor(int color) {
        int alpha = color >> 24;
        int red = color >> 16 & 255;
        int green = color >> 8 & 255;
        int blue = color & 255;
        red = (int) Math.floor((double) red * 0.9D);
        green = (int) Math.floor((double) green * 0.9D);
        blue = (int) Math.floor((double) blue * 0.9D);
        return Color.rgb(red, green, blue);
    }

    /**
     * Set the status bar color 3 for the color that has been set
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setStatusBarColor3(Activity activity, int themeColor) {
        // An alpha of 0 leaves themeColor unchanged.
        setStatusBarColorAlpha(activity, themeColor, 0);
    }

    /**
     * Set the status bar color
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setStatusBarColorAlpha(Activity activity, int themeColor, int alpha) {
        if (SystemUtils.isLollipop()) { // 5.0
            // The bar color is only drawn with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
            // FLAG_TRANSLUCENT_STATUS cleared.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);  // set status bar not transparen
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().setStatusBarColor(blendColor(themeColor, alpha));
        } else if (SystemUtils.isKitkat()) { //4.4
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // On 4.4 there is no status bar color call. Instead a view of status bar height is
            // added to the decor view under the translucent bar, and the content is padded below
            // it.
            View statusBarView = createStatusBarView(activity, themeColor, alpha);
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            decorView.addView(statusBarView);
            StatusBarUtils.setFitsSystemPadding(activity);
        }
    }

    /**
     * Set the status bar color
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setStatusBarColor2(Activity activity, int themeColor) {
        setStatusBarColorAlpha(activity, themeColor, 0);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void addStatusBarView(Activity activity, int themeColor) {
        // Only acts when SystemUtils.isKitkat() holds. The color is used as given, not blended as
        // in setStatusBarColorAlpha.
        if (SystemUtils.isKitkat()) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View statusBarView = createStatusBarView(activity, themeColor);
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            decorView.addView(statusBarView);
            StatusBarUtils.setFitsSystemPadding(activity);
        }
    }

    /**
     * Set transparent status bar 4.4+
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setTransparentStatusBar(Activity activity) {
        setStatusBarWithPlaceholder(activity, 0);
    }

    /**
     * The set status bar is semi-transparent, and when set, a blank view needs to be placed in contentView
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setStatusBarWithPlaceholder(Activity activity, int alpha) {
        if (SystemUtils.isKitkat()) {
            // Content is padded below the bar first. Then a black placeholder with the given alpha
            // is laid over the bar area.
            setTransparentStatusBarWithPadding(activity);
            addStatusPlaceholder(activity, alpha);
        }
    }

    @TargetApi(19)
    public static void setTransparentStatusBarWithPadding(Activity activity) {
        if (SystemUtils.isKitkat()) {
            setTransparentStatusBarLayout(activity);
            setFitsSystemPadding(activity);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setTransparentStatusBarTranslucent(Activity activity) {
        if (SystemUtils.isKitkat()) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            setFitsSystemPadding(activity);
        }
    }

    /**
     * Set the status bar to be transparent
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setDrawerTransparentStatusBar(Activity activity, DrawerLayout drawerLayout) {
        setDrawerStatusBarWithPlaceholder(activity, drawerLayout, 0);
    }

    /**
     * Set the status bar color for a drawer layout
     */
    public static void setDrawerStatusBarColor3(Activity activity, DrawerLayout drawerLayout, int statusColor) {
        setDrawerStatusBarAlpha(activity, drawerLayout, statusColor, 0);
    }

    /**
     * Only support the status bar of the 5.0 system (can be 4.4 when setting the status bar color)
     */
    public static void setDrawerStatusBarColor(Activity activity, DrawerLayout drawerLayout, int statusColor) {
        setDrawerStatusBarAlpha(activity, drawerLayout, statusColor, 0);
    }

    /**
     * Set the color of the status bar (5.0 can only be) need to know the color
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setDrawerStatusBarAlpha(Activity activity, DrawerLayout drawerLayout, int statusColor, int alpha) {
        if (SystemUtils.isKitkat()) {
            //After setting the translucent status bar, the contentLayout is placed under the status bar
            if (SystemUtils.isLollipop()) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);  //set status bar is not transparent display status bar
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                //After 4.4 to 5.0, you can only do transparency. If you want to set the status bar color, you need to add a color view ContentLayout under the layout. setFitsSystemWindows(true) to the padding_top of the contentlayout, and then set the status bar to a semitransparent color to display the color
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }

            //Add a color view to the contentlayout under drawreLayout to display a color with a height of the statusbar
            View statusBarView = createStatusBarView(activity, statusColor);
            // Child 0 of the drawer must be the content and child 1 the menu, both ViewGroups, or
            // the casts fail.
            ViewGroup contentLayout = (ViewGroup) drawerLayout.getChildAt(0);
            // Index 0 puts the color view first, so in a LinearLayout it pushes the rest down.
            contentLayout.addView(statusBarView, 0);
            // In other layouts the color view overlaps the next child, so that child gets top
            // padding of the status bar height. setPadding also sets its left, right and bottom
            // padding to 0.
            if (!(contentLayout instanceof LinearLayout) && contentLayout.getChildAt(1) != null) {
                contentLayout.getChildAt(1).setPadding(0, getStatusBarHeight(activity), 0, 0);
            }
            //Eliminate the color block when padding is in the drawerLayout
            ViewGroup menuLayout = (ViewGroup) drawerLayout.getChildAt(1);
            // fitsSystemWindows is turned off on drawer, content and menu so the system adds no
            // inset on top of the manual padding.
            drawerLayout.setFitsSystemWindows(false);
            contentLayout.setFitsSystemWindows(false);
            contentLayout.setClipToPadding(true);
            menuLayout.setFitsSystemWindows(false);

            // Lays a black placeholder with the given alpha over the status bar area, above the
            // content frame.
            addStatusPlaceholder(activity, alpha);
        }
    }

    /**
     * Only support the status bar of the 5.0 system (can be 4.4 when setting the status bar color)
     */
    public static void setDrawerStatusBarColor2(Activity activity, DrawerLayout drawerLayout, int statusColor) {
        // Same layout steps as setDrawerStatusBarAlpha, but FLAG_TRANSLUCENT_STATUS is set on
        // every version and no placeholder is added.
        if (SystemUtils.isKitkat()) {
            //After setting the translucent status bar, the contentLayout is placed under the status bar
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            //Add a color view to the contentlayout under drawreLayout to display a color with a height of the statusbar
            View statusBarView = createStatusBarView(activity, statusColor);
            ViewGroup contentLayout = (ViewGroup) drawerLayout.getChildAt(0);
            contentLayout.addView(statusBarView, 0);
            if (!(contentLayout instanceof LinearLayout) && contentLayout.getChildAt(1) != null) {
                contentLayout.getChildAt(1).setPadding(0, getStatusBarHeight(activity), 0, 0);
            }
            //Eliminate the color block when padding is in the drawerLayout
            ViewGroup menuLayout = (ViewGroup) drawerLayout.getChildAt(1);
            drawerLayout.setFitsSystemWindows(false);
            contentLayout.setFitsSystemWindows(false);
            contentLayout.setClipToPadding(true);
            menuLayout.setFitsSystemWindows(false);
        }

    }

    /**
     * Set the color of the status bar (5.0 can only be) need to know the color
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setDrawerTransparentStatusBarWithPadding(Activity activity, DrawerLayout drawerLayout) {
        if (SystemUtils.isKitkat()) {
            //After setting the translucent status bar, the contentLayout is placed under the status bar
            if (SystemUtils.isLollipop()) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);  //set status bar is not transparent display status bar
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                //After 4.4 to 5.0, setting transparent can make the status bar color, you need to add a color view ContentLayout under the layout, setFitsSystemWindows(true), and then set the status bar to semi-transparent color to display the color
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            // Same padding rule as setDrawerStatusBarAlpha, but no color view is inserted, so
            // child 1 of the content is its own second child.
            ViewGroup contentLayout = (ViewGroup) drawerLayout.getChildAt(0);
            if (!(contentLayout instanceof LinearLayout) && contentLayout.getChildAt(1) != null) {
                contentLayout.getChildAt(1).setPadding(0, getStatusBarHeight(activity), 0, 0);
            }
            //Eliminate the color block when padding is in the drawerLayout
            ViewGroup menuLayout = (ViewGroup) drawerLayout.getChildAt(1);
            drawerLayout.setFitsSystemWindows(false);
            contentLayout.setFitsSystemWindows(false);
            contentLayout.setClipToPadding(true);
            menuLayout.setFitsSystemWindows(false);
        }
    }

    /**
     * Set the color of the status bar (5.0 can only be) need to know the color
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setDrawerStatusBarTranslucent(Activity activity, DrawerLayout drawerLayout) {
        if (SystemUtils.isKitkat()) {
            //After setting the translucent status bar, the contentLayout is placed under the status bar
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //After 4.4 to 5.0, setting transparent can make the status bar color, you need to add a color view ContentLayout under the layout, setFitsSystemWindows(true), and then set the status bar to semi-transparent color to display the color
            ViewGroup contentLayout = (ViewGroup) drawerLayout.getChildAt(0);
            // Here the system insets the content instead of applying manual padding.
            contentLayout.setFitsSystemWindows(true);
            contentLayout.setClipToPadding(true);
            //Eliminate the color block when padding is in the drawerLayout
            ViewGroup menuLayout = (ViewGroup) drawerLayout.getChildAt(1);
            menuLayout.setFitsSystemWindows(false);
            drawerLayout.setFitsSystemWindows(false);

        }
    }

    /**
     * The set status bar is semi-transparent, and when set, a blank view needs to be placed in contentView
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setDrawerStatusBarWithPlaceholder(Activity activity, DrawerLayout drawerLayout, int alpha) {
        if (SystemUtils.isKitkat()) {
            setDrawerTransparentStatusBarWithPadding(activity, drawerLayout);
            addStatusPlaceholder(activity, alpha);
        }
    }

    private static void addStatusPlaceholder(Activity activity, int alpha) {
        ViewGroup decorView = (ViewGroup) activity.findViewById(android.R.id.content);
        // Child 0 of the content frame is the activity layout. A child at index 1 is taken as the
        // placeholder from an earlier call and removed, so only one remains.
        if (decorView.getChildCount() > 1) {
            decorView.removeViewAt(1);
        }
        View statusBarView = createAlphaStatusBarView(activity, alpha);
        // Added last, so it draws above the activity layout in the content frame.
        decorView.addView(statusBarView);
    }

    /**
     * Add a color in the status bar
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static View createStatusBarView(Activity activity, int color) {
        // Generate a view and set the color
        View statusBarView = new View(activity);
        // Full width, status bar height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        statusBarView.setLayoutParams(layoutParams);
        statusBarView.setBackgroundColor(color);
        return statusBarView;
    }

    //Generate a semi-transparent view
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static View createStatusBarView(Activity activity, int color, int alpha) {
        // Generate a view and set the color
        View statusBarView = new View(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        statusBarView.setLayoutParams(layoutParams);
        statusBarView.setBackgroundColor(blendColor(color, alpha));
        return statusBarView;
    }

    public static void setFitsSystemPadding(Activity activity) {
        // Child 0 of android.R.id.content must be a ViewGroup, the activity's own layout.
        ViewGroup decorView = (ViewGroup) activity.findViewById(android.R.id.content);
        ViewGroup contentView = (ViewGroup) decorView.getChildAt(0);
        // With a translucent bar this gives the layout top padding equal to the bar height.
        // clipToPadding keeps children out of that padding.
        contentView.setFitsSystemWindows(true);
        contentView.setClipToPadding(true);
    }


    /**
     * Set transparent status bar
     */
    public static void setTransparentStatusBarLayout(Activity activity) {
        if (SystemUtils.isLollipop()) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The Lollipop path also makes the navigation bar translucent.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Add a colored view (semi-transparent) in the status bar
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static View createAlphaStatusBarView(Activity activity, int alpha) {
        // Generate a view and set the color
        View statusBarView = new View(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        statusBarView.setLayoutParams(layoutParams);
        // Black with the given alpha: 0 is fully clear and 255 fully black.
        statusBarView.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
        return statusBarView;
    }

    /**
     * Get the height of the status bar
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // If the platform has no such dimen, the identifier is 0 and getDimensionPixelSize throws
        // Resources.NotFoundException.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        result = context.getResources().getDimensionPixelSize(resourceId);
        return result;
    }

    private static int blendColor(int color, int alpha) {
        // alpha darkens toward black: each channel becomes channel * (1 - alpha/255), rounded. For
        // example, red 200 with alpha 51 gives 200*0.8+0.5 = 160.5, stored as 160. The result is
        // always fully opaque and ignores the input's own alpha.
        float a = 1 - alpha / 255f;
        int red = color >> 16 & 0xff;
        int green = color >> 8 & 0xff;
        int blue = color & 0xff;
        red = (int) (red * a + 0.5);
        green = (int) (green * a + 0.5);
        blue = (int) (blue * a + 0.5);
        return 0xff << 24 | red << 16 | green << 8 | blue;
    }

}
