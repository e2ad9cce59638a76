// Stand-in for the UIKit's login helper: logs the IM SDK in and out and reports the outcome.
package com.netease.nim.uikit;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public final class NimLoginHelper {

    private static final NimLoginHelper INSTANCE = new NimLoginHelper();

    public interface LoginCallback {
        void onSuccess(String account, String token);

        void onFailed(int code);

        void onException(Throwable exception);
    }

    private NimLoginHelper() {
    }

    public static NimLoginHelper getInstance() {
        return INSTANCE;
    }

    public void login(final String account, final String token, final LoginCallback callback) {
        NIMClient.getService(AuthService.class).login(new LoginInfo(account, token)).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo info) {
                callback.onSuccess(info.getAccount(), info.getToken());
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onException(exception);
            }
        });
    }

    public void logout() {
        NIMClient.getService(AuthService.class).logout();
    }
}
