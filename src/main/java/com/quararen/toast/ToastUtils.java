/*
 * Shows a short toast by handing the text to Toaster.showShort.
 */
package com.quararen.toast;

import android.content.Context;

public class ToastUtils {

    public static void show(Context context, CharSequence text) {
        Toaster.showShort(context, text);
    }
}
