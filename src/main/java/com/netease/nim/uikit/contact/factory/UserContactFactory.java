/*
 * Wraps an SDK user record as a ContactItem for the contact list: the account serves as contact
 * id, the type is fixed at 1, which UserViewHolder treats as a person, and the display name is
 * looked up through SessionLauncher's contact provider on every call rather than cached.
 */
package com.netease.nim.uikit.contact.factory;

import com.netease.nim.uikit.SessionLauncher;
import com.netease.nim.uikit.contact.core.item.ContactItem;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

/**
 * 用户联系人定制项
 */
public class UserContactFactory {

    public static ContactItem createContact(final UserInfoProvider.UserInfo userInfo) {
        return new ContactItem() {
            @Override
            public String getContactId() {
                return userInfo.getAccount();
            }

            @Override
            public int getContactType() {
                return 1;
            }

            @Override
            public String getDisplayName() {
                return SessionLauncher.getContactProvider().getUserDisplayName(userInfo.getAccount());
            }
        };
    }
}
