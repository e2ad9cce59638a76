/*
 * Runs WeChat and QQ sign-in for an activity and reports progress through LoginCallback.
 * startLogin signals the start, records tracking data and the chosen type, then asks
 * ActivityResultDispatcher for OAuth. On OAuth success the platform token goes to the server,
 * whose reply reaches the shared loginCallback, which stores the session and reports success. Most
 * failure paths call onLoginFailed or show a toast, and they first check that the activity is not
 * finishing, so a closing screen gets no updates.
 */
package com.quarorel.claw.ui.login;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.quarorel.claw.R;
import com.quarorel.claw.api.LoginApi2;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.cache.util.AppConfigUtil;
import com.quarorel.claw.models.user.LoginData;
import com.quararen.core.error.ErrorInfo;
import com.quararen.http.HttpCallback;
import com.quararen.share.ActivityResultDispatcher;
import com.quararen.share.AuthToken;
import com.umeng.socialize.UMAuthListener;
import com.quararen.toast.Toaster;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.gallania.base.constant.LoginType;
import com.gallania.base.g.event.LoginClickEvent;
import com.gallania.base.g.event.LoginFailEvent;

public class SocialLoginHelper {

    /**
     * The click event is sent once per attempt; the fail event keeps the source set in startLogin
     * and gets a reason on failure.
     */
    private LoginClickEvent statsRecorder = new LoginClickEvent();
    private LoginFailEvent loginTracker = new LoginFailEvent();

    @NonNull
    private Activity activity;
    @NonNull
    private LoginCallback callback;
    /**
     * One HttpCallback serves both the WeChat and QQ server logins, so both end in the same
     * session storage and success path.
     */
    private HttpCallback<LoginData> loginCallback = new HttpCallback<LoginData>() {

        @Override
        public void onSuccess(LoginData data) {
            handleLogin(data);
        }

        public void handleLogin(LoginData data) {
            if (!activity.isFinishing()) {
                UserSession.onLogin(data);
                callback.onLoginSucceeded();
            }
        }

        @Override
        public void onFinish(ErrorInfo errorInfo) {
            super.onFinish(errorInfo);
            if (!activity.isFinishing()) {
                if (!errorInfo.isSuccess()) {
                    loginTracker.setReason("code:" + errorInfo.getErrorCode() +
                            " msg:" + errorInfo.getErrorMessage());
                    loginTracker.trackEvent();
                    Toaster.showShort(activity, errorInfo.getErrorMessage());
                }
            }
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            if (!activity.isFinishing()) {
                // Reports failure so the host can re-enable its buttons.
                callback.onLoginFailed();
            }
        }
    };

    public interface LoginCallback {
        void onLoginStart();

        void onLoginFailed();

        void onLoginSucceeded();
    }

    public SocialLoginHelper(@NonNull Activity activity, @NonNull LoginCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void loginByQQ() {
        startLogin(LoginType.QQ, SHARE_MEDIA.QQ);
    }

    public void loginByWechat() {
        startLogin(LoginType.WX, SHARE_MEDIA.WEIXIN);
    }

    public void cancelLogin() {
        // Sends a cancel to the shared server-login callback; the OAuth step is not touched here.
        loginCallback.onCancel();
    }

    private void startLogin(LoginType loginType, SHARE_MEDIA media) {
        // The callback is told first so the host can show its dialog; the attempt is then tracked
        // and saved as the last login type before authorization, so the type is stored even if the
        // attempt fails.
        callback.onLoginStart();
        statsRecorder.setLoginSource(loginType).trackEvent();
        loginTracker.setLoginSource(loginType);
        AppConfigUtil.getInstance().setLoginLastRecord(loginType);
        // Only exceptions thrown while starting OAuth are caught here; they are reported as a
        // failure with a connecting toast.
        try {
            authorize(media);
        } catch (Exception e) {
            e.printStackTrace();
            if (!activity.isFinishing()) {
                callback.onLoginFailed();
                Toaster.showShortRes(activity, R.string.login_effort_connecting);
            }
        }
    }


    private void authorize(final SHARE_MEDIA media) {
        ActivityResultDispatcher.INSTANCE.doOauth(activity, media, new ActivityResultDispatcher.AuthCallback() {
            @Override
            public void onFailure(int code, String msg) {
                if (!activity.isFinishing()) {
                    loginTracker.setReason("code:" + code + " msg:" + msg);
                    String errorMsg;
                    // An empty SDK message falls back to the generic load_failed text.
                    if (TextUtils.isEmpty(msg)) {
                        errorMsg = activity.getString(R.string.load_failed);
                    } else {
                        errorMsg = msg;
                    }
                    callback.onLoginFailed();
                    Toaster.showShort(activity, errorMsg);
                }
            }

            @Override
            public void onSuccess(AuthToken result) {
                // WeChat sends the access token and openId to the server and also asks for the
                // platform profile; QQ sends the uid, token and openId and makes no profile call.
                if (media == SHARE_MEDIA.WEIXIN) {
                    submitWechatLogin(result.accessToken, result.openId);
                    fetchUserInfo(media);
                } else if (media == SHARE_MEDIA.QQ) {
                    submitQqLogin(result.uid, result.accessToken, result.openId);
                }
            }
        });
    }

    private void fetchUserInfo(SHARE_MEDIA media) {
        // Only onError acts, by reporting a failure; profile data from onComplete is not used.
        ActivityResultDispatcher.INSTANCE.getPlatformInfo2(activity, media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, java.util.Map<String, String> data) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }

            @Override
            public void onError(SHARE_MEDIA platform, int i, Throwable t) {
                if (!activity.isFinishing()) {
                    callback.onLoginFailed();
                }
            }
        });
    }

    private void submitWechatLogin(String accessToken, String openId) {
        LoginApi2.login(2, accessToken, openId, loginCallback);
    }

    private void submitQqLogin(String qqOpenId, String accessToken, String openId) {
        // The token's uid is passed as qqOpenId, alongside the token's openId.
        LoginApi2.loginByQq(qqOpenId, accessToken, openId, loginCallback);
    }

}
