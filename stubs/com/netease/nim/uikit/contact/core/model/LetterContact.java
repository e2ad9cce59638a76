// Stand-in for the UIKit's index letter row of a contact list.
package com.netease.nim.uikit.contact.core.model;

public class LetterContact implements ContactModel {

    public static final int TYPE = 0;

    private final String text;

    public LetterContact(String text) {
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
