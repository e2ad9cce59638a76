/*
 * Common contract for the dialog wrappers. Setters return T for chaining, show displays the
 * dialog, and isShowing, dismiss and cancel report on it or close it; the controller checks
 * isShowing before calling dismiss.
 */
package com.quararen.dialog.builder;

import android.app.Dialog;
import android.content.DialogInterface;

public interface DialogBuilder<T> {


    Dialog getDialog();

     T setCancelable(final boolean cancelable);
     T setCanceledOnTouchOutside(final boolean canceledOnTouchOutside);

     T setOnCancelListener(final DialogInterface.OnCancelListener onCancelListener);
     T setOnShowListener(final DialogInterface.OnShowListener onShowListener);
     T setOnDismissListener(final DialogInterface.OnDismissListener onDismissListener);

     T setTitle(String title);
     T setTitleRes(int resid);

     T setMessage(String message);
     T setMessageRes(int messageId);


     T show();

    boolean isShowing();

    void dismiss();

    void cancel();
}
