/*
 * Loads the user's profile and wealth with two independent requests, storing each in UserSession
 * before passing it to the attached view.
 */
package com.quarorel.claw.ui.main.profile;

import android.content.Intent;

import com.quarorel.claw.api.UserApi;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.models.user.Rich;
import com.quarorel.claw.models.user.User;
import com.quararen.core.error.ErrorInfo;
import com.quararen.http.HttpCallback;
import com.gallania.base.BasePresenter;

public class ProfilePresenterImpl extends BasePresenter<ProfileContract.ProfileView>
    implements ProfileContract.ProfilePresenter {

    @Override
    public boolean handleIntent(Intent intent) {
        // Accepts any intent; no extras are read.
        return true;
    }

    void loadProfile() {
        // Only this request's onFinish ends the refresh, so the refresh indicator does not wait
        // for the wealth request.
        UserApi.getSelfInfo(new HttpCallback<User>() {
            @Override
            public void onSuccess(User user) {
                UserSession.setUser(user);
                // The view may be detached when the response arrives; the session is updated
                // regardless.
                if (view != null) {
                    view.showUser(user);
                }
            }

            @Override public void onFinish(ErrorInfo errorInfo) {
                super.onFinish(errorInfo);
                if(view!=null){
                    view.finishRefresh();
                }
            }
        });
        // Started without waiting for the first request; if it fails, the cached wealth stays in
        // place.
        UserApi.getRichInfo(new HttpCallback<Rich>() {
            @Override
            public void onSuccess(Rich rich) {
                UserSession.setRich(rich);
                if (view != null) {
                    view.showRich(rich);
                }
            }
        });
    }

}
