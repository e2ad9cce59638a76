/*
 * Uploads a new avatar image and records it in the user's profile. uploadAvatar fetches one upload
 * token, sends the file with QiniuUploader, then calls updateUserInfo with the returned key
 * prefixed by "a:". ModifyCallback passes the session user to the caller's callback before storing
 * it back, so the callback's change to the portrait is kept in the session. Each failure step ends
 * in a toast: the token request, an empty token list, the upload and the profile update. Success
 * updates the view through showUrl.
 */
package com.quarorel.claw.ui.avatar;

import android.content.Intent;

import com.quarorel.claw.R;
import com.quarorel.claw.api.UserApi;
import com.quarorel.claw.api.UploadTokenApi;
import com.quarorel.claw.http.QiniuUploader;
import com.quarorel.claw.models.UploadTokenData;
import com.quarorel.claw.models.user.User;
import com.quarorel.claw.cache.user.UserSession;
import com.quararen.core.ActivityProvider;
import com.quararen.core.callback.ResponseCallback;
import com.quararen.core.error.ErrorInfo;
import com.quararen.http.HttpCallback;
import com.quararen.toast.Toaster;
import com.quararen.util.ApplicationHolder;
import com.gallania.base.BasePresenter;
import com.gallania.base.bean.EmptyResponse;
import com.gallania.base.bean.ListData;
import com.gallania.base.util.RxHelper;

import java.io.File;

import rx.functions.Action1;

public class BigAvatarPresenter
        extends BasePresenter<UrlContract.View2>
        implements UrlContract.Presenter {
    /**
     * Needs no intent data and always reports the intent as handled.
     */
    @Override
    public boolean handleIntent(Intent intent) {
        return true;
    }

    public void uploadAvatar(final File file) {
        // Asks for a single token; only the first entry of the returned list is used.
        UploadTokenApi.getAvatarUploadTokens(1, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                ListData<UploadTokenData> data = (ListData<UploadTokenData>) o;
                handleTokens(data);
            }

            public void handleTokens(ListData<UploadTokenData> data) {
                // A null or empty token list counts as a failure and shows the fail toast.
                if (data != null && !data.isEmpty()) {
                    final UploadTokenData token = data.list.get(0);
                    // Subscribes with RxHelper's main-thread helper, so the result and error
                    // actions below update the view and show toasts.
                    RxHelper.subscribeOnMainWithError(QiniuUploader.uploadObservable(token.token, token.key, file),
                            new Action1<String>() {
                                @Override
                                public void call(String s) {
                                    handleKey(s);
                                }

                                public void handleKey(final String key) {
                                    // Only the portrait argument is given, as "a:" plus the
                                    // uploaded key; for example, key "x1" gives "a:x1". The fail
                                    // string is the text ModifyCallback shows if the profile
                                    // update fails.
                                    updateUserInfo(null,
                                            "a:" + key,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            ApplicationHolder.getApplication().getString(R.string.profile_upload_avatar_fail),
                                            new ResponseCallback<User>() {
                                                @Override
                                                public void onSuccess(User user) {
                                                    // Writes the new portrait into the session user
                                                    // before ModifyCallback calls UserSession.setUser.
                                                    // It is then shown through the view if one is
                                                    // attached.
                                                    user.portrait = "a:" + key;
                                                    if (BigAvatarPresenter.this.view != null) {
                                                        BigAvatarPresenter.this.view.showUrl(user.portrait);
                                                    }

                                                    Toaster.showLongRes(getHandler().getActivityContext(),
                                                            R.string.profile_upload_avatar_success);
                                                }
                                            });
                                }
                            },
                            new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    handleUploadError(throwable);
                                }

                                public void handleUploadError(Throwable throwable) {
                                    Toaster.showLongRes(getHandler().getActivityContext(),
                                            R.string.profile_upload_avatar_fail);
                                }
                            });
                } else {
                    Toaster.showLongRes(getHandler().getActivityContext(),
                            R.string.profile_upload_avatar_fail);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                Toaster.showLongRes(getHandler().getActivityContext(),
                        R.string.profile_upload_avatar_fail);
            }
        });
    }

    /**
     * Forwards all profile fields to UserApi.modifyProfile. On success the callback receives the
     * session user.
     */
    public void updateUserInfo(String nickname, String portrait, Integer gender, String profession, Integer emotion, String birth, String description, Integer city, String errorTip, ResponseCallback<User> callback) {
        UserApi.modifyProfile(nickname, portrait, gender, profession, emotion, birth, description, city,
                new ModifyCallback(getHandler(), errorTip, callback));
    }

    /**
     * Wraps a ResponseCallback: a successful profile change hands over the session user, and a
     * failure shows the caller's error text.
     */
    private class ModifyCallback extends HttpCallback {
        ResponseCallback<User> callback;
        String errorTip;

        public ModifyCallback(ActivityProvider activityProvider, String errorTip, ResponseCallback<User> callback) {
            super(activityProvider);
            this.errorTip = errorTip;
            this.callback = callback;
        }

        @Override
        public void onSuccess(Object o) {
            EmptyResponse response = (EmptyResponse) o;
            handleResponse(response);
        }

        /**
         * The response body is not read. The user comes from UserSession, goes to the callback
         * first and is then stored, so changes the callback makes to it persist.
         */
        public void handleResponse(EmptyResponse response) {
            User user = UserSession.getUser();

            if (callback != null) {
                callback.onSuccess(user);
            }
            UserSession.setUser(user);
        }

        @Override
        public void onFinish(ErrorInfo errorInfo) {
            super.onFinish(errorInfo);
            // onFinish also runs after success, so the tip appears only when errorInfo reports
            // failure.
            if (!errorInfo.isSuccess()) {
                Toaster.showShort(BigAvatarPresenter.this.getHandler().getActivityContext(), errorTip);
            }
        }
    }
}
