// Stand-in for the UIKit's contact item: one contact (user or team) in a contact list.
package com.netease.nim.uikit.contact.core.item;

public interface ContactItem {

    String getContactId();

    int getContactType();

    String getDisplayName();
}
