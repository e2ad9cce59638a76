// Stand-in for the UIKit's P2PMessageActivity: one contact's chat — the messages of this session, a text input and the app's photo item.
package com.netease.nim.uikit.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.SessionLauncher;
import com.netease.nim.uikit.app.ActionPanelItem;
import com.netease.nim.uikit.session.actions.PanelItem;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class P2PMessageActivity extends Activity {
    private static final String EXTRA_ACCOUNT = "account";
    private String account;
    private LinearLayout messages;
    private final PanelItem photo = new ActionPanelItem();
    /**
     * Only messages received while this screen is open appear, each as a plain text line, or the
     * message type when it has no text; the UIKit's chat screen also loads the session history and
     * lists the messages sent from it.
     */
    private final Observer<List<IMMessage>> incoming = list -> {
        for (IMMessage message : list) {
            if (account.equals(message.getSessionId())) {
                TextView line = new TextView(this);
                line.setText(message.getContent() != null ? message.getContent() : String.valueOf(message.getMsgType()));
                messages.addView(line);
            }
        }
    };

    public static void start(Context context, String account) {
        context.startActivity(new Intent(context, P2PMessageActivity.class).putExtra(EXTRA_ACCOUNT, account));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        setTitle(SessionLauncher.getContactProvider().getUserDisplayName(account));
        photo.setContainer(this, account, SessionTypeEnum.P2P);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        messages = new LinearLayout(this);
        messages.setOrientation(LinearLayout.VERTICAL);
        EditText input = new EditText(this);
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> {
            if (input.length() > 0) {
                NIMClient.getService(MsgService.class).sendMessage(
                        MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, input.getText().toString()), false);
                input.setText("");
            }
        });
        Button picture = new Button(this);
        picture.setText(photo.getTitleId());
        picture.setOnClickListener(v -> photo.onClick());
        root.addView(messages);
        root.addView(input);
        root.addView(send);
        root.addView(picture);
        setContentView(root);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incoming, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        photo.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incoming, false);
        super.onDestroy();
    }
}
