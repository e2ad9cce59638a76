/*
 * Wraps one ProgressDialog created in the constructor. Each interface setter delegates to an apply
 * method and returns Object because the interface is implemented raw. ActivityDialogController
 * sets horizontal style and determinate mode once, then passes new max and progress values on each
 * update. Title, message, flags and listeners go straight to the dialog, and message resource ids
 * are resolved through the weakly held context.
 */
package com.quararen.dialog.impl;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.quararen.dialog.builder.ProgressBuilder;

import java.lang.ref.WeakReference;

public class ProgressDialogBuilder implements ProgressBuilder {

    @Override
    public Dialog getDialog() {
        return getProgressDialog();
    }

    @Override
    public Object setProgressStyle(int style) {
        return applyProgressStyle(style);
    }

    /**
     * Takes long values from the controller; applyProgress narrows them to int.
     */
    @Override
    public Object setProgress(long max, long progress) {
        return applyProgress(max, progress);
    }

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
    public Object setProgressNumberFormat(String format) {
        return applyProgressNumberFormat(format);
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
    public Object setIndeterminate(boolean indeterminate) {
        return applyIndeterminate(indeterminate);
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
     * Created once in the constructor and never reassigned here; contextRef is weak and used only
     * by applyMessageRes.
     */
    private ProgressDialog dialog = null;
    private WeakReference<Context> contextRef;

    public ProgressDialogBuilder(Context context) {
        this.contextRef = new WeakReference<>(context);
        dialog = new ProgressDialog(context);
    }

    public ProgressDialog getProgressDialog() {
        return dialog;
    }

    public ProgressDialogBuilder applyTitle(String title) {
        dialog.setTitle(title);

        return this;
    }

    public ProgressDialogBuilder applyTitleRes(int resid) {
        dialog.setTitle(resid);
        return this;
    }
    public ProgressDialogBuilder applyMessage(String message) {
        dialog.setMessage(message);
        return this;
    }

    /**
     * The context must still be present for the resource lookup.
     */
    public ProgressDialogBuilder applyMessageRes(int messageId) {
        dialog.setMessage(contextRef.get().getString(messageId));
        return this;
    }

    public ProgressDialogBuilder applyCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);

        return this;
    }

    public ProgressDialogBuilder applyCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

        return this;
    }

    public ProgressDialogBuilder applyOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        dialog.setOnCancelListener(onCancelListener);


        return this;
    }

    public ProgressDialogBuilder applyOnShowListener(DialogInterface.OnShowListener onShowListener) {
        dialog.setOnShowListener(onShowListener);

        return this;
    }

    public ProgressDialogBuilder applyOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        dialog.setOnDismissListener(onDismissListener);
        return this;
    }

    public ProgressDialogBuilder applyIndeterminate(boolean b) {
        dialog.setIndeterminate(b);
        return this;
    }

    /**
     * Both values are narrowed with an int cast, so callers must keep them within int range for
     * the dialog to show them as given. Max is set before progress because a shown ProgressDialog
     * clamps progress to its current maximum. With an old max of 100, applyProgress(200, 150) ends
     * at 150 rather than being held at 100.
     */
    public ProgressDialogBuilder applyProgress(long max, long progress) {
        dialog.setMax((int) max);
        dialog.setProgress((int) progress);
        return this;
    }

    /**
     * The controller calls this on every progress update, including while the dialog is already
     * showing.
     */
    public ProgressDialogBuilder showDialog() {
        dialog.show();
        return this;
    }



    /**
     * isShowing, dismiss and cancel treat a null dialog and a hidden one alike: they report false
     * or do nothing.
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

    /**
     * Expects a ProgressDialog style constant; the controller passes STYLE_HORIZONTAL.
     */
    public ProgressDialogBuilder applyProgressStyle(int progressStyle) {
        dialog.setProgressStyle(progressStyle);

        return this;
    }

    public ProgressDialogBuilder applyProgressNumberFormat(String progressNumberFormat) {
        dialog.setProgressNumberFormat(progressNumberFormat);
        return this;
    }


}
