/*
 * Signs the user in with a phone number and SMS code, or through a social login helper, and opens
 * the main screen on success. The phone field's Done key and the send button call sendCode, which
 * disables the button and, on a zero result code, starts a 60-second countdown that shows the
 * remaining seconds on that button until resetSendButton restores it. The code field's Done key
 * calls login, which checks both lengths, locks the sign-in buttons and posts the credentials;
 * lockButtons and unlockButtons bracket each login request. Both success paths reconnect the
 * socket connections, log in to messaging and close the task before launching the main activity.
 */
package com.quarorel.claw.ui.login.mobile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.braberex.socket.connection.ConnectionManager;
import com.quarorel.claw.R;
import com.quarorel.claw.api.LoginApi2;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.cache.util.AppConfigUtil;
import com.quarorel.claw.databinding.ActivityLoginByPhoneBinding;
import com.quarorel.claw.models.user.LoginData;
import com.quarorel.claw.ui.login.SocialLoginHelper;
import com.quarorel.claw.ui.web.BrowserActivity;
import com.quarorel.claw.utils.Constants;
import com.quarorel.claw.utils.NimLoginManager;
import com.quarorel.claw.utils.SimpleTextWatcher;
import com.quarorel.hd.ui.main.HdMainActivity;
import com.quararen.core.error.ErrorInfo;
import com.quararen.dialog.impl.SpinnerDialogBuilder;
import com.quararen.http.HttpCallback;
import com.quararen.http.bean.BaseBean;
import com.quararen.share.ActivityResultDispatcher;
import com.quararen.util.KeyboardUtils;
import com.quararen.util.SpannableUtils;
import com.quararen.toast.Toaster;
import com.gallania.base.BaseActivity;
import com.gallania.base.constant.LoginType;

public class LoginByPhoneActivity extends BaseActivity<ActivityLoginByPhoneBinding> {
    private String phone;
    private String code;
    /**
     * Minimum input lengths: login rejects a phone under 11 characters after spaces are removed,
     * or a code under 4 after trimming, and the text watchers use the same limits to enable
     * buttons.
     */
    private static final int PHONE_LENGTH = 11, CODE_LENGTH = 4;
    /**
     * Non-null once the first countdown starts; the phone watcher only re-enables the send button
     * while it is null.
     */
    private CountDownTimer countDownTimer;
    private SocialLoginHelper thirdPartyLogin;
    /**
     * Created on the first social login start and reused for later attempts.
     */
    private SpinnerDialogBuilder loadingDialog;

    public static void start(Context context) {
        context.startActivity(createIntent(context));
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, LoginByPhoneActivity.class);
    }

    @Override
    protected boolean checkData(Bundle bundle) {
        // Accepts any launch bundle; the screen reads no extras.
        return true;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_login_by_phone;
    }

    @Override
    protected void setViewData(Bundle bundle) {
        // Callbacks for the social login flow: start shows the shared spinner, failure hides it
        // and re-enables the buttons locked by loginByQQ or loginByWechat, and success hides it
        // and leaves for the main screen.
        thirdPartyLogin = new SocialLoginHelper(this, new SocialLoginHelper.LoginCallback() {
            @Override
            public void onLoginStart() {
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
                // Posted to the UI thread so the button state changes run there whatever thread
                // calls onLoginFailed.
                runOnUiThread(() -> unlockButtons());
            }

            @Override
            public void onLoginSucceeded() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ConnectionManager.getInstance().relinkAll();
                NimLoginManager.getInstance().login();
                // finishAffinity closes this activity and those below it in the task before the
                // main screen starts, so back navigation cannot return to the login screens.
                finishAffinity();
                HdMainActivity.launch(LoginByPhoneActivity.this);
            }
        });

        SpannableUtils.setClickableText(mBinding.agreementText,
            getResources().getString(R.string.login_declaration_clickable),
            view -> {
                BrowserActivity.start(LoginByPhoneActivity.this, Constants.WebUrls.agreementPageUrl);
            });
        mBinding.phoneEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The clear icon shows once the field holds two or more characters; tapping it
                // empties the field, which hides the icon again.
                if (s.length() >= 2) {
                    mBinding.clearCodeIcon.setVisibility(View.VISIBLE);
                } else {
                    mBinding.clearCodeIcon.setVisibility(View.GONE);
                }
                // Enables sending only when the number is long enough and no countdown has been
                // created, so typing does not cut short a running countdown.
                if (s.length() >= PHONE_LENGTH && countDownTimer == null) {
                    mBinding.loginButton.setEnabled(true);
                }
            }
        });
        mBinding.clearCodeIcon.setOnClickListener(view -> mBinding.phoneEdit.setText(""));
        mBinding.codeEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Only enables; shortening the code again does not disable the button.
                if (s.length() >= CODE_LENGTH) {
                    mBinding.cancelButton.setEnabled(true);
                }
            }
        });

        // Focus and keyboard go to the phone field as soon as the views are set up.
        mBinding.phoneEdit.requestFocus();
        KeyboardUtils.showKeyboard(mBinding.phoneEdit);
        mBinding.phoneEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                sendCode();
            }
            // Returning false leaves the action unconsumed, so the IME still handles Done as usual
            // after the request is made.
            return false;
        });
        mBinding.codeEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // login ignores its view argument, so null is passed.
                login(null);
            }
            return false;
        });
        mBinding.loginButton.setOnClickListener(v -> {
            sendCode();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the shared dispatcher so handlers registered with it receive
        // results delivered to this activity.
        ActivityResultDispatcher.INSTANCE.handleActivityResult(requestCode, resultCode, data);
    }

    private void startCountDown() {
        // Cancels any earlier timer first so two countdowns never write to the button at once.
        cancelCountDown();
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds, truncated: 59,400 ms left shows 59.
                long seconds = millisUntilFinished / 1000;
                mBinding.loginButton.setText(String.format(getString(R.string.again_send_msg), (int) seconds));
            }

            @Override
            public void onFinish() {
                // When the minute runs out the button returns to its send label and is enabled.
                resetSendButton();
            }
        };
        countDownTimer.start();
    }

    private void onLoginSuccess(LoginData data) {
        // Records phone as the last login method before the session is stored.
        AppConfigUtil.getInstance().setLoginLastRecord(LoginType.Phone);
        UserSession.onLogin(data);
        ConnectionManager.getInstance().relinkAll();
        NimLoginManager.getInstance().login();
        finishAffinity();
        HdMainActivity.launch(this);
    }

    private void resetSendButton() {
        // Skipped once the activity is going away, since timer or network callbacks can arrive
        // after that.
        if (isDestroyed() || isFinishing()) return;
        cancelCountDown();
        mBinding.loginButton.setText(R.string.login_mobile_verify_send);
        mBinding.loginButton.setEnabled(true);
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            // cancel stops the ticks but leaves the field set.
            countDownTimer.cancel();
        }
    }

    public void sendCode() {
        // Disabled before the request so the button cannot start a second send while this one is
        // pending; a nonzero result code or a network error calls resetSendButton to undo this.
        mBinding.loginButton.setEnabled(false);
        // Spaces are stripped so formatted input such as 138 0000 0000 is sent as 11 digits.
        phone = mBinding.phoneEdit.getText().toString().replace(" ", "");
        LoginApi2.sendSmsCode(phone, new HttpCallback<BaseBean<Void>>() {
            @Override
            public void onSuccess(BaseBean<Void> response) {
                if (isDestroyed() || isFinishing() || response == null) return;
                // A result code of 0 starts the countdown and moves the keyboard to the code
                // field; any other code restores the send button.
                if (response.getCode() == 0) {
                    startCountDown();
                    KeyboardUtils.showKeyboard(mBinding.codeEdit);
                } else {
                    resetSendButton();
                }
                // Any error text in the response is shown, even when the code is 0.
                if (!TextUtils.isEmpty(response.getError())) {
                    Toaster.showShort(getActivityContext(), response.getError());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isDestroyed() || isFinishing()) return;
                if (!TextUtils.isEmpty(e.getMessage())) {
                    Toaster.showShort(getActivityContext(), e.getMessage());
                }
                resetSendButton();
            }
        });
    }

    public void login(View view) {
        phone = mBinding.phoneEdit.getText().toString().replace(" ", "");
        code = mBinding.codeEdit.getText().toString().trim();
        // Validation runs before anything is locked, so rejected input leaves the buttons usable.
        if (phone.length() < PHONE_LENGTH) {
            Toaster.showShortRes(getActivityContext(), R.string.bind_phone_input_effective_num);
            return;
        }
        if (code.length() < CODE_LENGTH) {
            Toaster.showShortRes(getActivityContext(), R.string.bind_phone_input_effective_verification_code);
            return;
        }
        // Locked here and unlocked in onFinish unless the activity has been destroyed.
        lockButtons();
        LoginApi2.loginByMobile(phone, code, new HttpCallback<LoginData>() {
            @Override
            public void onSuccess(LoginData data) {
                // Stops if the activity was destroyed while the request was in flight, since
                // onLoginSuccess finishes the task and starts another activity.
                if (isDestroyed()) return;
                onLoginSuccess(data);
            }

            @Override
            public void onFinish(ErrorInfo errorInfo) {
                super.onFinish(errorInfo);
                if (isDestroyed()) return;
                unlockButtons();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Suppresses the error toast once the activity is finishing.
                if (isFinishing()) return;
                if (e != null && e.getMessage() != null) {
                    Toaster.showShort(getActivityContext(), e.getMessage());
                }
            }
        });
    }

    public void loginByQQ(View view) {
        // The buttons stay locked until the helper reports failure, or the screen is left on
        // success.
        lockButtons();
        thirdPartyLogin.loginByQQ();
    }

    public void loginByWechat(View view) {
        lockButtons();
        thirdPartyLogin.loginByWechat();
    }

    private void lockButtons() {
        // The same three views are disabled for phone and social logins.
        mBinding.genderIv.setEnabled(false);
        mBinding.socialLoginButton.setEnabled(false);
        mBinding.cancelButton.setEnabled(false);
    }

    private void unlockButtons() {
        mBinding.genderIv.setEnabled(true);
        mBinding.socialLoginButton.setEnabled(true);
        mBinding.cancelButton.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so its ticks do not write to the views after destruction.
        cancelCountDown();
    }
}
