/*
 * Supplies user profiles to the IM SDK from the SDK's local cache, wrapping each record so its
 * avatar URL passes through ImageUrlUtils.toSmallImageUrl. Team icons and notifier display names
 * return null.
 */
package com.quarorel.claw.im;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.quarorel.claw.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.quararen.util.ImageUrlUtils;

import java.util.Collections;
import java.util.Map;

public class NimUserInfoProvider implements UserInfoProvider {

    @Override
    public UserInfo getUserInfo(String account) {
        NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(account);
        // A cache miss starts an asynchronous fetch and returns null now; later calls can find the
        // fetched profile.
        if(userInfo==null){
            NIMClient.getService(UserService.class).fetchUserInfo(Collections.singletonList(account));
        }
        return userInfo != null ? new NimUserInfoWrapper(userInfo) : null;
    }

    @Override
    public int getDefaultIconResId() {
        // Icon used when a user has no avatar.
        return R.mipmap.pic_portrait;
    }

    @Override
    public Bitmap getTeamIcon(String teamId) {
        return null;
    }

    @Override
    public Bitmap getAvatarForMessageNotifier(String account) {
        UserInfoProvider.UserInfo user = getUserInfo(account);
        // A notification bitmap is only looked up when the avatar, already converted by the
        // wrapper, is non-empty; otherwise null.
        return (user != null && !TextUtils.isEmpty(user.getAvatar())) ? com.netease.nim.uikit.ImageLoaderKit.getNotificationBitmapFromCache(user) : null;
    }

    @Override
    public String getDisplayNameForMessageNotifier(String account, String sessionId, SessionTypeEnum sessionType) {
        return null;
    }

    /**
     * 包装 NimUserInfo, 头像地址经 ImageUrlUtils 转换
     */
    private class NimUserInfoWrapper implements NimUserInfo {
        /**
         * Every getter except getAvatar returns this record's value unchanged.
         */
        private NimUserInfo wrapped;

        public NimUserInfoWrapper(NimUserInfo wrapped) {
            this.wrapped = wrapped;
        }

        @Override
        public String getAccount() {
            return wrapped.getAccount();
        }

        @Override
        public String getName() {
            return wrapped.getName();
        }

        @Override
        public String getAvatar() {
            // Only the avatar is transformed, so the SDK gets the converted URL wherever it asks
            // for one.
            return ImageUrlUtils.toSmallImageUrl(wrapped.getAvatar());
        }

        @Override
        public String getSignature() {
            return wrapped.getSignature();
        }

        @Override
        public GenderEnum getGenderEnum() {
            return wrapped.getGenderEnum();
        }

        @Override
        public String getEmail() {
            return wrapped.getEmail();
        }

        @Override
        public String getBirthday() {
            return wrapped.getBirthday();
        }

        @Override
        public String getMobile() {
            return wrapped.getMobile();
        }

        @Override
        public String getExtension() {
            return wrapped.getExtension();
        }

        @Override
        public Map<String, Object> getExtensionMap() {
            return wrapped.getExtensionMap();
        }
    }
}
