/*
 * Builds the one-off home-screen dialogs: a bind-account confirmation, a weekly prize notice, a
 * VIP level-up screen and a first-charge reward. Each public show method checks the activity
 * through isActivityInvalid first and returns quietly if it is gone; showFirstCharge is the only
 * one that still reports to its callback in that case. The weekly prize and level-up dialogs use
 * CommonDialogFragment with an inflated layout, while the bind and first-charge dialogs use
 * CenterDialog. Every Callback2 passed in receives true when its dialog is dismissed, which lets
 * callers run dialogs one after another.
 */
package com.quarorel.claw.utils.main.dialog;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.api.NoviceApi;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.cache.util.AppConfigUtil;
import com.quarorel.claw.models.level.PrivilegeChangeBean;
import com.quarorel.claw.models.prize.AwardItemModel;
import com.quarorel.claw.models.prize.PropAward;
import com.quarorel.claw.ui.dialog.CenterDialog;
import com.quarorel.claw.ui.dialog.DialogClickListener;
import com.quarorel.claw.ui.dialog.DialogFactory;
import com.quarorel.claw.ui.live.SoundManager;
import com.quarorel.claw.utils.i.UserLevelResources;
import com.quararen.cache.CacheFacade;
import com.quararen.cache.config.ImageTransform;
import com.quararen.core.ActivityProvider;
import com.quararen.dialogfragment.CommonDialogFragment;
import com.quararen.http.HttpCallback;
import com.quararen.util.BlurUtils;
import com.quararen.util.Callback2;
import com.quararen.util.ImageUrlUtils;
import com.quararen.util.ScreenShotUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 首页对话框：绑定确认、周大奖、VIP升级、首充奖励
 */

public class RewardDialogs {

    private boolean busy = false;
    private CenterDialog pendingDialog = null;

    private ActivityProvider activityHandler;
    private CenterDialog currentDialog;

    /**
     * Limits the bind dialog type to the three constants below; the value is passed on to
     * AppConfigUtil's per-day tag check.
     */
    @IntDef({DIALOG_TYPE_1
    , DIALOG_TYPE_2
    , DIALOG_TYPE_3
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface DialogType {
    }

    public final static int DIALOG_TYPE_1 = 1;
    public final static int DIALOG_TYPE_2 = 2;
    public final static int DIALOG_TYPE_3 = 3;


    public RewardDialogs(ActivityProvider l) {
        if (l == null) {
            throw new IllegalArgumentException("IActivityHandler must be initialize first");
        }
        this.activityHandler = l;
    }

    /**
     * 绑定确认
     */
    public void showBindConfirm(@DialogType int dialogType, DialogClickListener listener) {
        if (isActivityInvalid()) {
            return;
        }
        // The dialog is skipped when this type is already tagged for today. This method never sets
        // that tag itself.
        if (AppConfigUtil.getInstance().isBindTagToday(dialogType)) {
            return;
        }

        String title = activityHandler.getActivityContext().getString(R.string.bind_confirm_dialog_title);
        String negativeBtnText = activityHandler.getActivityContext().getString(R.string.bind_confirm_negative_text);
        String posBtnText = activityHandler.getActivityContext().getString(R.string.bind_confirm_positive_text);

        // When there is no logged-in user, an empty string is put in place of the nickname.
        String content = activityHandler.getActivityContext().getString(R.string.bind_confirm_dialog_desc
                , UserSession.getUser() == null ? "" : UserSession.getUser().getNickname());
        // The factory can return null, so show is called only on a real dialog.
        CenterDialog bindConfirmDialog = DialogFactory.showBindCenterConfirm(
                activityHandler.getActivityContext(),
                title, content, negativeBtnText, posBtnText, listener);
        if (bindConfirmDialog != null) {
            bindConfirmDialog.show();
        }
    }


    /**
     * 获取大奖提示
     */
    public void showWeekPrizeSuccess(int coin, Callback2<Boolean> l) {
        if (isActivityInvalid()) {
            return;
        }

        // The coin count is formatted with %d and both buttons only detach the view. Closing the
        // dialog in any way then fires the dismiss listener below.
        View contentView = activityHandler.getLayInflater().inflate(R.layout.dialog_week_prize_success, null);

        ((TextView) contentView.findViewById(R.id.st_purchaseCoin_tv))
                .setText(String.format("%d", coin));

        contentView.findViewById(R.id.btn_week_confirm)
                .setOnClickListener((View v) -> {
                    CommonDialogFragment.removeFromParent(contentView);
                });

        contentView.findViewById(R.id.btn_week_close)
                .setOnClickListener((View v) -> {
                    CommonDialogFragment.removeFromParent(contentView);
                });

        CommonDialogFragment dialogFragment = new CommonDialogFragment.DialogOptions()
                .setCancelOnTouchOutside(false)
                .setGravity(Gravity.CENTER)
                .build();
        // Reports true on every dismissal, whichever button closed the dialog.
        dialogFragment.setOnDismissListener((DialogInterface dialog) -> {
            if (l != null) {
                l.onResult(true);
            }
        });
        dialogFragment.showWithView(activityHandler.getSupportFM(), contentView);

    }

    // Vip 升级提示
    public void showLevelUpgrade(@NonNull PrivilegeChangeBean bean,
            @Nullable Callback2<Boolean> l) {
        if (isActivityInvalid()) {
            return;
        }

        // The full screenshot is recycled as soon as it has been blurred. The blurred copy is kept
        // until the dialog is dismissed and is recycled there.
        Bitmap bg = ScreenShotUtils.captureScreen(activityHandler.getActivityContext());
        Bitmap blurBg = null;
        if (bg != null && !bg.isRecycled()) {
            blurBg = BlurUtils.blur(bg);
            bg.recycle();
        }

        View contentView = activityHandler.getLayInflater().inflate(R.layout.level_upgrade_fragment, null);

        ImageView levelIcon = (ImageView) contentView.findViewById(R.id.iv_level);
        ImageView backgroundImg = (ImageView) contentView.findViewById(R.id.level_up_bg_iv);
        TextView depositTime = (TextView) contentView.findViewById(R.id.deposit_time_tv);
        TextView exchangeTv = (TextView) contentView.findViewById(R.id.exchange_coin_tv);

        levelIcon.setImageResource(
                UserLevelResources.getLevelIconRes(bean.getLevel()));
        depositTime.setText(activityHandler.getActivityContext()
                .getString(R.string.level_upgrade_deposit_time, bean.getDepositTime()));
        exchangeTv.setText(activityHandler.getActivityContext()
                .getString(R.string.level_upgrade_exchange_ratio, bean.getExchange()));

        // Shown full screen, and a tap anywhere on the content dismisses it.
        final CommonDialogFragment dialogFragment = new CommonDialogFragment.DialogOptions()
                .setGravity(Gravity.CENTER)
                .setFullScreen(true)
                .build();
        contentView.setOnClickListener((View v) -> {
            dialogFragment.dismiss();
        });
        Bitmap finalBlurBg = blurBg;
        // On dismiss, the callback runs first, then the blurred bitmap is freed, then the
        // privilege-change request is sent.
        dialogFragment.setOnDismissListener((DialogInterface dialog) -> {
            if (l != null) {
                l.onResult(true);
            }

            if (finalBlurBg != null && !finalBlurBg.isRecycled()) {
                finalBlurBg.recycle();
            }

            requestPrivilegeChange();
        });
        dialogFragment.showWithView(activityHandler.getSupportFM(), contentView);
    }


    // 升级回调
    private void requestPrivilegeChange() {
        // Sends the request with argument 1 and casts the success object to PrivilegeChangeBean;
        // any other response type would throw ClassCastException.
        NoviceApi.getChangeLevelInfo(1, new HttpCallback() {
            @Override
            public void onSuccess(Object object) {
                onPrivilegeChangeLoaded((PrivilegeChangeBean) object);
            }

            public void onPrivilegeChangeLoaded(PrivilegeChangeBean privilegeChangeBean) {
            }
        });
    }

    /**
     * Unlike the other show methods, an invalid activity still reports true here, so a chain that
     * waits on this callback keeps moving.
     */
    public void showFirstCharge(@NonNull PropAward firstAward, Callback2<Boolean> l) {
        if (isActivityInvalid()) {
            if (l != null) {
                l.onResult(true);
            }
            return;
        }

        CenterDialog levelUpDialog = new CenterDialog(activityHandler.getActivityContext(),
                R.style.TranslucentDialog);
        levelUpDialog.setCanceledOnTouchOutside(false);
        levelUpDialog.setContentLayout(R.layout.dialog_first_charge_success);
        levelUpDialog.setOnDismissListener((DialogInterface it) -> {
            if (l != null) {
                l.onResult(true);
            }
        });

        View root = levelUpDialog.getRootView();

        ImageView topTitle = (ImageView) root.findViewById(R.id.iv_first_charge_success_top);
        topTitle.setImageResource(R.drawable.ic_get_prize_title);

        // The prop list must have at least one item, or get(0) throws. The right slot is shown
        // only with two or more items, and anything past the second is ignored.
        bindPrizeItem((ImageView) root.findViewById(R.id.prize_left_fl)
                , (TextView) root.findViewById(R.id.st_purchaseCoin_tv)
                , firstAward.getProp().get(0));
        if (firstAward.getProp().size() > 1) {
            root.findViewById(R.id.fl_right_layout).setVisibility(View.VISIBLE);

            bindPrizeItem((ImageView) root.findViewById(R.id.prize_right_fl)
                    , (TextView) root.findViewById(R.id.st_sendCoin_tv)
                    , firstAward.getProp().get(1));
        }

        root.findViewById(R.id.btn_confirm)
                .setOnClickListener((View v) -> {
                    levelUpDialog.dismiss();
                });

        // The sound plays right after the dialog is shown, not when it is dismissed.
        levelUpDialog.show();

        SoundManager.getInstance().play(SoundManager.SoundType.MuchMoney);
    }

    /**
     * The image is scaled centre-inside with a one-tenth thumbnail first, and the count is
     * formatted with %d.
     */
    private void bindPrizeItem(ImageView icon, TextView desc, AwardItemModel awardItemModel) {
        CacheFacade.with(activityHandler.getActivityContext())
                .transform(ImageTransform.CENTER_INSIDE)
                .thumbnail(0.1f)
                .load(ImageUrlUtils.resolveUrl(awardItemModel.getImg()))
                .into(icon);

        desc.setText(String.format("%d", awardItemModel.getNumber()));
    }


    /**
     * The same four checks that MainDeployDialog uses before showing anything.
     */
    private boolean isActivityInvalid() {
        return activityHandler == null
                || activityHandler.getActivityContext() == null
                || activityHandler.isDestroyed()
                || activityHandler.getActivityContext().isFinishing();
    }
}
