/*
 * Shows a small positioned tip dialog whose layout is bound to this object, then closes it by
 * itself seven seconds after showing. Title, content, show and dismiss first check the
 * ActivityProvider for a destroyed activity, so those calls do nothing after destruction.
 */
package com.quarorel.claw.ui.dialog;

import android.databinding.BaseObservable;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.WindowManager;

import com.quarorel.claw.R;
import com.quarorel.claw.databinding.DialogOfficialMessageTipBinding;
import com.quararen.core.ActivityProvider;

public class TipDialog extends BaseObservable {
    private static final String TAG = TipDialog.class.getSimpleName();
    public TipListener listener;
    private AlertDialog dialog;
    private DialogOfficialMessageTipBinding binding;
    private final ActivityProvider activity;
    private WindowManager.LayoutParams windowParams;


    public TipDialog(ActivityProvider activityProvider, int gravity, int x, int y, TipListener listener) {
        this.listener = listener;
        activity = activityProvider;
        setupDialog(activityProvider, gravity, x, y);
    }

    private void setupDialog(ActivityProvider activity, int gravity, int x, int y) {
        binding = DataBindingUtil.inflate(activity.getLayInflater()
                , R.layout.dialog_official_message_tip, null, false);
        binding.setItem(this);
        dialog = new AlertDialog.Builder(activity.getActivityContext(), R.style.TipDialog)
                .setView(binding.getRoot())
                .create();
        if (dialog.getWindow() != null) {
            windowParams = dialog.getWindow().getAttributes();
            windowParams.gravity = gravity;
            // Negative offsets keep the window's default, so 0 is the smallest offset that is
            // applied.
            if(x >=0){
                windowParams.x = x;
            }

            if(y >= 0){
                windowParams.y = y;
            }
        }
        dialog.setCanceledOnTouchOutside(false);
    }

    public void setTitle(CharSequence title) {
        // An empty title is ignored and the layout's text stays, while setContent accepts any
        // value.
        if (!activity.isDestroyed() && binding != null && !TextUtils.isEmpty(title)) {
            binding.titleText.setText(title);
        }

    }

    public void setContent(CharSequence content) {
        if (!activity.isDestroyed() && binding != null) {
            binding.contentText.setText(content);
        }

    }

    public void show() {
        if (!activity.isDestroyed()) {
            dialog.show();
            adjustWidth();
            // Auto-dismiss after 7000 ms, skipped if the activity is gone or the dialog is already
            // closed; each show posts another timer.
            activity.getWindow().getDecorView().postDelayed(() -> {
                if (!activity.isDestroyed() && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }, 7000);
        }

    }

    private void adjustWidth() {
        if (windowParams != null) {
            // Width is 75% of the display width, e.g. 1080 px gives 810; it is written back
            // through setAttributes after show().
            windowParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.75);
            dialog.getWindow().setAttributes(windowParams);
        }

    }

    /**
     * Hands the dialog to the listener; unlike the other public methods it does not check whether
     * the activity is destroyed.
     */
    public void notifyListener() {
        if (listener != null) {
            listener.onShown(dialog);
        }
    }

    public void dismiss() {
        if (!activity.isDestroyed() && dialog != null) {
            dialog.dismiss();
        }
    }

    public interface TipListener {
        void onShown(AlertDialog dialog);
    }

}
