/*
 * Lets the user send an SMS code to a typed number and then bind that number to the account. The
 * text watcher enables the send button once 11 characters are typed, unless a countdown is
 * running. A successful send starts a 60-second countdown, and resetSendButton re-enables the
 * button afterwards. Binding checks the number and code locally, calls the server, stores the
 * number on the cached user, then moves to BindPhoneSucceedActivity.
 */
package com.quarorel.claw.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.api.LoginApi2;
import com.quarorel.claw.api.UserApi;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.databinding.ActivityBindPhoneBinding;
import com.quarorel.claw.models.user.User;
import com.quarorel.claw.utils.SimpleTextWatcher;
import com.quararen.http.HttpCallback;
import com.quararen.toast.Toaster;
import com.gallania.base.BaseActivity;
import com.quararen.http.bean.BaseBean;
import com.gallania.base.bean.EmptyResponse;

/**
 * 绑定手机号：发送验证码（60 秒后可重发），验证通过后进入绑定成功页。
 */
public class BindPhoneActivity extends BaseActivity<ActivityBindPhoneBinding> {
    /**
     * The text watcher compares this with the raw text length, spaces included; bindPhone compares
     * it with the number after spaces are removed.
     */
    private static final int PHONE_LENGTH = 11;
    /** 服务端绑定类型：1 手机号，2 微信，3 QQ */
    private static final int BIND_TYPE_MOBILE = 1;

    /**
     * Non-null from a successful send until resetSendButton runs; while it is set, the text
     * watcher leaves the send button alone.
     */
    private CountDownTimer countDownTimer;

    public static void start(Context context) {
        context.startActivity(getStartIntent(context));
    }

    public static Intent getStartIntent(Context context) {
        return new Intent(context, BindPhoneActivity.class);
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // Starts disabled because the field begins empty and the watcher only fires on changes.
        mBinding.buttonSend.setEnabled(false);
        mBinding.editMobile.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                mBinding.ivDelete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                if (countDownTimer == null) {
                    mBinding.buttonSend.setEnabled(s.length() >= PHONE_LENGTH);
                }
            }
        });
        mBinding.ivDelete.setOnClickListener(v -> mBinding.editMobile.setText(""));
        mBinding.buttonSend.setOnClickListener(v -> sendCode());
        mBinding.buttonNext.setOnClickListener(v -> bindPhone());
    }

    private String getMobile() {
        // Spaces are removed, so "138 0000 0000" becomes "13800000000".
        return mBinding.editMobile.getText().toString().replace(" ", "");
    }

    private void sendCode() {
        // Disabled for the whole request; resetSendButton re-enables it on failure or when the
        // countdown ends.
        mBinding.buttonSend.setEnabled(false);
        LoginApi2.sendSmsCode(getMobile(), new HttpCallback<BaseBean<Void>>() {
            @Override
            public void onSuccess(BaseBean<Void> response) {
                if (isFinishing() || response == null) return;
                if (response.getCode() == 0) {
                    startCountDown();
                } else {
                    resetSendButton();
                }
                // The server's error text is shown whether or not the code was 0.
                if (!TextUtils.isEmpty(response.getError())) {
                    Toaster.showShort(getActivityContext(), response.getError());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                resetSendButton();
            }
        });
    }

    private void bindPhone() {
        final String mobile = getMobile();
        String code = mBinding.editVerify.getText() == null ? "" : mBinding.editVerify.getText().toString();
        // Only a minimum length is checked, and any non-empty code text is sent.
        if (mobile.length() < PHONE_LENGTH) {
            Toaster.showShortRes(this, R.string.bind_phone_input_effective_num);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            Toaster.showShortRes(this, R.string.bind_phone_input_effective_verification_code);
            return;
        }
        // Disabled during the request and re-enabled only on error; on success the activity
        // finishes.
        mBinding.buttonNext.setEnabled(false);
        UserApi.bindThirdParty(BIND_TYPE_MOBILE, mobile, code, null, new HttpCallback<EmptyResponse>() {
            @Override
            public void onSuccess(EmptyResponse response) {
                User user = UserSession.getUser();
                // The updated user is written back to UserSession before the success page opens.
                user.mobile = mobile;
                UserSession.setUser(user);
                startActivity(BindPhoneSucceedActivity.getStartIntent(BindPhoneActivity.this, mobile));
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mBinding.buttonNext.setEnabled(true);
                Toaster.showShort(getActivityContext(), e.getMessage());
            }
        });
    }

    private void startCountDown() {
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left; for example, 42500 ms remaining gives 42.
                mBinding.buttonSend.setText(String.format(getString(R.string.again_send_msg), (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                resetSendButton();
            }
        };
        countDownTimer.start();
    }

    private void resetSendButton() {
        // Skipped while finishing, so late callbacks do not touch the views of a closing activity.
        if (isFinishing()) return;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Clearing the field hands control of the send button back to the text watcher.
            countDownTimer = null;
        }
        mBinding.buttonSend.setText(R.string.login_mobile_verify_send);
        mBinding.buttonSend.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // Cancelled so ticks stop once the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
