/*
 * Loads hot words for a room into the attached view and turns a tapped word into a chat message
 * sent over the DANMU socket. loadHotWords must run first, because it stores the room id that
 * sendChatNotify puts on the local notification. A word that passes the login and socket checks
 * goes through ChatNormalRegulator. It is then either sent or reported as discarded, and echoed to
 * the ChatListener unless the interval rule blocked it. In every case it is also counted as a
 * hot-word click.
 */
package com.quarorel.claw.widget.input;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

import com.braberex.log.Logger;
import com.braberex.socket.connection.Connection;
import com.quarorel.claw.R;
import com.quarorel.claw.api.HotwordApi;
import com.quarorel.claw.api.MiscApi;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.net.SocketManager;
import com.quarorel.claw.proto.gateway.Msg;
import com.quarorel.claw.ui.login.LoginActivity;
import com.quarorel.claw.utils.DiscardReporter;
import com.quarorel.claw.utils.UserConverter;
import com.quarorel.claw.utils.chat.ChatNormalRegulator;
import com.quararen.core.error.ErrorInfo;
import com.quararen.http.HttpCallback;
import com.quararen.toast.Toaster;
import com.quararen.util.BitUtil;
import com.gallania.base.BasePresenter;
import com.gallania.base.bean.ListData;

public class HotWordPresenter extends BasePresenter<HotWordMvp.View2> {
    private static final String TAG = HotWordPresenter.class.getSimpleName();
    private ChatNormalRegulator chatStrategy = new ChatNormalRegulator();

    private ChatListener chatListener;
    private int roomId;

    @Override
    public boolean handleIntent(Intent intent) {
        return true;
    }

    void loadHotWords(int roomId) {
        this.roomId = roomId;
        // The response is ignored once the view is detached, because onWordsLoaded checks view
        // before showing the words.
        HotwordApi.getHotwords(roomId, new HttpCallback<ListData<String>>() {
            @Override
            public void onSuccess(ListData<String> entity) {
                onWordsLoaded(entity);
            }

            public void onWordsLoaded(ListData<String> wordList) {
                if (view != null) {
                    view.showWords(wordList.list);
                }
            }

            @Override
            public void onFinish(ErrorInfo err) {
                super.onFinish(err);
            }
        });
    }

    void sendChat(CharSequence word) {
        // A guest is sent to login and nothing goes out; an empty word is dropped silently.
        if (!UserSession.isLoggedIn()) {
            LoginActivity.start(view.getActivityHandler().getActivityContext());
        } else if (!TextUtils.isEmpty(word)) {
            Connection socket = SocketManager.getSocket("DANMU");
            if (socket == null) {
                Toaster.showShortRes(getHandler().getActivityContext(), R.string.socket_connected_fail_and_restart);
                return;
            } else if (!socket.isConnected()) {
                // The tap is dropped after socket.check(); the word is not retried once the socket
                // connects.
                socket.check();
                Toaster.showShortRes(getHandler().getActivityContext(), R.string.socket_connect_trying_and_waiting);
                return;
            }
            // The cast needs the caller to pass a String; any other CharSequence type would throw
            // ClassCastException here.
            String content = (String) word;

            Msg.ChatUp.Builder chatBuilder = Msg.ChatUp.newBuilder();
            chatBuilder.setType(0);
            chatBuilder.setContent(content);

            // The pair holds whether to send and a bit set of the rules that fired; when a message
            // is discarded, those bits are logged in binary.
            Pair<Boolean, Integer> ret = chatStrategy.checkSend(chatBuilder.build());

            boolean doSend = ret.first;
            int strategy = ret.second;
            if (!doSend) {
                Logger.log(", [onClick], discarded the chat caused by: " + Integer.toBinaryString(strategy));
                DiscardReporter.report(strategy);
            } else {
                SocketManager.sendDanmu(chatBuilder.build());
            }
            // bit 1 is the interval strategy
            if (!doSend && BitUtil.hasFlag(strategy, 1)) {
                Logger.log(", [onClick], should NOT show the chat caused by STRATEGY_INTERVAL ...");
            } else {
                // A message discarded under any other rule is still echoed locally, so the sender
                // sees it even though it never went out.
                sendChatNotify(content, null);
            }
            MiscApi.clickHotword(content);
        }
    }


    /**
     * Builds a room-scoped notification carrying the current user's profile and hands it to the
     * ChatListener; without a listener the built message is dropped.
     */
    private void sendChatNotify(CharSequence content, Msg.User mentionedUser) {
        Msg.ChatNotify.Builder builder = Msg.ChatNotify.newBuilder();
        builder.setType(0);
        builder.setContent(content.toString());
        builder.setRoomId(roomId);
        if (mentionedUser != null) {
            builder.addMentions(mentionedUser);
        }
        builder.setUser(UserConverter.toProtoBuilder(UserSession.getUser()).build());
        if (chatListener != null) {
            chatListener.onChatNotify(builder.build());
        }
    }

    @Override
    public void attachView(HotWordMvp.View2 view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
    }


    public void setChatListener(ChatListener chatListener) {
        this.chatListener = chatListener;
    }

    public interface ChatListener {
        void onChatNotify(Msg.ChatNotify notify);
    }
}
