/*
 * Converts between the gateway's user message and the local User model in both directions, copying
 * uid, nickname, portrait and exp. The proto side is also available as an unbuilt builder.
 */
package com.quarorel.claw.utils;

import com.quarorel.claw.models.user.User;
import com.quarorel.claw.proto.gateway.Msg;

/**
 * 网关消息里的用户（Msg.User）与本地用户（User）互转，只带 uid、昵称、头像和经验。
 */
public class UserConverter {

    public static User fromProto(Msg.User proto) {
        if (proto == null) {
            return null;
        }
        User user = new User(proto.getUid(), proto.getNickname());
        user.portrait = proto.getPortrait();
        user.exp = proto.getExp();
        return user;
    }

    public static Msg.User fromProto(User user) {
        return toProtoBuilder(user).build();
    }

    /**
     * 为 null 的字段不设置。
     */
    public static Msg.User.Builder toProtoBuilder(User user) {
        Msg.User.Builder builder = Msg.User.newBuilder();
        // A null user gives a builder with nothing set; uid and exp are always copied, while the
        // two strings are copied only when non-null.
        if (user != null) {
            builder.setUid(user.uid).setExp(user.exp);
            if (user.nickname != null) {
                builder.setNickname(user.nickname);
            }
            if (user.portrait != null) {
                builder.setPortrait(user.portrait);
            }
        }
        return builder;
    }
}
