/*
 * Builds CenterDialog instances from layouts for confirm-style prompts, fills in their texts and
 * wires button clicks to a DialogClickListener. Each method creates the dialog, sets its layout,
 * then finds views by id in the root view, so each layout must contain the ids it reads. Empty
 * texts keep whatever the layout defines, while content is always set. Cancel clicks dismiss first
 * and then notify; confirm clicks only notify, leaving dismissal to the listener through the
 * dialog it receives. No method here calls show, so callers show the returned dialog, and a null
 * root view yields null.
 */
package com.quarorel.claw.ui.dialog;

import android.app.Activity;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quarorel.claw.R;

public class DialogFactory {

    /**
     * Uncolored variant: passes -1 for both colors so the layout's own title and cancel colors
     * stay.
     */
    public static CenterDialog showCenterConfirm(Activity activity, CharSequence title, CharSequence content, CharSequence cancelText, CharSequence confirmText, DialogClickListener listener) {
        return showColoredCenterConfirm(activity, title, content, cancelText, -1, confirmText, -1, listener);
    }

    /**
     * A color argument of -1 means no change; any other value is applied to the cancel text or to
     * the title, not to the confirm text.
     */
    public static CenterDialog showColoredCenterConfirm(Activity activity, CharSequence title, CharSequence content, CharSequence cancelText, @ColorInt int cancelColor, CharSequence confirmText, @ColorInt int titleColor, DialogClickListener listener) {
        CenterDialog dialog = new CenterDialog(activity);
        dialog.setContentLayout(R.layout.dialog_center_confirm);
        View rootView = dialog.getRootView();
        // A missing root view returns null rather than a partly built dialog, so callers must
        // check the result.
        if (rootView == null) {
            return null;
        }

        TextView titleTV = (TextView) rootView.findViewById(R.id.title_tv);
        TextView cancelTV = (TextView) rootView.findViewById(R.id.cancel_tv);
        TextView contentTV = (TextView) rootView.findViewById(R.id.content_tv);

        contentTV.setText(content);
        if (!TextUtils.isEmpty(title)) {
            titleTV.setText(title);
        }

        if (titleColor != -1) {
            titleTV.setTextColor(titleColor);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            cancelTV.setText(cancelText);
        }

        if (cancelColor != -1) {
            cancelTV.setTextColor(cancelColor);
        }

        // Dismisses before notifying, so the listener receives a dialog that is already dismissed.
        cancelTV.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(DialogClickListener.BUTTON_CANCEL, dialog);
            }
        });

        TextView confirmTV = (TextView) rootView.findViewById(R.id.confirm_tv);
        if (!TextUtils.isEmpty(confirmText)) {
            confirmTV.setText(confirmText);
        }

        // Does not dismiss; a listener that wants the dialog closed must call dismiss on the
        // dialog it is given.
        confirmTV.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(DialogClickListener.BUTTON_CONFIRM, dialog);
            }
        });
        return dialog;
    }

    /**
     * Same flow as the uncolored center confirm, but with the bind layout and no color options.
     */
    public static CenterDialog showBindCenterConfirm(Activity activity, CharSequence title, CharSequence content, CharSequence cancelText, CharSequence confirmText, DialogClickListener listener) {
        CenterDialog dialog = new CenterDialog(activity);
        dialog.setContentLayout(R.layout.bind_dialog_center_confirm);
        View rootView = dialog.getRootView();
        if (rootView == null) {
            return null;
        }

        TextView titleTV = (TextView) rootView.findViewById(R.id.title_tv);
        TextView contentTV = (TextView) rootView.findViewById(R.id.content_tv);

        if (!TextUtils.isEmpty(title)) {
            titleTV.setText(title);
        }

        contentTV.setText(content);

        TextView cancelTV = (TextView) rootView.findViewById(R.id.cancel_tv);
        if (!TextUtils.isEmpty(cancelText)) {
            cancelTV.setText(cancelText);
        }

        cancelTV.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(DialogClickListener.BUTTON_CANCEL, dialog);
            }
        });

        TextView confirmTV = (TextView) rootView.findViewById(R.id.confirm_tv);
        if (!TextUtils.isEmpty(confirmText)) {
            confirmTV.setText(confirmText);
        }

        confirmTV.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(DialogClickListener.BUTTON_CONFIRM, dialog);
            }
        });
        return dialog;
    }

    /**
     * Single-button prompt using a Button with id confirm_btn; with a null listener, clicking it
     * does nothing, since it never dismisses.
     */
    public static CenterDialog showSimpleConfirm(Activity activity, CharSequence content, CharSequence confirmText, DialogClickListener listener) {
        CenterDialog dialog = new CenterDialog(activity);
        dialog.setContentLayout(R.layout.dialog_simple_confirm);
        View rootView = dialog.getRootView();
        if (rootView == null) {
            return null;
        }

        TextView contentTV = (TextView) rootView.findViewById(R.id.content_tv);

        contentTV.setText(content);

        Button confirmBtn = (Button) rootView.findViewById(R.id.confirm_btn);
        if (!TextUtils.isEmpty(confirmText)) {
            confirmBtn.setText(confirmText);
        }

        confirmBtn.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(DialogClickListener.BUTTON_CONFIRM, dialog);
            }
        });

        return dialog;
    }

    /**
     * Takes no listener: the confirm button only dismisses the dialog.
     */
    public static CenterDialog showPostageConfirm(Activity activity, CharSequence content, CharSequence confirmText){
        CenterDialog dialog = new CenterDialog(activity);
        dialog.setContentLayout(R.layout.dialog_postage_confirm);
        View rootView = dialog.getRootView();
        if(rootView == null){
            return null;
        }

        TextView contenTV = (TextView)rootView.findViewById(R.id.content_tv);
        contenTV.setText(content);

        Button confirBtn = (Button) rootView.findViewById(R.id.confirm_btn);
        if(!TextUtils.isEmpty(confirmText)){
            confirBtn.setText(confirmText);
        }

        confirBtn.setOnClickListener(v -> dialog.dismiss());
        return dialog;

    }
}
