// Stand-in for the UIKit's plain text row of a contact list.
package com.netease.nim.uikit.contact.core.model;

public class TextContact implements ContactModel {

    public static final int TYPE = 1;

    private final String text;

    public TextContact(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public int getItemType() {
        return TYPE;
    }
}
