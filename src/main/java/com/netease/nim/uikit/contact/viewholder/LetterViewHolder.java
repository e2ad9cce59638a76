/*
 * Row holder for a letter section header in the contact list. createView inflates the header
 * layout and keeps its name label, and bindData writes the letter contact's text into that label.
 */
package com.netease.nim.uikit.contact.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.UIKitResources;
import com.netease.nim.uikit.contact.core.item.ContactAdapter;
import com.netease.nim.uikit.contact.core.model.LetterContact;

public class LetterViewHolder extends ContactViewHolder<LetterContact> {
    private TextView nameView;

    public LetterViewHolder() {
    }

    public void bindData(ContactAdapter adapter, int position, LetterContact contact) {
        this.nameView.setText(contact.getText());
    }

    public View createView(LayoutInflater inflater) {
        // Inflated with a null parent, so the root element's layout parameters are not applied.
        View view = inflater.inflate(UIKitResources.LayoutRes.nim_contacts_abc_item, null);
        this.nameView = (TextView) view.findViewById(UIKitResources.IdRes.tv_nickname);
        return view;
    }
}
