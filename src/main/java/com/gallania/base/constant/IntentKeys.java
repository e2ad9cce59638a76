/*
 * Central set of string keys for Intent extras. Each constant's string literal, not the constant's
 * name, is what gets stored. Changing a literal therefore breaks any reader still looking for the
 * old key, including data already saved under it. `RICH_INFO`'s literal is "rich_nfo", so code
 * that writes the key by hand must copy that exact spelling.
 */
package com.gallania.base.constant;

public class IntentKeys {
    public static final String UID = "uid";
    public static final String USER_INFO = "user_info";
    public static final String RICH_INFO = "rich_nfo";
    public static final String ROOM_INFO = "room_info";
    public static final String ROOM_ID = "room_id";
    public static final String BELOW_ROOM_ID = "below_room_id";
    public static final String TAB_ID = "tab_id";
    public static final String TAB_LEVEL_ID = "tab_level_id";
    public static final String CATEGORY = "category";
    public static final String ROOM_SHOW_DELAY = "room_show_delay";
    public static final String HIDE_PLAYER = "hide_player";
    public static final String HIDE_FROM = "hide_from";
    public static final String HIDE_GAME_ID = "hide_game_id";
    public static final String CATCH_RESULT_JSON = "catch_result_json";
    public static final String DOLL_RID = "doll_rid";
    public static final String WEB_URL = "web_url";
    public static final String ITEM_INFO = "item_info";
    public static final String SHOW_TOP_DOLL_DETAIL = "show_top_doll_detail";
    public static final String SHOW_SHARE_MENU = "show_share_menu";
    public static final String SHOW_FADE_EDGE = "show_fade_edge";
    public static final String SHOW_MONEY = "show_money";
    public static final String USER_SEX = "user_sex";
    /**
     * The keys from here down carry a leading colon in their literal, so each is a different key
     * from any plain one. For example, ":key_from" does not match a lookup of "key_from".
     */
    public static final String KEY_FROM = ":key_from";
    public static final String KEY_CATEGORY_TITLE = ":key_category_title";
    public static final String SHARE_LIST_DISPLAY = ":share_list_display";
    public static final String SHARE_LIST_NUM = ":share_list_num";
    public static final String FROM_COMPLAIN = ":from_complain";
    public static final String ORDER_ID = ":order_id";
    public static final String KEY_PRIZE_ID = ":key_prize_id";


}
