// Stand-in for the UIKit's contact row of a contact list.
package com.netease.nim.uikit.contact.core.model;

import com.netease.nim.uikit.contact.core.item.ContactItem;

public class UserContact implements ContactModel {

    public static final int TYPE = 2;

    private final ContactItem contact;

    public UserContact(ContactItem contact) {
        this.contact = contact;
    }

    public ContactItem getContact() {
        return contact;
    }

    @Override
    public int getItemType() {
        return TYPE;
    }
}
