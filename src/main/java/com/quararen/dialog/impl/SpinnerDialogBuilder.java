/*
 * Wraps one ProgressDialog used as a spinner. No progress style is ever set on it, so it keeps
 * ProgressDialog's default spinner style. Each interface setter delegates to an apply method and
 * returns Object because the interface is implemented raw; title, message, flags and listeners go
 * straight to the dialog. The controller reuses one instance, dismissing and reconfiguring it
 * before each show.
 */
package com.quararen.dialog.impl;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.quararen.dialog.builder.SpinnerBuilder;

import java.lang.ref.WeakReference;

public class SpinnerDialogBuilder implements SpinnerBuilder {

    @Override
    public Object setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        return applyOnCancelListener(onCancelListener);
    }

    @Override
    public Object setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        return applyOnDismissListener(onDismissListener);
    }

    @Override
    public Object setOnShowListener(DialogInterface.OnShowListener onShowListener) {
        return applyOnShowListener(onShowListener);
    }

    @Override
    public Object setCancelable(boolean cancelable) {
        return applyCancelable(cancelable);
    }

    @Override
    public Object show() {
        return showDialog();
    }

    @Override
    public Object setTitle(String title) {
        return applyTitle(title);
    }

    @Override
    public Object setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        return applyCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    @Override
    public Object setMessage(String message) {
        return applyMessage(message);
    }

    @Override
    public Object setTitleRes(int resid) {
        return applyTitleRes(resid);
    }

    @Override
    public Object setMessageRes(int messageId) {
        return applyMessageRes(messageId);
    }

    /**
     * Returns the wrapped ProgressDialog typed as Dialog.
     */
    @Override
    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Created once in the constructor and never reassigned here; contextRef is weak and used only
     * to resolve message resource ids.
     */
    private ProgressDialog dialog = null;
    private WeakReference<Context> contextRef;

    public SpinnerDialogBuilder(Context context) {
        this.contextRef = new WeakReference<>(context);
        dialog = new ProgressDialog(context);
    }

    public SpinnerDialogBuilder applyTitle(String title) {
        dialog.setTitle(title);

        return this;
    }

    public SpinnerDialogBuilder applyTitleRes(int resid) {
        dialog.setTitle(resid);
        return this;
    }
    /**
     * A null message, as passed by the controller's no-argument showSpinner, goes straight to
     * setMessage.
     */
    public SpinnerDialogBuilder applyMessage(String message) {
        dialog.setMessage(message);
        return this;
    }

    /**
     * The context must still be present for getString.
     */
    public SpinnerDialogBuilder applyMessageRes(int messageId) {
        dialog.setMessage(contextRef.get().getString(messageId));
        return this;
    }

    public SpinnerDialogBuilder applyCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);

        return this;
    }

    public SpinnerDialogBuilder applyCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

        return this;
    }

    public SpinnerDialogBuilder applyOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        dialog.setOnCancelListener(onCancelListener);


        return this;
    }

    public SpinnerDialogBuilder applyOnShowListener(DialogInterface.OnShowListener onShowListener) {
        dialog.setOnShowListener(onShowListener);

        return this;
    }

    public SpinnerDialogBuilder applyOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        dialog.setOnDismissListener(onDismissListener);
        return this;
    }


    /**
     * Shows the same ProgressDialog each time; the controller dismisses it first if it is already
     * showing.
     */
    public SpinnerDialogBuilder showDialog() {
        dialog.show();
        return this;
    }



    /**
     * isShowing, dismiss and cancel act only on a non-null, showing dialog; otherwise they return
     * false or do nothing.
     */
    @Override
    public boolean isShowing() {

        return dialog != null ? dialog.isShowing() : false;
    }

    @Override
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

    }

    @Override
    public void cancel() {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }
}
