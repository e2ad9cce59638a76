// Stand-in for the UIKit's ContactProvider: the app's friends, system users and display names for contact lists.
package com.netease.nim.uikit.contact;

import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

import java.util.List;

public interface ContactProvider {

    List<UserInfoProvider.UserInfo> getUserInfoOfMyFriends();

    int getMyFriendsCount();

    String getUserDisplayName(String account);

    List<UserInfoProvider.UserInfo> getSystemUserInfos();
}
