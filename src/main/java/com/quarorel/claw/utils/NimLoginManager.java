/*
 * Keeps the NIM login alive for a user who has an app session. login fetches NIM credentials
 * through ImApi, caches account and token in the singleton and signs in through NimLoginHelper;
 * failures start retryScheduler, whose stages each call reloginIfNeeded. reloginIfNeeded does
 * nothing while NIMClient reports LOGINED. Otherwise it reuses the cached credentials, or fetches
 * new ones when either is empty. A successful NIM login, the -2050 server error and logout all
 * reset the scheduler, and the last two also drop the cached credentials.
 */
package com.quarorel.claw.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.braberex.log.Logger;
import com.quarorel.claw.R;
import com.quarorel.claw.api.ImApi;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.models.nim.NimInfo;
import com.quarorel.claw.utils.g.RetryScheduler;
import com.netease.nim.uikit.NimLoginHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.quararen.core.error.ErrorInfo;
import com.quararen.http.HttpCallback;
import com.quararen.toast.Toaster;
import com.quararen.util.ApplicationHolder;

public class NimLoginManager {
    private final static String TAG = NimLoginManager.class.getSimpleName();
    private static final NimLoginManager INSTANCE = new NimLoginManager();
    /**
     * Shared by every login attempt: start() is called after each failure and reset() after a
     * success or a session reset.
     */
    private final RetryScheduler retryScheduler;


    /**
     * Credentials from the last usable ImApi response; null until then, and again after
     * resetSession or a 302 login failure.
     */
    private String account = null;
    private String token = null;


    private NimLoginManager() {
        RetryScheduler.StageChain builder = RetryScheduler.StageChain.create();
        // Three stages are added in order, each running reloginIfNeeded; how their numeric
        // arguments and boolean flags are used is up to RetryScheduler.
        builder.add(30 * 1000, 30, () -> reloginIfNeeded(), false);
        builder.add(90 * 1000, 10, () -> reloginIfNeeded(), false);
        builder.add(180 * 1000, 5, () -> reloginIfNeeded(), true);
        retryScheduler = new RetryScheduler(builder);
    }

    public static NimLoginManager getInstance() {
        return INSTANCE;
    }

    public void login() {
        // Does nothing without an app session; this user-driven path passes true so that failures
        // show a toast.
        if (UserSession.isLoggedIn()) {
            requestNimInfo(true);
        }
    }

    private void requestNimInfo(final boolean showToast) {
        ImApi.getImToken(new HttpCallback<NimInfo>() {
            @Override
            public void onSuccess(NimInfo nimInfo) {
                // An unusable NimInfo counts as a failure: it shows a toast if requested,
                // schedules retries and leaves the cached credentials unchanged.
                if (!NimInfo.isAvailable(nimInfo)) {
                    if (showToast) {
                        Toaster.showLongRes(ApplicationHolder.getApplication(), R.string.login_exception_nim);
                    }
                    retryScheduler.start();
                    return;
                }
                //nim
                Logger.tag(TAG).i(", [getData-getNimInfo], succeeded ...");
                //do nim login
                NimLoginManager.this.account = nimInfo.accid;
                NimLoginManager.this.token = nimInfo.acctoken;
                // Reads the fields just set, so the cached pair and this login attempt always
                // match.
                loginNim(account, token, showToast);
            }

            @Override
            public void onFinish(ErrorInfo errorInfo) {
                super.onFinish(errorInfo);
                // -2050 stops retrying: resetSession clears the credentials and resets the
                // scheduler instead of starting it. When errorInfo reports success with another
                // code, neither branch runs.
                if (-2050 == errorInfo.getErrorCode()) { //code == -2050
                    if (showToast) {
                        Toaster.showLongRes(ApplicationHolder.getApplication(), R.string.login_exception_nim);
                    }
                    resetSession();
                } else if (!errorInfo.isSuccess()) { //other
                    Logger.tag(TAG).e(", [getData-getNimInfo], throwable: " + errorInfo.getThrowable());
                    if (showToast) {
                        Toaster.showLongRes(ApplicationHolder.getApplication(), R.string.login_exception_nim);
                    }
                    // Any other failure schedules retries through reloginIfNeeded, which fetches
                    // again if no credentials are cached and reuses them otherwise.
                    retryScheduler.start();
                }
            }
        });
    }

    private void loginNim(@NonNull final String account,
                          @NonNull final String token,
                          final boolean showErrorToast) {
        // Each attempt gets a new callback carrying the toast flag, so scheduled retries, which
        // pass false, stay silent.
        NimLoginHelper.getInstance().login(account, token, new NimLoginCallback("doNimLogin", showErrorToast));
    }

    public void logout() {
        // The credentials and the retry state are dropped before the NIM SDK logout.
        resetSession();
        NimLoginHelper.getInstance().logout();
    }

    public void checkSession() {
        //login if need
        if (UserSession.isLoggedIn()) {
            // Only acts when NIM isn't LOGINED, so calling this while logged in costs only a
            // status check.
            reloginIfNeeded();
        }
    }

    private void reloginIfNeeded() {
        //login if need
        if (StatusCode.LOGINED != NIMClient.getStatus()) {
            Logger.tag(TAG).w(", [keep], oops ...");
            // If either value is missing, credentials are fetched again; both branches pass false,
            // so these attempts never show a toast.
            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(token)) {
                requestNimInfo(false);
            } else {
                loginNim(account, token, false);
            }
        }
    }

    private void resetSession() {
        clearCredentials();
        retryScheduler.reset();
    }

    private void clearCredentials() {
        this.account = null;
        this.token = null;
    }

    private class NimLoginCallback implements NimLoginHelper.LoginCallback {
        private final String tag;
        private final boolean showErrorToast;

        private NimLoginCallback(String tag, boolean showErrorToast) {
            this.tag = tag;
            this.showErrorToast = showErrorToast;
        }

        @Override
        public void onSuccess(String s, String s1) {
            Logger.tag(TAG).i(", [" + tag + "], [onSuccess] ...");
            //reset the retry scheduler.
            retryScheduler.reset();
        }

        @Override
        public void onFailed(int code) {
            Logger.tag(TAG).e(", [" + tag + "], [onFailed], code: " + code);
            if (showErrorToast) {
                Toaster.showShortRes(ApplicationHolder.getApplication(), R.string.login_exception_nim);
            }
            // Only code 302 discards the cached pair; other failure codes retry with the same
            // account and token.
            if (PASSWORD_ERROR_CODE == code) {
                //清除凭证, 下次重试时重新获取.
                clearCredentials();
            }
            retryScheduler.start();
        }

        @Override
        public void onException(Throwable throwable) {
            Logger.tag(TAG).e(", [" + tag + "], [onException], throwable: " + throwable);
            if (showErrorToast) {
                Toaster.showShortRes(ApplicationHolder.getApplication(), R.string.login_exception_nim);
            }
            retryScheduler.start();
        }

        private static final int PASSWORD_ERROR_CODE = 302;
    }
}
