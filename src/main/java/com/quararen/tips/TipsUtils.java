/*
 * Shows a short Snackbar at the bottom. Snackbar finds the screen layout to attach to, starting
 * from the given view.
 */
package com.quararen.tips;

import android.support.design.widget.Snackbar;
import android.view.View;

public class TipsUtils {

    /** 在 view 所在界面底部短暂显示提示 */
    public static void show(View view, CharSequence message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }
}
