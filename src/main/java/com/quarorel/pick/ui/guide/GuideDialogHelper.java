/*
 * Builds and shows the non-cancelable guide dialog for the start, done or restart stage. Each
 * stage picks its text, button icon and background, and the TYPE_START stage also records the
 * guide-start tag. Dismissal through the confirm button reports back to the caller with true.
 */
package com.quarorel.pick.ui.guide;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.cache.util.AppConfigUtil;
import com.quarorel.claw.ui.dialog.CenterDialog;
import com.quararen.core.ActivityProvider;
import com.quararen.util.Callback2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GuideDialogHelper {
    @Retention(RetentionPolicy.SOURCE)
    public @interface GuideStageDef {
    }

    public static final int TYPE_START = 0;
    public static final int TYPE_DONE = 1;
    public static final int TYPE_RESTART = 2;

    private ActivityProvider activityHandler;

    public GuideDialogHelper(ActivityProvider activityHandler) {
        // The provider is needed for the context, the inflater and the destroyed check, so
        // construction fails without it.
        if (activityHandler == null) {
            throw new IllegalArgumentException("IActivityHandler must be initialize first");
        }
        this.activityHandler = activityHandler;
    }

    public void showGuideDialog(int type, Callback2<Boolean> callback2) {
        // If the activity is destroyed, no dialog is shown and the callback never fires.
        if (activityHandler != null && !activityHandler.isDestroyed()) {
            CenterDialog dialog = new CenterDialog(activityHandler.getActivityContext(), R.style.TranslucentDialog);
            dialog.setCanceledOnTouchOutside(false);
            // The dialog cannot be closed by touch or back, so the confirm button is the only way
            // to dismiss it and reach the callback.
            dialog.setCancelable(false);
            View contentView = activityHandler.getLayInflater().inflate(R.layout.dialog_guide_layout, null);
            TextView tvText = (TextView) contentView.findViewById(R.id.guide_text_tv);
            ImageButton imgButton = (ImageButton) contentView.findViewById(R.id.btn_confirm);
            contentView.findViewById(R.id.btn_confirm).setOnClickListener(v -> dialog.dismiss());
            tvText.setText(getGuideTextRes(type));
            // 根据状态设置启动图标
            imgButton.setImageResource(getGuideIconRes(type));
            // 根据状态设置背景图片
            if (type < TYPE_RESTART) {
                contentView.findViewById(R.id.fl_guide_bg).setBackgroundResource(R.drawable.ic_guide_first_start_bg);
            } else {
                contentView.findViewById(R.id.fl_guide_bg).setBackgroundResource(R.drawable.ic_guide_restart_bg);
            }
            if (type == TYPE_START) {
                // 设置开始指引的标记
                AppConfigUtil.getInstance().setGuideStartTag();
            }
            dialog.setContentView2(contentView);
            // The dismiss listener always reports true; callers use it only as the signal to
            // continue.
            dialog.setOnDismissListener(dialogInterface -> {
                if (callback2 != null) {
                    callback2.onResult(true);
                }
            });
            dialog.show();
        }
    }

    @StringRes
    private int getGuideTextRes(int type) {
        int res;
        switch (type) {
            case TYPE_START:
                res = R.string.guide_start_;
                break;
            case TYPE_DONE:
                res = R.string.guide_done_;
                break;
            // TYPE_RESTART and any unknown type fall through to the restart text.
            default:
                res = R.string.guide_restart_;
                break;
        }
        return res;
    }

    @DrawableRes
    private int getGuideIconRes(int type) {
        int res;
        switch (type) {
            case TYPE_START:
            // Start and done share one button icon, while every other type gets the restart icon.
            case TYPE_DONE:
                res = R.drawable.ic_week_rank_btn;
                break;
            default:
                res = R.drawable.ic_guide_btn_restart;
                break;
        }
        return res;
    }
}
