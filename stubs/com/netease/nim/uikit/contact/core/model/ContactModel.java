// Stand-in for the UIKit's contact list row model: its type picks the view holder.
package com.netease.nim.uikit.contact.core.model;

public interface ContactModel {
    int getItemType();
}
