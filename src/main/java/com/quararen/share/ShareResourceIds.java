/*
 * Holds integer resource identifiers for the share feature, grouped into nested holder classes by
 * type: view ids, drawables, layouts, strings and themes. ActivityResultDispatcher reads three of
 * the strings for its error messages. Each value is a compile-time constant, so callers copy it at
 * compile time and must be recompiled if it changes.
 */
package com.quararen.share;

public final class ShareResourceIds {
    /**
     * View identifiers. Their values are not in name order; for example, root at 2131755386 is
     * lower than umeng_back at 2131756280.
     */
    public static final class ShareIdIds {
        public static final int com_facebook_fragment_container = 2131755450;
        public static final int com_facebook_login_activity_progress_bar = 2131755451;
        public static final int progress_bar_parent = 2131756285;
        public static final int root = 2131755386;
        public static final int socialize_image_view = 2131756268;
        public static final int socialize_text_view = 2131756269;
        public static final int umeng_back = 2131756280;
        public static final int umeng_del = 2131756293;
        public static final int umeng_image_edge = 2131756290;
        public static final int umeng_share_btn = 2131756281;
        public static final int umeng_share_icon = 2131756291;
        public static final int umeng_socialize_follow = 2131756282;
        public static final int umeng_socialize_follow_check = 2131756283;
        public static final int umeng_socialize_share_bottom_area = 2131756289;
        public static final int umeng_socialize_share_edittext = 2131756287;
        public static final int umeng_socialize_share_titlebar = 2131756286;
        public static final int umeng_socialize_share_word_num = 2131756288;
        public static final int umeng_socialize_titlebar = 2131756278;
        public static final int umeng_title = 2131756279;
        public static final int umeng_web_title = 2131756292;
        public static final int webView = 2131756284;
    }

    /**
     * The twenty umeng_socialize_ drawables run consecutively, in name order, from 2130838223 to
     * 2130838242, while com_facebook_close stands apart at 2130837704.
     */
    public static final class ShareDrawableIds {
        public static final int com_facebook_close = 2130837704;
        public static final int umeng_socialize_back_icon = 2130838223;
        public static final int umeng_socialize_btn_bg = 2130838224;
        public static final int umeng_socialize_copy = 2130838225;
        public static final int umeng_socialize_copyurl = 2130838226;
        public static final int umeng_socialize_delete = 2130838227;
        public static final int umeng_socialize_edit_bg = 2130838228;
        public static final int umeng_socialize_facebook = 2130838229;
        public static final int umeng_socialize_fav = 2130838230;
        public static final int umeng_socialize_fbmessage = 2130838231;
        public static final int umeng_socialize_menu_default = 2130838232;
        public static final int umeng_socialize_more = 2130838233;
        public static final int umeng_socialize_qq = 2130838234;
        public static final int umeng_socialize_qzone = 2130838235;
        public static final int umeng_socialize_share_music = 2130838236;
        public static final int umeng_socialize_share_video = 2130838237;
        public static final int umeng_socialize_share_web = 2130838238;
        public static final int umeng_socialize_sina = 2130838239;
        public static final int umeng_socialize_twitter = 2130838240;
        public static final int umeng_socialize_wechat = 2130838241;
        public static final int umeng_socialize_wxcircle = 2130838242;
    }

    public static final class ShareLayoutIds {
        public static final int com_facebook_activity_layout = 2130968654;
        public static final int com_facebook_login_fragment = 2130968655;
        public static final int socialize_share_menu_item = 2130968949;
        public static final int umeng_socialize_oauth_dialog = 2130968955;
        public static final int umeng_socialize_share = 2130968956;
    }

    /**
     * String identifiers passed to getString. app_name has the same value as
     * ResourceIds.StringIds.app_name.
     */
    public static final class ShareStringIds {
        public static final int app_name = 2131296397;
        public static final int com_facebook_dialogloginactivity_ok_button = 2131296279;
        public static final int com_facebook_image_download_unknown_error = 2131296280;
        public static final int com_facebook_internet_permission_error_message = 2131296281;
        public static final int com_facebook_internet_permission_error_title = 2131296282;
        public static final int com_facebook_like_button_liked = 2131296283;
        public static final int com_facebook_like_button_not_liked = 2131296284;
        public static final int com_facebook_loading = 2131296285;
        public static final int com_facebook_loginview_cancel_action = 2131296286;
        public static final int com_facebook_loginview_log_in_button = 2131296287;
        public static final int com_facebook_loginview_log_in_button_long = 2131296288;
        public static final int com_facebook_loginview_log_out_action = 2131296289;
        public static final int com_facebook_loginview_log_out_button = 2131296290;
        public static final int com_facebook_loginview_logged_in_as = 2131296291;
        public static final int com_facebook_loginview_logged_in_using_facebook = 2131296292;
        public static final int com_facebook_requesterror_password_changed = 2131296293;
        public static final int com_facebook_requesterror_permissions = 2131296294;
        public static final int com_facebook_requesterror_reconnect = 2131296295;
        public static final int com_facebook_send_button_text = 2131296296;
        public static final int com_facebook_share_button_text = 2131296297;
        public static final int com_facebook_tooltip_default = 2131296298;
        public static final int messenger_send_button_text = 2131296299;
        /**
         * The six umeng_socialize_shareto entries run consecutively, in name order, from
         * 2131297169 to 2131297174.
         */
        public static final int umeng_socialize_sharetodouban = 2131297169;
        public static final int umeng_socialize_sharetolinkin = 2131297170;
        public static final int umeng_socialize_sharetorenren = 2131297171;
        public static final int umeng_socialize_sharetosina = 2131297172;
        public static final int umeng_socialize_sharetotencent = 2131297173;
        public static final int umeng_socialize_sharetotwitter = 2131297174;
        /**
         * ActivityResultDispatcher reads ushare_auth_cancel, ushare_platform_not_install and
         * ushare_share_fail. ushare_platform_not_install supplies the message for every
         * not-installed failure it reports.
         */
        public static final int ushare_auth_cancel = 2131296325;
        public static final int ushare_network_unavailable = 2131296326;
        public static final int ushare_platform_not_install = 2131296327;
        public static final int ushare_platform_unsupport = 2131296328;
        /**
         * ushare_platform_weixin sits at 2131297195, apart from the other ushare_ values, so the
         * ushare_ names do not form one consecutive block.
         */
        public static final int ushare_platform_weixin = 2131297195;
        public static final int ushare_share_fail = 2131296329;
    }

    public static final class ShareThemeIds {
        public static final int Theme_UMDefault = 2131427714;
        public static final int umeng_socialize_popup_dialog = 2131427844;
    }
}
