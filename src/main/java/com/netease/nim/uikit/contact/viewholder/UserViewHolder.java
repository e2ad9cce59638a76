/*
 * Row holder for one contact. It shows a user avatar or, for other contact types, a team icon,
 * along with the display name, and opens the user through SessionLauncher's contact event listener
 * when a user row is tapped. The description line is hidden on every bind.
 */
package com.netease.nim.uikit.contact.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nim.uikit.SessionLauncher;
import com.netease.nim.uikit.UIKitResources;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.contact.core.item.ContactAdapter;
import com.netease.nim.uikit.contact.core.item.ContactItem;
import com.netease.nim.uikit.contact.core.model.UserContact;

public class UserViewHolder extends ContactViewHolder<UserContact> {
    protected HeadImageView avatar;
    protected TextView nameView;
    protected TextView descView;
    protected RelativeLayout rootLayout;

    public UserViewHolder() {
    }

    public void bindData(ContactAdapter adapter, int position, final UserContact contact) {
        final ContactItem item = contact.getContact();
        // type 1 is a user, anything else is shown with the team icon
        if (item.getContactType() == 1) {
            avatar.loadAvatar(item.getContactId());
        } else {
            avatar.setImageBitmap(SessionLauncher.getUserInfoProvider().getTeamIcon(item.getContactId()));
        }

        nameView.setText(item.getDisplayName());
        // A new listener replaces the old one on each bind, so a recycled row opens the contact it
        // now shows; the event listener is looked up at tap time.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A tap on a non-user row, or with no event listener registered, does nothing.
                if (item.getContactType() == 1 && SessionLauncher.getContactEventListener() != null) {
                    // context is the one stored by initView in ContactViewHolder.
                    SessionLauncher.getContactEventListener().onItemClick(context, contact.getContact().getContactId());
                }
            }
        });
        // Hidden on every bind so a recycled row never shows a description.
        this.descView.setVisibility(View.GONE);
    }

    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(UIKitResources.LayoutRes.nim_contacts_item, null);
        // The click target is the head layout, not the whole row.
        this.rootLayout = (RelativeLayout) view.findViewById(UIKitResources.IdRes.head_layout);
        this.avatar = (HeadImageView) view.findViewById(UIKitResources.IdRes.contacts_item_head);
        this.nameView = (TextView) view.findViewById(UIKitResources.IdRes.contacts_item_name);
        this.descView = (TextView) view.findViewById(UIKitResources.IdRes.contacts_item_desc);
        return view;
    }
}
