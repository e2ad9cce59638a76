/*
 * Shows a user's profile card with avatar, level badge, nickname with gender icon, spoils count
 * and a row of medals, and lets the viewer report the user or open their display case.
 * Construction binds at once from the given user, or from the session user when the uids match,
 * then requests fresh data and binds again on success. Each bind replaces the user field, so
 * close, display and report actions use the latest data and do nothing while it is null. Reporting
 * first sends logged-out viewers to login, then offers five report types whose codes go to
 * ReportApi2.
 */
package com.quarorel.claw.ui.dialog;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Space;

import com.quarorel.claw.R;
import com.quarorel.claw.api.ReportApi2;
import com.quarorel.claw.api.UserApi;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.databinding.IncludeDialogUserCardLevelBinding;
import com.quarorel.claw.models.core.Wawa;
import com.quarorel.claw.models.doll.DisplayTransBean;
import com.quarorel.claw.models.level.LevelInfo;
import com.quarorel.claw.models.user.User;
import com.quarorel.claw.ui.LayerBackgroundHelper;
import com.quarorel.claw.ui.displaycase.DisplayActivity;
import com.quarorel.claw.ui.login.LoginActivity;
import com.quarorel.claw.utils.i.UserLevelResources;
import com.quararen.core.error.ErrorInfo;
import com.quararen.http.HttpCallback;
import com.quararen.toast.Toaster;
import com.quararen.util.DrawableUtils;
import com.quararen.util.ImageUrlUtils;
import com.quararen.util.SpanUtils;
import com.quararen.util.ViewUtil;
import com.gallania.base.bean.EmptyResponse;
import com.gallania.base.widget.dialog.CustomContentDialog;

public class UserCardDialog extends BaseDialog<IncludeDialogUserCardLevelBinding> {

    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;

    private User user = null;

    private int gender = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.include_dialog_user_card_level;
    }

    /**
     * Outside taps close the card, which uses the DialogTopAnim window animation.
     */
    public UserCardDialog(FragmentActivity activity, User user) {
        super(activity);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.DialogTopAnim);
        }

        this.user = user;
        loadUser();
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    /**
     * Cancelling behaves as a plain dismiss.
     */
    @Override
    public void cancel() {
        dismiss();
    }

    public void onCloseClick() {
        if (user != null) {
            dismiss();
        }
    }

    /**
     * Closes the card before opening the display case, passing uid, nickname and isMale, which is
     * true only for gender 1.
     */
    public void openUserDisplay() {
        if (user != null) {
            dismiss();
            DisplayTransBean displayTransBean = new DisplayTransBean();
            displayTransBean.uid = user.uid;
            displayTransBean.isMale = user.gender == 1;
            displayTransBean.nickname = user.nickname;
            activity.startActivity(DisplayActivity.newIntent(activity, displayTransBean));
        }
    }


    /**
     * Logged-out viewers go to login instead; logged-in viewers need a loaded user to see the
     * report choices.
     */
    public void onReportClick() {
        if (!UserSession.isLoggedIn()) {
            LoginActivity.start(activity);
        } else {
            if (user != null) {
                showReportDialog();
            }
        }
    }

    private void showReportDialog() {
        CustomContentDialog dialog = new CustomContentDialog(activity);
        dialog.addContentLayout(R.layout.dialog_report);
        View view = dialog.getRootView();
        // One listener serves all five report buttons and tells them apart by view id.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReportTypeSelected(v.getId());
            }
        };
        view.findViewById(R.id.report_type_other).setOnClickListener(onClickListener);
        view.findViewById(R.id.report_type_porno).setOnClickListener(onClickListener);
        view.findViewById(R.id.report_type_political).setOnClickListener(onClickListener);
        view.findViewById(R.id.report_type_ad).setOnClickListener(onClickListener);
        view.findViewById(R.id.report_type_abuse).setOnClickListener(onClickListener);
        // Cancel only closes the report chooser; the card stays open.
        view.findViewById(R.id.cancel).setOnClickListener((v) -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Maps the button to a report code: other 0, porno 1, political 2, ad 3, abuse 4; when gender
     * is 1, each code has 20 added, e.g. ad becomes 23. Unknown ids send nothing.
     */
    private void onReportTypeSelected(int id) {
        switch (id) {
            case R.id.report_type_porno:
                sendReport(1 == gender ? 21 : 1);
                break;
            case R.id.report_type_political:
                sendReport(1 == gender ? 22 : 2);
                break;
            case R.id.report_type_ad:
                sendReport(1 == gender ? 23 : 3);
                break;
            case R.id.report_type_abuse:
                sendReport(1 == gender ? 24 : 4);
                break;
            case R.id.report_type_other:
                sendReport(1 == gender ? 20 : 0);
                break;
            default:
                break;
        }
    }

    /**
     * The toast shows the server's error message when there is one and otherwise the success text,
     * so the outcome is judged in onFinish, not onSuccess.
     */
    private void sendReport(int reportType) {
        if (user != null) {
            ReportApi2.reportUser(user.uid, reportType, new HttpCallback<EmptyResponse>() {
                @Override
                public void onFinish(ErrorInfo errorInfo) {
                    super.onFinish(errorInfo);
                    Toaster.showShort(activity, !TextUtils.isEmpty(errorInfo.getErrorMessage()) ? errorInfo.getErrorMessage() : activity.getString(R.string.report_success));
                }

                @Override
                public void onSuccess(EmptyResponse data) {
                }
            });
        }
    }

    /**
     * Binds twice: first from local data, using the session's copy when the uid is the viewer's
     * own, then again with the fetched user; a failed request leaves the first binding in place.
     */
    public void loadUser() {
        if (user != null) {
            if (user.uid == UserSession.getUid()) {
                bindUser(UserSession.getUser());
            } else {
                bindUser(user);
            }
            UserApi.getUserInfoById(user.uid, new HttpCallback<User>() {
                @Override
                public void onSuccess(User user) {
                    // The callback parameter shadows the field, hence the qualified assignment.
                    UserCardDialog.this.user = user;
                    bindUser(UserCardDialog.this.user);
                }
            });
        }

    }

    /**
     * Null users are ignored. spoilsInfo must be non-null, since its size is read directly.
     */
    private void bindUser(User user) {
        if (user != null) {
            this.user = user;
            binding.setUsername(activity.getString(R.string.report_title));
            binding.setUser(user);

            binding.avatarView.setAvatarUrl(ImageUrlUtils.toMediumImageUrl(user.portrait));
            LevelInfo levelInfo = user.getLevel();
            if (levelInfo != null) {
                // Without level info the rank image is left unchanged.
                int imgRes = UserLevelResources.getLevelIconRes(levelInfo.getLevel());
                binding.rankImage.setImageResource(imgRes);
            }

            // The nickname is followed by a space and the gender icon scaled to 15 dp.
            SpanUtils.SpanBuilder spanBuilder = new SpanUtils.SpanBuilder(activity)
                    .setImageHeight(ViewUtil.dpToPx(15.0F))
                    .appendText(user.nickname + " ")
                    .appendImage(DrawableUtils.getAvatar(activity, user.gender), 1);
            binding.usernameView.setText(spanBuilder.build());
            //业绩
            binding.actionText.setText(getContext().getResources().getText(R.string.user_card_tv_spoils) + " " + user.spoils);

            int size = user.spoilsInfo.size();
            // Clearing first keeps the second bind from loadUser from doubling the medals.
            binding.actionLayout.removeAllViews();

            // Weighted spaces surround fixed 40x45 dp medals, so n medals give n+1 equal gaps;
            // with 3 medals the row holds 4 spaces and 3 medal views, 7 children in all.
            if (size > 0) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.weight = 1;
                int width = ViewUtil.dpToPx(40.0F);
                int height = ViewUtil.dpToPx(45.0F);

                for (int i = 0; i < size; i++) {
                    //获得勋章
                    Wawa wawa = new Wawa(user.spoilsInfo.get(i).icon, "", user.spoilsInfo.get(i).level);
                    int[] resArray = wawa.getRewardMedalRes();
                    binding.actionLayout.addView(new Space(getContext()), layoutParams);
                    //勋章图片
                    View contentView = new View(getContext());
                    LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(
                            width, height);
                    binding.actionLayout.addView(contentView, contentLayoutParams);
                    // Each medal background layers two resources from the reward medal array with
                    // the picture URL, sized to the medal view.
                    new LayerBackgroundHelper().loadBackground(width, height,
                            resArray[0], resArray[1],
                            wawa.getPicUrl(),
                            contentView);
                }
                binding.actionLayout.addView(new Space(getContext()), layoutParams);
            }
        }


    }

}
