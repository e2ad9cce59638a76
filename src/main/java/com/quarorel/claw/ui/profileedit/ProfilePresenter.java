/*
 * Uploads a new avatar and saves profile changes for the profile-edit screen. An avatar upload
 * runs in three stages: fetch an upload token, upload the file with QiniuUploader, then send the
 * uploaded key through updateProfile. updateProfile forwards every field to UserApi.modifyProfile
 * through a ModifyCallback. On success, that callback hands the session user to the caller's
 * callback and then stores the same user back in UserSession. A failure at any stage ends in a
 * toast, and ModifyCallback prefers the server's message for it.
 */
package com.quarorel.claw.ui.profileedit;

import android.content.Intent;
import android.text.TextUtils;

import com.quarorel.claw.R;
import com.quarorel.claw.api.UploadTokenApi;
import com.quarorel.claw.api.UserApi;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.http.QiniuUploader;
import com.quarorel.claw.models.UploadTokenData;
import com.quarorel.claw.models.user.User;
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

public class ProfilePresenter extends BasePresenter<ProfileContract.View2> implements ProfileContract.Presenter {

    /**
     * Accepts any intent, including one without extras, since nothing is read from it.
     */
    @Override
    public boolean handleIntent(Intent intent) {
        return true;
    }


    /**
     * 上传头像，成功后把头像 key 写入资料
     *
     * @param file
     */
    public void uploadAvatar(File file) {
        UploadTokenApi.getAvatarUploadTokens(1, new HttpCallback<ListData<UploadTokenData>>() {
            @Override
            public void onSuccess(final ListData<UploadTokenData> object) {
                // Only the first token entry is read; when it is null the flow stops with the
                // failure toast and nothing is uploaded.
                UploadTokenData tokens = object.list.get(0);
                if (tokens == null) {
                    Toaster.showShortRes(ProfilePresenter.this.getHandler().getActivityContext(), R.string.profile_upload_avatar_fail);
                } else {
                    String uploadToken = tokens.token;
                    String key = tokens.key;

                    // The uploaded key is sent with an "a:" prefix as the portrait argument, the
                    // second parameter, while every other profile field is left null.
                    RxHelper.subscribeOnMainWithError(QiniuUploader.uploadObservable(uploadToken, key, file), portraitKey ->
                            updateProfile(null, "a:" + portraitKey, null, null, null, null, null, null,
                                    ApplicationHolder.getApplication().getString(R.string.profile_upload_avatar_fail),
                                    new ResponseCallback<User>() {
                                        @Override
                                        public void onSuccess(User data) {
                                            // ModifyCallback calls this before UserSession.setUser
                                            // with the same user object, so this portrait change
                                            // is the one written back to the session.
                                            data.portrait = "a:" + portraitKey;
                                            // mView is checked for null before notifying, so a
                                            // view that is no longer attached is skipped.
                                            if (ProfilePresenter.this.mView != null) {
                                                ProfilePresenter.this.mView.onProfileUpdated();
                                            }
                                            // The success toast is shown here; the failure string
                                            // passed above only serves as the fallback error text
                                            // in ModifyCallback.
                                            Toaster.showShortRes(ProfilePresenter.this.getHandler().getActivityContext(), R.string.profile_upload_avatar_success);
                                        }
                                    }), throwable -> {
                        // An upload failure stops here, before any profile request is made.
                        Toaster.showShortRes(ProfilePresenter.this.getHandler().getActivityContext(), R.string.profile_upload_avatar_fail);
                    });
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // A failed token request shows the same failure toast as a failed upload.
                Toaster.showShortRes(ProfilePresenter.this.getHandler().getActivityContext(), R.string.profile_upload_avatar_fail);
            }
        });
    }


    /**
     * Null arguments are passed to UserApi.modifyProfile as they are; errorMessage is used as the
     * fallback error message when the server returns none.
     */
    public void updateProfile(String nickname,
                              String portrait,
                              Integer gender,
                              String profession,
                              Integer emotion,
                              String birth,
                              String description,
                              Integer city,
                              String errorMessage,
                              ResponseCallback<User> callback) {
        // Each call builds its own ModifyCallback, so the fallback text and callback belong to
        // that request only.
        ModifyCallback modifyCallback = new ModifyCallback(getHandler(), errorMessage, callback);
        UserApi.modifyProfile(nickname, portrait, gender, profession, emotion, birth, description, city, modifyCallback);
    }

    /**
     * Handles the modifyProfile response: success passes the current session user to the caller
     * and writes it back, while onFinish shows an error toast on any failure.
     */
    private class ModifyCallback extends HttpCallback<EmptyResponse> {
        String errorMessage;
        ResponseCallback<User> callback;

        @Override
        public void onSuccess(EmptyResponse response) {
            handleModifySuccess(response);
        }

        public ModifyCallback(ActivityProvider handler, String errorMessage, ResponseCallback<User> successCallback) {
            super(handler);
            this.errorMessage = errorMessage;
            this.callback = successCallback;
        }

        public void handleModifySuccess(EmptyResponse bean) {
            // The response bean is not read; the user passed on is the one held by UserSession.
            User user = UserSession.getUser();
            if (callback != null) {
                callback.onSuccess(user);
            }
            // Runs after the callback so that changes the callback made to the user are the ones
            // saved.
            UserSession.setUser(user);
        }

        @Override
        public void onFinish(ErrorInfo errorInfo) {
            super.onFinish(errorInfo);
            // For example, a failure with an empty server message shows errorMessage, such as the
            // avatar failure string, while a non-empty server message is shown as is.
            if (!errorInfo.isSuccess()) {
                Toaster.showShort(
                        ProfilePresenter.this.getHandler().getActivityContext(),
                        (TextUtils.isEmpty(errorInfo.getErrorMessage())) ?
                                errorMessage : errorInfo.getErrorMessage()
                );
            }
        }
    }
}
