/*
 * Shows a contact list built entirely in onCreate: system accounts first, then friends, both taken
 * from the ContactProvider held by SessionLauncher. Each user is wrapped as a UserContact row.
 * When both lists yield nothing, a single TextContact placeholder is shown instead. A
 * ContactAdapter picks each row's view holder by item type, and tapping a contact opens a
 * one-to-one session through SessionLauncher.
 */
package com.quarorel.claw.ui.nim;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;
import android.widget.ListView;

import com.netease.nim.uikit.SessionLauncher;
import com.netease.nim.uikit.contact.ContactProvider;
import com.netease.nim.uikit.contact.core.item.ContactAdapter;
import com.netease.nim.uikit.contact.core.model.ContactModel;
import com.netease.nim.uikit.contact.core.model.TextContact;
import com.netease.nim.uikit.contact.core.model.UserContact;
import com.netease.nim.uikit.contact.factory.UserContactFactory;
import com.netease.nim.uikit.contact.viewholder.ContactViewHolder;
import com.netease.nim.uikit.contact.viewholder.TextViewHolder;
import com.netease.nim.uikit.contact.viewholder.UserViewHolder;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.quarorel.claw.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息联系人：系统账号在前，好友在后；没有联系人时显示“暂无数据”。
 */
public class ContactActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ContactActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keyed by item TYPE: UserContact rows use UserViewHolder and the text placeholder uses
        // TextViewHolder.
        SparseArray<Class<? extends ContactViewHolder>> holders = new SparseArray<>();
        holders.put(UserContact.TYPE, UserViewHolder.class);
        holders.put(TextContact.TYPE, TextViewHolder.class);
        ContactAdapter adapter = new ContactAdapter(this, holders);
        // 点联系人打开与他的会话
        SessionLauncher.setContactEventListener(SessionLauncher::startP2PSession);
        ListView listView = new ListView(this);
        listView.setAdapter(adapter);
        setContentView(listView);

        List<ContactModel> items = new ArrayList<>();
        ContactProvider provider = SessionLauncher.getContactProvider();
        // Adding system users before friends fixes their order on screen.
        addUsers(items, provider.getSystemUserInfos());
        addUsers(items, provider.getUserInfoOfMyFriends());
        if (items.isEmpty()) {
            // The placeholder appears only when both sources are null or empty.
            items.add(new TextContact(getString(R.string.list_empty)));
        }
        adapter.setItems(items);
    }

    private static void addUsers(List<ContactModel> items, List<UserInfoProvider.UserInfo> users) {
        // A null list from the provider is treated like an empty one.
        if (users != null) {
            for (UserInfoProvider.UserInfo user : users) {
                items.add(new UserContact(UserContactFactory.createContact(user)));
            }
        }
    }
}
