/*
 * Login screen that offers social, phone and device sign-in as a row of buttons. setViewData links
 * the agreement text and creates a SocialLoginHelper whose callback drives the loading dialog and
 * the button state. It then builds the buttons from the last login type saved in AppConfigUtil.
 * Each click goes through bindItemClick to one login method; WeChat, QQ and device login require
 * the declaration checkbox and then disable every button until a failure or onResume enables them.
 * Every successful login ends in goToMain.
 */
package com.quarorel.claw.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.widget.Space;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.braberex.socket.connection.ConnectionManager;
import com.quarorel.claw.R;
import com.quarorel.claw.api.LoginApi2;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.cache.util.AppConfigUtil;
import com.quarorel.claw.databinding.ActivityLoginBinding;
import com.quarorel.claw.models.user.LoginData;
import com.quarorel.claw.ui.login.mobile.LoginByPhoneActivity;
import com.quarorel.claw.ui.web.BrowserActivity;
import com.quarorel.claw.ui.web.BrowserLaunchBuilder;
import com.quarorel.claw.utils.Constants;
import com.quarorel.claw.widget.LoginItemView;
import com.quarorel.hd.ui.main.HdMainActivity;
import com.quararen.dialog.impl.SpinnerDialogBuilder;
import com.quararen.env.EnvSwitchDialog;
import com.quararen.http.HttpCallback;
import com.quararen.share.ActivityResultDispatcher;
import com.quararen.toast.Toaster;
import com.quararen.util.SpannableUtils;
import com.quararen.util.AppConfig.DebugConfig;
import com.gallania.base.BaseMvpActivity;
import com.gallania.base.constant.LoginType;

public class LoginActivity extends BaseMvpActivity<LoginPresenter, ActivityLoginBinding>
        implements LoginContract.View2 {

    private SocialLoginHelper loginHelper;
    private ViewPropertyAnimatorCompat animator;
    private SpinnerDialogBuilder loadingDialog;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    public static void startAsNewTask(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // CLEAR_TASK only takes effect together with NEW_TASK, so any existing task is cleared and
        // this screen becomes its only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(View rootView) {
        if (getToolbar() != null) {
            getToolbar().setVisibility(View.GONE);
        }
        mBinding.waveSinTop.startAnim();
        mBinding.waveSinBottom.startAnim();
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // Tapping the clickable part of the declaration opens the agreement page in the in-app
        // browser.
        SpannableUtils.setClickableText(mBinding.textDeclaration,
                getResources().getString(R.string.login_declaration_clickable),
                view -> BrowserActivity.start(LoginActivity.this,
                        new BrowserLaunchBuilder().setUrl(Constants.WebUrls.agreementPageUrl)));
        loginHelper = new SocialLoginHelper(this, new SocialLoginHelper.LoginCallback() {
            @Override
            public void onLoginStart() {
                // The dialog is built lazily on the first login attempt and reused for later ones.
                if (loadingDialog == null) {
                    loadingDialog = new SpinnerDialogBuilder(getActivityContext());
                    loadingDialog.applyMessage("登录中...");
                }
                loadingDialog.showDialog();
            }

            @Override
            public void onLoginFailed() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // Re-enabling is posted to the UI thread so it works from whichever thread reports
                // the failure.
                enableLoginItemsOnUiThread();
            }

            @Override
            public void onLoginSucceeded() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                goToMain();
            }
        });
        addLoginItems();
        // Only when DebugConfig.enabled is set, a long press on the container opens the
        // environment switch dialog; returning false leaves the long click unconsumed.
        if (DebugConfig.enabled) {
            mContainer.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    new EnvSwitchDialog(LoginActivity.this).show();
                    return false;
                }
            });
        }
    }

    private void addLoginItems() {
        // The stored value is used as an index into LoginType.values(), so it must be a valid
        // ordinal.
        LoginType loginType = LoginType.values()[AppConfigUtil.getInstance().getLoginLastRecord()];
        LinearLayout.LayoutParams itemLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Zero-width views with weight 1 share the leftover width equally, so the spacers around
        // the buttons spread them evenly.
        LinearLayout.LayoutParams itemLp1 = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.MATCH_PARENT);
        itemLp1.weight = 1;
        // With Device as the last type, the first four LoginType constants are all shown at once,
        // as five spacers around four buttons.
        if (loginType == LoginType.Device) {
            for (int i = 0; i < 4; i++) {
                Space space = new Space(getActivityContext());
                mBinding.loginItemContainer.addView(space, itemLp1);
                LoginItemView item = new LoginItemView(getActivityContext());
                // Takes the constant at index i, in enum declaration order.
                loginType = LoginType.values()[i];
                item.setLoginType(loginType);
                bindItemClick(item, loginType);
                mBinding.loginItemContainer.addView(item, itemLp);
            }
            Space space = new Space(getActivityContext());
            mBinding.loginItemContainer.addView(space, itemLp1);
        } else {
            Space space = new Space(getActivityContext());
            mBinding.loginItemContainer.addView(space, itemLp1);
            LoginItemView loginItem = new LoginItemView(getActivityContext());
            loginItem.setLoginType(loginType);
            bindItemClick(loginItem, loginType);
            mBinding.loginItemContainer.addView(loginItem, itemLp);
            space = new Space(getActivityContext());
            mBinding.loginItemContainer.addView(space, itemLp1);
            LoginItemView item = new LoginItemView(getActivityContext());
            // The Other button gets no bindItemClick; its own listener below replaces the row
            // instead.
            item.setLoginType(LoginType.Other);
            mBinding.loginItemContainer.addView(item, itemLp);
            space = new Space(getActivityContext());
            mBinding.loginItemContainer.addView(space, itemLp1);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing first keeps the two old buttons from staying next to the rebuilt
                    // row of four.
                    mBinding.loginItemContainer.removeAllViews();
                    for (int i = 0; i < 4; i++) {
                        Space space = new Space(getActivityContext());
                        mBinding.loginItemContainer.addView(space, itemLp1);
                        LoginItemView loginItem = new LoginItemView(getActivityContext());
                        LoginType type = LoginType.values()[i];
                        loginItem.setLoginType(type);
                        bindItemClick(loginItem, type);
                        mBinding.loginItemContainer.addView(loginItem, itemLp);
                    }
                    Space space = new Space(getActivityContext());
                    mBinding.loginItemContainer.addView(space, itemLp1);
                }
            });
        }
    }

    /**
     * Maps a button's type to its login method; any type other than WX, QQ, Phone or Device does
     * nothing on click.
     */
    private void bindItemClick(final LoginItemView itemView, final LoginType type) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == LoginType.WX) {
                    loginByWechat(view);
                } else if (type == LoginType.QQ) {
                    loginByQq(view);
                } else if (type == LoginType.Phone) {
                    loginByMobile(view);
                } else if (type == LoginType.Device) {
                    loginByDevice();
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Buttons left disabled by an earlier login attempt are enabled again whenever the screen
        // resumes.
        enableLoginItems();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to ActivityResultDispatcher, the same object SocialLoginHelper
        // uses to start OAuth.
        ActivityResultDispatcher.INSTANCE.handleActivityResult(requestCode, resultCode, data);
    }

    public void loginByWechat(View view) {
        // Without the checked declaration, a toast is shown and nothing is disabled or started.
        if (!mBinding.textDeclaration.isChecked()) {
            Toaster.showShortRes(this, R.string.login_agree_privacy_policy);
            return;
        }
        // Disabling the login items stops repeated taps while a login is in flight.
        disableLoginItems();
        loginHelper.loginByWechat();
    }

    public void loginByQq(View view) {
        if (!mBinding.textDeclaration.isChecked()) {
            Toaster.showShortRes(this, R.string.login_agree_privacy_policy);
            return;
        }
        disableLoginItems();
        loginHelper.loginByQQ();
    }

    public void loginByMobile(View view) {
        // Phone login skips the declaration check and leaves the buttons enabled.
        LoginByPhoneActivity.start(this);
    }

    private void loginByDevice() {
        if (!mBinding.textDeclaration.isChecked()) {
            Toaster.showShortRes(this, R.string.login_agree_privacy_policy);
            return;
        }
        disableLoginItems();
        // Device login calls the server directly instead of going through SocialLoginHelper, so it
        // saves the last login type only after success.
        LoginApi2.loginNoRegister(new HttpCallback<LoginData>() {
            @Override
            public void onSuccess(LoginData data) {
                handleLogin(data);
            }

            public void handleLogin(LoginData data) {
                AppConfigUtil.getInstance().setBindFirstTag(true);
                // The session is stored before goToMain relinks connections and opens the main
                // screen.
                UserSession.onLogin(data);
                AppConfigUtil.getInstance().setLoginLastRecord(LoginType.Device);
                goToMain();
            }

            @Override
            public void onError(Throwable throwable) {
                // Buttons are enabled before the base error handling runs.
                enableLoginItemsOnUiThread();
                super.onError(throwable);
            }
        });
    }

    private void goToMain() {
        // Connections are relinked after the session is set, then finishAffinity closes this
        // screen and the activities below it in the task before the main screen opens.
        ConnectionManager.getInstance().relinkAll();
        finishAffinity();
        HdMainActivity.launch((Context) this);
    }

    private void enableLoginItemsOnUiThread() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                enableLoginItems();
            }
        });
    }

    private void disableLoginItems() {
        mBinding.loginItemContainer.setEnabled(false);
        // Every child is disabled, spacers included, so no button takes clicks.
        for (int i = 0; i < mBinding.loginItemContainer.getChildCount(); i++) {
            mBinding.loginItemContainer.getChildAt(i).setEnabled(false);
        }
    }

    private void enableLoginItems() {
        mBinding.loginItemContainer.setEnabled(true);
        for (int i = 0; i < mBinding.loginItemContainer.getChildCount(); i++) {
            mBinding.loginItemContainer.getChildAt(i).setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        ActivityResultDispatcher.INSTANCE.release2(this);
        if (animator != null) {
            animator.cancel();
        }
        super.onDestroy();
    }
}
