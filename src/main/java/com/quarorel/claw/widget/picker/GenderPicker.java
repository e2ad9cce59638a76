/*
 * Shows a bottom dialog for picking a gender and reports the choice through a ResponseCallback.
 * view1 means male, view2 female and view3 only closes; a choice whose label equals currentGender
 * is not reported. confirmGender builds a second confirm/cancel dialog that reports through the
 * callback field set by showPicker, so it depends on showPicker having run first.
 */
package com.quarorel.claw.widget.picker;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quararen.core.callback.ResponseCallback;
import com.gallania.base.constant.Gender;
import com.gallania.base.widget.dialog.BottomDialog;

import java.lang.ref.WeakReference;

public class GenderPicker {
    /**
     * Held weakly so the picker does not keep the activity alive; get() can then yield null.
     */
    WeakReference<Activity> activity;
    private ResponseCallback<Gender> callback;

    public GenderPicker(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public void showPicker(String currentGender, ResponseCallback<Gender> callback) {
        this.callback = callback;
        final BottomDialog dialog = new BottomDialog(activity.get(), R.style.BottomViewWhiteMask);
        dialog.addContentLayout(R.layout.dialog_choose_gender);

        View.OnClickListener listener = v -> {
            // Every button closes the dialog before its choice is handled.
            dialog.dismiss();
            switch (v.getId()) {
                case R.id.view3:
                    break;
                default:
                    // Only view1 and view2 reach here, so any id other than view1 maps to female.
                    Gender gender = v.getId() == R.id.view1 ? Gender.male : Gender.female;
                    // A null currentGender never equals the label, so the choice is then reported.
                    if (!gender.getLabel().equals(currentGender)) {
                        callback.onSuccess(gender);
                    }
                    break;
            }
        };

        View view = dialog.getRootView();
        view.findViewById(R.id.view1).setOnClickListener(listener);
        view.findViewById(R.id.view2).setOnClickListener(listener);
        view.findViewById(R.id.view3).setOnClickListener(listener);

        dialog.show();
    }

    private void confirmGender(final Gender gender) {
        final BottomDialog dialog = new BottomDialog(activity.get(), R.style.BottomViewWhiteMask);
        dialog.addContentLayout(R.layout.dialog_comfirm_gender);

        View view = dialog.getRootView();
        TextView txtContent = view.findViewById(R.id.txt_content);
        View.OnClickListener listener = v -> {
            dialog.dismiss();
            switch (v.getId()) {
                case R.id.confirm:
                    // Only confirm reports the gender; cancel just closes the dialog.
                    callback.onSuccess(gender);
                    break;
            }
        };
        view.findViewById(R.id.confirm).setOnClickListener(listener);
        view.findViewById(R.id.cancel).setOnClickListener(listener);

        // The message shows the chosen gender's label and warns that the change can be made only
        // once.
        txtContent.setText("您选择了" + gender.getLabel() + "生，性别只可修改一次，确定后不可再修改，确定吗？");

        dialog.show();
    }
}
