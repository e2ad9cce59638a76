/*
 * Stores three message templates and fills the brace placeholder in a template. Depending on the
 * type, the placeholder gets the current user's nickname, the current room's wawa name or that
 * wawa's namer. processContent reads UserSession and GameManager, so a user, or a room with a
 * wawa, must already be set for the type used.
 */
package com.quarorel.claw.models.config;

import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.ui.live.GameManager;

public class RoomMsg {
    /**
     * Type codes for processContent, each choosing which value replaces the placeholder.
     */
    public static final int ROOM_MSG_TYPE_JOIN = 0;
    public static final int ROOM_MSG_TYPE_INSTEAD = 1;
    public static final int ROOM_MSG_TYPE_NAMER = 2;

    public String getNamer() {
        return namer;
    }

    public void setNamer(String namer) {
        this.namer = namer;
    }

    private String namer;

    public String getJoin() {
        return join;
    }

    public void setJoin(String join) {
        this.join = join;
    }

    public String getInstead() {
        return instead;
    }

    public void setInstead(String instead) {
        this.instead = instead;
    }

    private String join;

    private String instead;

    /**
     * 处理替换内容
     *
     * @param content
     * @param type
     * @return
     */
    public static String processContent(String content, int type) {
        // Only the first "{" and the first "}" are found. If either is missing the content comes
        // back unchanged. For example, "Hi {x}!" with type JOIN becomes "Hi " plus the nickname
        // plus "!".
        int start = content.indexOf("{");
        int end = content.indexOf("}");
        if (start == -1 || end == -1) {
            return content;
        }
        // Any type other than the three constants leaves the content unchanged.
        if (type == ROOM_MSG_TYPE_JOIN) {
            // String.replace swaps every occurrence of the matched placeholder text, not just the
            // first.
            content = content.replace(content.substring(start, end + 1), UserSession.getUser().getNickname());
        } else if (type == ROOM_MSG_TYPE_INSTEAD) {
            content = content.replace(content.substring(start, end + 1), GameManager.getInstance().getRoom().wawa.getName());
        } else if (type == ROOM_MSG_TYPE_NAMER) {
            content = content.replace(content.substring(start, end + 1), GameManager.getInstance().getRoom().wawa.getNamer());
        }
        return content;
    }
}
