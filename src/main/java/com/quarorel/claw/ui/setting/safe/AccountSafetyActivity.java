/*
 * Shows the account and security screen, where the user sees and adds phone, WeChat and QQ
 * bindings. A tap on a row either opens a phone binding screen or starts an OAuth flow through
 * ActivityResultDispatcher. The returned token goes to UserApi.bindThirdParty, and on success the
 * cached User gets the platform appended to its binds string. refreshBindStatus redraws the rows
 * from UserSession on each onResume and after a bind. Activity results are forwarded to the
 * dispatcher, and the activity is released from it in onDestroy.
 */
package com.quarorel.claw.ui.setting.safe;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.quarorel.claw.R;
import com.quarorel.claw.api.UserApi;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.databinding.AccountSafetyBinding;
import com.quarorel.claw.models.user.User;
import com.quarorel.claw.ui.dialog.CenterDialog;
import com.quarorel.claw.ui.dialog.DialogClickListener;
import com.quarorel.claw.ui.dialog.DialogFactory;
import com.quarorel.claw.ui.setting.BindPhoneActivity;
import com.quarorel.claw.ui.setting.BindPhoneSucceedActivity;
import com.quararen.http.HttpCallback;
import com.quararen.share.ActivityResultDispatcher;
import com.quararen.share.AuthToken;
import com.quararen.toast.Toaster;
import com.quararen.util.ViewUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.gallania.base.bean.EmptyResponse;
import com.gallania.base.BaseActivity;

/**
 * 账户与安全
 */
public class AccountSafetyActivity extends BaseActivity<AccountSafetyBinding> {

    public static void start(@NonNull Context context) {
        final Intent intent = getLaunchIntent(context);
        context.startActivity(intent);
    }

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, AccountSafetyActivity.class);
    }

    public static void launch(Context ctx){
        Intent intent = new Intent(ctx, AccountSafetyActivity.class);
        ctx.startActivity(intent);
    }

    /**
     * Returns true without reading the intent, which getLaunchIntent builds with no extras.
     */
    @Override
    protected boolean checkData(Bundle savedInstanceState) {
        return true;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_account_safety;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // Phone row: with a mobile already bound it opens the success screen with that number,
        // otherwise the binding screen; onResume picks up any change when the user comes back.
        mBinding.itemOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (UserSession.hasMobile()) {
                    startActivity(BindPhoneSucceedActivity.getStartIntent(AccountSafetyActivity.this,
                            UserSession.getUser().mobile));
                } else {
                    startActivity(BindPhoneActivity.getStartIntent(AccountSafetyActivity.this));
                }

            }
        });

        // itemThree is the WeChat row; an existing binding only gets a toast, as this screen
        // offers no way to replace it.
        mBinding.itemThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserSession.hasWeixinBind()) {
                    Toaster.showShortRes(AccountSafetyActivity.this, R.string.bound_wechat);
                } else {
                    bindThirdParty(SHARE_MEDIA.WEIXIN);
                }
            }
        });

        // itemTwo is the QQ row, handled like WeChat.
        mBinding.itemTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserSession.hasQQBind()) {
                    Toaster.showShortRes(AccountSafetyActivity.this, R.string.bound_QQ);
                } else {
                    bindThirdParty(SHARE_MEDIA.QQ);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshBindStatus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to the shared dispatcher so it can complete the OAuth flow started in
        // bindThirdParty.
        ActivityResultDispatcher.INSTANCE.handleActivityResult(requestCode, resultCode, data);
    }

    private void bindThirdParty(final SHARE_MEDIA platform) {
        ActivityResultDispatcher.INSTANCE.doOauth(getActivityContext(), platform, new ActivityResultDispatcher.AuthCallback() {
            @Override
            public void onFailure(int code, String msg) {
                Toaster.showShort(getActivityContext(), msg);
            }

            @Override
            public void onSuccess(AuthToken response) {
                // The server type code is 2 for WeChat and 3 for anything else, which here means
                // QQ; bindAccount uses the same codes to pick the binds label. The union id comes
                // from the token's extras under the key unionid.
                bindAccount(platform == SHARE_MEDIA.WEIXIN ? 2: 3,
                    response.openId,
                    response.accessToken,
                    response.extras.get("unionid"));
            }
        });
    }

    private void bindAccount(final int type, final String openId, final String accessToken, final String unionId) {

        UserApi.bindThirdParty(type, openId, accessToken, unionId, new HttpCallback<EmptyResponse>() {
            @Override
            public void onSuccess(EmptyResponse result) {
                Toaster.showShortRes(getActivityContext(), R.string.bind_succeed);
                //更新缓存信息
                User user = UserSession.getUser();
                // binds is kept as a comma-separated list: an empty value becomes just the new
                // label, anything else gets it appended, e.g. "weixin" after a QQ bind becomes
                // "weixin,QQ".
                if (type == 2) {
                    if (TextUtils.isEmpty(user.getBinds())) {
                        user.setBinds("weixin");
                    } else {
                        user.setBinds(user.getBinds() + "," + "weixin");
                    }
                } else if (type == 3) {
                    if (TextUtils.isEmpty(user.getBinds())) {
                        user.setBinds("QQ");
                    } else {
                        user.setBinds(user.getBinds() + "," + "QQ");
                    }

                }
                // The user is stored before refreshBindStatus because the rows are redrawn from
                // UserSession.
                UserSession.setUser(user);
                refreshBindStatus();
            }

            @Override
            public void onError(Throwable e) {
                // Base error handling runs first, then the exception message appears in a confirm
                // dialog.
                super.onError(e);
                showErrorDialog(e.getMessage());
            }
        });
    }

    private void refreshBindStatus() {

        // With no binding of any kind, frameLayout is shown, the phone row sits flush under it and
        // the row texts are left as they were. Otherwise frameLayout is hidden, the phone row gets
        // a 7 dp top gap, and each row shows dark text when bound or the tip color with the
        // unbound label when not; the phone row shows the number itself.
        if (!UserSession.hasBinding()) {
            mBinding.frameLayout.setVisibility(View.VISIBLE);
            ((LinearLayout.LayoutParams)mBinding.itemOne.getLayoutParams()).topMargin = ViewUtil.dpToPx(0);


        } else {

          mBinding.frameLayout.setVisibility(View.GONE);
            ((LinearLayout.LayoutParams)mBinding.itemOne.getLayoutParams()).topMargin = ViewUtil.dpToPx(7);

            if (UserSession.hasMobile()) {
                mBinding.itemOne.setInfoTextColorRes(R.color.colorText_4c4c4c);
                mBinding.itemOne.setInfo(UserSession.getUser().mobile);

            } else {
                mBinding.itemOne.setInfoTextColorRes(R.color.account_safety_tips);
                mBinding.itemOne.setInfo(R.string.unbound);

            }

            if (UserSession.hasWeixinBind()) {
                mBinding.itemThree.setInfoTextColorRes(R.color.colorText_4c4c4c);
                mBinding.itemThree.setInfo(R.string.bound);

            } else {
                mBinding.itemThree.setInfoTextColorRes(R.color.account_safety_tips);
                mBinding.itemThree.setInfo(R.string.unbound);

            }

            if (UserSession.hasQQBind()) {
                mBinding.itemTwo.setInfoTextColorRes(R.color.colorText_4c4c4c);
                mBinding.itemTwo.setInfo(R.string.bound);

            } else {
                mBinding.itemTwo.setInfoTextColorRes(R.color.account_safety_tips);
                mBinding.itemTwo.setInfo(R.string.unbound);

            }
        }
    }

    private void showErrorDialog(String err) {
        CenterDialog confirmDialog = DialogFactory.showSimpleConfirm(this, err, getResources().getString(R.string.confirm),
                new DialogClickListener() {
                    @Override
                    public void onClick(int btnId, Dialog dialog) {
                        dialog.dismiss();
                    }
                });
        // show is called only when DialogFactory returned a dialog.
        if (confirmDialog != null) {
            confirmDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases this activity from the shared dispatcher before the base teardown runs.
        ActivityResultDispatcher.INSTANCE.release2(this);
        super.onDestroy();
    }
}
