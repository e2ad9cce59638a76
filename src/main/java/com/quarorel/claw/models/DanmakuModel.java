/*
 * Builds chat-message models for display from a raw string, from a gateway ChatNotify, or from a
 * configured game-event template filled in with a user's nickname. The three template builders
 * differ only in which AppConfigCache message they read.
 */
package com.quarorel.claw.models;

import com.quarorel.claw.cache.util.AppConfigCache;
import com.quarorel.claw.proto.gateway.Msg;

import java.util.List;

public class DanmakuModel {

    public String content;
    public List<Msg.User> mentions;
    public int type;
    public Msg.User user;

    /**
     * Only content and type are set; user and mentions stay null.
     */
    public static DanmakuModel convert(String content) {
        DanmakuModel model = new DanmakuModel();
        model.content = content;
        model.type = 1001;
        return model;
    }

    /**
     * Copies content, mentions, user and type straight from the notify, and keeps the notify's own
     * type rather than 1001. The mentions list is not copied here.
     */
    public static DanmakuModel convert(Msg.ChatNotify notify) {
        DanmakuModel m = new DanmakuModel();
        m.content = notify.getContent();
        m.mentions = notify.getMentionsList();
        m.user = notify.getUser();
        m.type = notify.getType();
        return m;
    }

    public static DanmakuModel converOperate(Msg.User user) {
        DanmakuModel  m = new DanmakuModel();
       // String.replace swaps every {nickname} in the template, so "{nickname} starts" with
       // nickname abc becomes "abc starts". A template without the placeholder is used unchanged.
       m.content= AppConfigCache.getInstance().getGameStartMsg().replace("{nickname}", user.getNickname());
        m.user = user;
        m.type = 1001;
        return m;
    }
    public static DanmakuModel converSuccess(Msg.User user) {
        DanmakuModel  m = new DanmakuModel();
        m.content= AppConfigCache.getInstance().getGameSuccessMsg().replace("{nickname}", user.getNickname());
        m.user = user;
        m.type = 1001;
        return m;
    }
    public static DanmakuModel converFailure(Msg.User user) {
        DanmakuModel m = new DanmakuModel();
       m.content=AppConfigCache.getInstance().getGameFailureMsg().replace("{nickname}", user.getNickname());
        m.user = user;
        m.type = 1001;
        return m;
    }

}
