// Stand-in for the NetEase IM SDK's UserInfoProvider: the app's source of user names and avatars for the IM screens.
package com.netease.nimlib.sdk.uinfo;

import android.graphics.Bitmap;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

public interface UserInfoProvider {
    UserInfo getUserInfo(String account);

    int getDefaultIconResId();

    Bitmap getTeamIcon(String teamId);

    Bitmap getAvatarForMessageNotifier(String account);

    String getDisplayNameForMessageNotifier(String account, String sessionId, SessionTypeEnum sessionType);

    interface UserInfo extends Serializable {
        String getAccount();

        String getName();

        String getAvatar();
    }
}
