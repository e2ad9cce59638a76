/*
 * Row holder for a plain text entry in the contact list. createView inflates the text row and
 * keeps its label, and bindData copies the TextContact's text into it; initView must have run
 * first.
 */
package com.netease.nim.uikit.contact.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.UIKitResources;
import com.netease.nim.uikit.contact.core.item.ContactAdapter;
import com.netease.nim.uikit.contact.core.model.TextContact;

public class TextViewHolder extends ContactViewHolder<TextContact> {
    private TextView textView;

    public TextViewHolder() {
    }

    public void bindData(ContactAdapter adapter, int position, TextContact contact) {
        this.textView.setText(contact.getText());
    }

    public View createView(LayoutInflater inflater) {
        // Inflated with a null parent, so the root element's layout parameters are not applied.
        View view = inflater.inflate(UIKitResources.LayoutRes.nim_contact_text_item, null);
        this.textView = (TextView) view.findViewById(UIKitResources.IdRes.text);
        return view;
    }
}
