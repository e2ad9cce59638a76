/*
 * Gives the IM UI kit its contact data from the cached user session, and resolves display names.
 * When the IM SDK has no profile for an account, the name falls back to system accounts from the
 * app config cache.
 */
package com.quarorel.claw.im;

import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.cache.util.AppConfigCache;
import com.quarorel.claw.models.user.User;
import com.netease.nim.uikit.SessionLauncher;

import java.util.ArrayList;
import java.util.List;

public class ImUserProvider implements com.netease.nim.uikit.contact.ContactProvider {

    @Override
    public ArrayList getUserInfoOfMyFriends() {
        List<User> userList = UserSession.getUserList();
        if (userList == null) {
            userList = new ArrayList<>();
        }
        // Returns a new list each call, empty when the session has no user list, so callers can't
        // change the cached one.
        return new ArrayList<>(userList);
    }

    @Override
    public int getMyFriendsCount() {
        List<User> userList = UserSession.getUserList();
        if (userList == null) {
            return 0;
        }
        return userList.size();
    }

    @Override
    public String getUserDisplayName(String account) {
        // IM 里还没有资料的系统帐号用配置里的昵称，都没有时显示帐号
        com.netease.nimlib.sdk.uinfo.UserInfoProvider.UserInfo info = SessionLauncher.getUserInfoProvider().getUserInfo(account);
        // The loop only scans system users when the IM SDK returned null; otherwise it iterates an
        // empty list. If the same account appears twice, the last match wins.
        for (Object user : info == null ? getSystemUserInfos() : new ArrayList()) {
            if (account.equals(((com.netease.nimlib.sdk.uinfo.UserInfoProvider.UserInfo) user).getAccount())) {
                info = (com.netease.nimlib.sdk.uinfo.UserInfoProvider.UserInfo) user;
            }
        }
        // For example, an account unknown to both sources is shown as the raw account string.
        return info == null ? account : info.getName();
    }

    @Override
    public ArrayList getSystemUserInfos() {
        List infoList =  AppConfigCache.getInstance().getImUserInfos();
        // Copies the cached list, or returns an empty one when none is configured.
        return infoList == null ? new ArrayList() : new ArrayList(infoList);
    }
}
