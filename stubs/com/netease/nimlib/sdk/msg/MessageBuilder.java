// Stand-in for the NetEase IM SDK's MessageBuilder: creates messages from the logged-in account.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.UUID;

public class MessageBuilder {

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return new Message(sessionId, sessionType, MsgTypeEnum.text, text, null);
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file, String displayName) {
        ImageAttachment attachment = new ImageAttachment();
        // Only the path and display name are kept; the SDK's image attachment also carries details
        // such as width and height, which this stub never fills in.
        attachment.setPath(file.getPath());
        attachment.setDisplayName(displayName);
        return new Message(sessionId, sessionType, MsgTypeEnum.image, null, attachment);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment) {
        return new Message(sessionId, sessionType, MsgTypeEnum.custom, null, attachment);
    }

    private static class Message implements IMMessage {
        private final String uuid = UUID.randomUUID().toString();
        private final String fromAccount = NIMClient.getCurrentAccount();
        private final long time = System.currentTimeMillis();
        private final String sessionId;
        private final SessionTypeEnum sessionType;
        private final MsgTypeEnum msgType;
        private final String content;
        private final MsgAttachment attachment;

        Message(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, String content, MsgAttachment attachment) {
            this.sessionId = sessionId;
            this.sessionType = sessionType;
            this.msgType = msgType;
            this.content = content;
            this.attachment = attachment;
        }

        @Override
        public String getUuid() {
            return uuid;
        }

        @Override
        public String getSessionId() {
            return sessionId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return sessionType;
        }

        @Override
        public String getFromAccount() {
            return fromAccount;
        }

        @Override
        public MsgTypeEnum getMsgType() {
            return msgType;
        }

        /**
         * 相对当前登录的帐号: 自己发出的是 Out, 其余是 In.
         */
        @Override
        public MsgDirectionEnum getDirect() {
            // The direction is worked out again on each call, so it changes if the logged-in
            // account changes; the SDK stores it on the message instead.
            return fromAccount != null && fromAccount.equals(NIMClient.getCurrentAccount())
                    ? MsgDirectionEnum.Out : MsgDirectionEnum.In;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public MsgAttachment getAttachment() {
            return attachment;
        }

        @Override
        public long getTime() {
            return time;
        }
    }
}
