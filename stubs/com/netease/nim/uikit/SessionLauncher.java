// Stand-in for the UIKit's entry point: holds the user info, contact and contact event providers the app registers, and opens a session.
package com.netease.nim.uikit;

import android.content.Context;

import com.netease.nim.uikit.contact.ContactEventListener;
import com.netease.nim.uikit.contact.ContactProvider;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public final class SessionLauncher {

    private static Context context;
    private static UserInfoProvider userInfoProvider;
    private static ContactProvider contactProvider;
    private static ContactEventListener contactEventListener;

    private SessionLauncher() {
    }

    public static void init(Context context, UserInfoProvider userInfoProvider, ContactProvider contactProvider) {
        SessionLauncher.context = context.getApplicationContext();
        SessionLauncher.userInfoProvider = userInfoProvider;
        SessionLauncher.contactProvider = contactProvider;
    }

    public static Context getContext() {
        return context;
    }

    public static UserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    public static ContactProvider getContactProvider() {
        return contactProvider;
    }

    public static void setContactEventListener(ContactEventListener listener) {
        contactEventListener = listener;
    }

    /** 打开与 account 的单聊会话 */
    public static void startP2PSession(Context context, String account) {
        com.netease.nim.uikit.session.P2PMessageActivity.start(context, account);
    }

    public static ContactEventListener getContactEventListener() {
        return contactEventListener;
    }
}
