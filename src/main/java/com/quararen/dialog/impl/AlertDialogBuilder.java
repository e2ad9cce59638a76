/*
 * Wraps one AlertDialog, created in the constructor and reused for the builder's whole life. Each
 * interface setter delegates to an apply method with the same effect; the interface is implemented
 * raw, so the setters return Object while the apply methods return AlertDialogBuilder for typed
 * chaining. AlertDialog creates its button views only on first show. Background resource ids are
 * therefore held in two pending fields and applied after show, while the other button styling
 * reads the button views directly. The context is held weakly and used only to resolve message
 * resource ids.
 */
package com.quararen.dialog.impl;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.quararen.dialog.builder.AlertBuilder;

import java.lang.ref.WeakReference;

public class AlertDialogBuilder implements AlertBuilder {

    /**
     * Exposes the wrapped AlertDialog itself, so changes made through it affect this builder's
     * dialog.
     */
    @Override
    public Dialog getDialog() {
        return getAlertDialog();
    }

    @Override
    public Object setTitleTextSize(float pixel) {
        return applyTitleTextSize(pixel);
    }

    @Override
    public Object setIcon(int iconId) {
        return applyIcon(iconId);
    }

    /**
     * Delegates to applyLayoutSize, which also shows the dialog.
     */
    @Override
    public Object setLayoutSize(int width, int height) {
        return applyLayoutSize(width, height);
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
    public Object setPositiveTextColorList(ColorStateList colors) {
        return applyPositiveTextColorList(colors);
    }

    @Override
    public Object setPositiveBackground(Drawable background) {
        return applyPositiveBackground(background);
    }

    @Override
    public Object setContentView(View contentView) {
        return applyContentView(contentView);
    }

    @Override
    public Object setContentView(View contentView, ViewGroup.LayoutParams layoutParams) {
        return applyContentView(contentView, layoutParams);
    }

    @Override
    public Object setHint(String hint) {
        return applyHint(hint);
    }

    /**
     * The background id may wait in positiveBackgroundRes until the dialog is shown.
     */
    @Override
    public Object setPositiveButton(String text, int backgroundRes, DialogInterface.OnClickListener listener) {
        return applyPositiveButton(text, backgroundRes, listener);
    }

    @Override
    public Object setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        return applyPositiveButton(text, listener);
    }

    @Override
    public Object setCancelable(boolean cancelable) {
        return applyCancelable(cancelable);
    }

    /**
     * Returns this builder typed as Object; showing also applies any pending button backgrounds.
     */
    @Override
    public Object show() {
        return showDialog();
    }

    @Override
    public Object setMessageTextSize(float pixel) {
        return applyMessageTextSize(pixel);
    }

    @Override
    public Object setTitleStyle(int resId) {
        return applyTitleStyle(resId);
    }

    @Override
    public Object setNegativeTextColorList(ColorStateList colors) {
        return applyNegativeTextColorList(colors);
    }

    @Override
    public Object setNegativeBackground(Drawable background) {
        return applyNegativeBackground(background);
    }

    @Override
    public Object setTitle(String title) {
        return applyTitle(title);
    }

    @Override
    public Object setNegativeButton(String text, int backgroundRes, DialogInterface.OnClickListener listener) {
        return applyNegativeButton(text, backgroundRes, listener);
    }

    @Override
    public Object setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        return applyNegativeButton(text, listener);
    }

    @Override
    public Object setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        return applyCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    @Override
    public Object setPositiveTextSize(float pixel) {
        return applyPositiveTextSize(pixel);
    }

    @Override
    public Object setMessageStyle(int resId) {
        return applyMessageStyle(resId);
    }

    @Override
    public Object setMessage(String message) {
        return applyMessage(message);
    }

    @Override
    public Object setNegativeTextSize(float pixel) {
        return applyNegativeTextSize(pixel);
    }

    @Override
    public Object setButtonStyle(int resId) {
        return applyButtonStyle(resId);
    }

    @Override
    public Object setHeight(int height) {
        return applyHeight(height);
    }

    @Override
    public Object setWidth(int width) {
        return applyWidth(width);
    }

    @Override
    public Object setMaxWidth(int maxWidth) {
        return applyMaxWidth(maxWidth);
    }

    @Override
    public Object setMinWidth(int minWidth) {
        return applyMinWidth(minWidth);
    }

    @Override
    public Object setPositiveTextColor(int color) {
        return applyPositiveTextColor(color);
    }

    @Override
    public Object setNegativeTextColor(int color) {
        return applyNegativeTextColor(color);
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
     * Protected so subclasses can reach it. It is created once in the constructor and never
     * reassigned by this class.
     */
    protected AlertDialog dialog = null;
    /**
     * Weak, so the builder does not keep the context alive; applyMessageRes needs it to still be
     * present.
     */
    protected WeakReference<Context> contextRef;
    /**
     * Button backgrounds waiting for the buttons to be created on first show.
     */
    private Integer positiveBackgroundRes = null;
    /**
     * Same role for the negative button; in both fields, null means no background is waiting.
     */
    private Integer negativeBackgroundRes = null;

    /**
     * Applies each pending background only once its button exists, then clears it so a later show
     * does not apply it again. If getButton still returns null, the id stays pending. Example:
     * applyPositiveButton("OK", res, l) before any show finds no button and keeps res; the next
     * showDialog creates the buttons, sets res and resets the field to null.
     */
    private void applyButtonBackgrounds() {
        if (positiveBackgroundRes != null && dialog.getButton(DialogInterface.BUTTON_POSITIVE) != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(positiveBackgroundRes);
            positiveBackgroundRes = null;
        }
        if (negativeBackgroundRes != null && dialog.getButton(DialogInterface.BUTTON_NEGATIVE) != null) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(negativeBackgroundRes);
            negativeBackgroundRes = null;
        }
    }

    /**
     * Creates the AlertDialog immediately from the given context; create() builds the dialog
     * without showing it.
     */
    public AlertDialogBuilder(Context context) {
        this.contextRef = new WeakReference<>(context);
        dialog = new AlertDialog.Builder(context).create();
    }

    public AlertDialog getAlertDialog() {
        return dialog;
    }

    public AlertDialogBuilder applyIcon(int iconId) {

        return this;
    }

    public AlertDialogBuilder applyTitleStyle(int resId) {
        return this;
    }

    public AlertDialogBuilder applyMessageStyle(int resId) {
        return this;
    }

    public AlertDialogBuilder applyButtonStyle(int resId) {
        return this;
    }


    /**
     * Title and message setters write straight to the dialog, so they also take effect while it is
     * on screen.
     */
    public AlertDialogBuilder applyTitle(String title) {
        dialog.setTitle(title);

        return this;
    }

    public AlertDialogBuilder applyTitleRes(int resid) {
        dialog.setTitle(resid);
        return this;
    }

    public AlertDialogBuilder applyHint(String hint) {

        return this;
    }

    public AlertDialogBuilder applyHeight(int height) {

        return this;
    }

    public AlertDialogBuilder applyWidth(int width) {

        return this;
    }

    public AlertDialogBuilder applyTitleTextSize(float pixel) {

        return this;
    }


    public AlertDialogBuilder applyMessage(String message) {
        dialog.setMessage(message);
        return this;
    }

    /**
     * Resolves the string through the weakly held context, which must still be present.
     */
    public AlertDialogBuilder applyMessageRes(int messageId) {
        dialog.setMessage(contextRef.get().getString(messageId));
        return this;
    }


    /**
     * The cancel flags and the three listeners are set on the dialog itself, so they persist
     * across shows.
     */
    public AlertDialogBuilder applyCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);

        return this;
    }

    public AlertDialogBuilder applyCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

        return this;
    }

    public AlertDialogBuilder applyOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        dialog.setOnCancelListener(onCancelListener);


        return this;
    }

    public AlertDialogBuilder applyOnShowListener(DialogInterface.OnShowListener onShowListener) {
        dialog.setOnShowListener(onShowListener);

        return this;
    }

    public AlertDialogBuilder applyOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        dialog.setOnDismissListener(onDismissListener);
        return this;
    }


    public AlertDialogBuilder applyMaxWidth(int width) {

        return this;
    }

    public AlertDialogBuilder applyMessageTextSize(float pixel) {

        return this;
    }

    public AlertDialogBuilder applyMinWidth(int width) {

        return this;
    }

    /**
     * Sets the label and click listener; the button view itself is created later, on first show.
     */
    public AlertDialogBuilder applyPositiveButton(String text, DialogInterface.OnClickListener listener) {
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, text, listener);
        return this;
    }

    /**
     * AlertDialog creates its buttons only when it is first shown; before that, the background is
     * kept and applied once the dialog is shown.
     */
    public AlertDialogBuilder applyPositiveButton(String text, int backgroundRes, DialogInterface.OnClickListener listener) {
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, text, listener);
        // Replaces any id still pending from an earlier call. applyButtonBackgrounds sets it now
        // if the button already exists, otherwise on the next show.
        positiveBackgroundRes = backgroundRes;
        applyButtonBackgrounds();
        return this;
    }

    /**
     * Reads the button view directly, so the dialog must have been shown at least once for
     * getButton to return it. The same holds for the other text color, text size and background
     * methods below.
     */
    public AlertDialogBuilder applyPositiveTextColor(int color) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color);
        return this;
    }

    public AlertDialogBuilder applyPositiveTextColorList(ColorStateList color) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color);
        return this;
    }

    /**
     * The value is passed to the button's setTextSize(float), which reads it in scaled-pixel
     * units.
     */
    public AlertDialogBuilder applyPositiveTextSize(float themeColor) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(themeColor);
        return this;
    }

    public AlertDialogBuilder applyPositiveBackground(Drawable drawable) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundDrawable(drawable);
        return this;
    }

    public AlertDialogBuilder applyNegativeButton(String text, DialogInterface.OnClickListener listener) {
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, text, listener);
        return this;
    }


    /**
     * Stores the id, replacing any pending one, and applies it now or on the next show.
     */
    public AlertDialogBuilder applyNegativeButton(String text, int backgroundRes, DialogInterface.OnClickListener listener) {
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, text, listener);
        negativeBackgroundRes = backgroundRes;
        applyButtonBackgrounds();
        return this;
    }

    public AlertDialogBuilder applyNegativeTextColor(int color) {
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(color);
        return this;
    }

    public AlertDialogBuilder applyNegativeTextColorList(ColorStateList color) {
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(color);
        return this;
    }

    public AlertDialogBuilder applyNegativeTextSize(float themeColor) {
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(themeColor);
        return this;
    }

    public AlertDialogBuilder applyNegativeBackground(Drawable drawable) {
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundDrawable(drawable);
        return this;
    }

    public AlertDialogBuilder applyContentView(View contentView) {
        dialog.setContentView(contentView);
        return this;
    }

    public AlertDialogBuilder applyContentView(View contentView,
                                               ViewGroup.LayoutParams layoutParams) {
        dialog.setContentView(contentView,layoutParams);
        return this;
    }

    /**
     * Shows the dialog first so the button views exist, then applies pending backgrounds; the
     * reverse order would leave them pending.
     */
    public AlertDialogBuilder showDialog() {
        dialog.show();
        applyButtonBackgrounds();
        return this;
    }

    /**
     * Shows the dialog as a side effect: it shows it, applies pending backgrounds, and only then
     * sets the window size. It does nothing at all when the window or its decor view is
     * unavailable.
     */
    public AlertDialogBuilder applyLayoutSize(int width, int height) {
        if (dialog.getWindow() != null && dialog.getWindow().getDecorView() != null) {
            dialog.show();
            applyButtonBackgrounds();
            dialog.getWindow().setLayout(width, height);
        }
        return this;
    }

    /**
     * Returns false instead of throwing when dialog is null.
     */
    @Override
    public boolean isShowing() {

        return dialog != null ? dialog.isShowing() : false;
    }

    /**
     * Acts only on a showing dialog, so calling it on a hidden one does nothing. cancel below
     * follows the same rule and also fires the cancel listener.
     */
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

    @Override
    public void attachView(View view) {

    }
}
