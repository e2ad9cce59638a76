/*
 * Holds share settings, with one ShareConfig per share scene and int constants numbering those
 * scenes. Each ShareConfig has a share URL and a map from string keys to title and description
 * templates.
 */
package com.quarorel.claw.models.config;

import java.util.Map;

public class ShareInfo {

    /**
     * The constants run from 0 to 6 in the same order as the seven ShareConfig fields below.
     */
    public static final int SHARE_TYPE_ROOM = 0;
    public static final int SHARE_TYPE_GAME_DETAIL = 1;
    public static final int SHARE_TYPE_PLAY_RESULT = 2;
    public static final int SHARE_TYPE_INVITATION = 3;
    public static final int SHARE_TYPE_LIVING_ROOM = 4;
    public static final int SHARE_TYPE_LIVING_ICPAYMENT = 5;
    public static final int SHARE_TYPE_LIVING_SELECTION = 6;

    public ShareConfig room;
    public ShareConfig gameDetail;
    public ShareConfig playResult;
    public ShareConfig invitation;
    public ShareConfig live;
    public ShareConfig icpayment;
    public ShareConfig selection;


    public static class ShareConfig {
        public Map<String, Template> template;
        public String shareUrl;

        public static class Template {
            public String title;
            public String description;
        }

    }

}
