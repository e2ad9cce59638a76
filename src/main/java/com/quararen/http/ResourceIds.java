/*
 * Holds integer resource identifiers, grouped by resource type into nested holder classes:
 * attributes, booleans, colors, dimensions, drawables, view ids, integers, layouts, strings and
 * styles. StyleableIds also holds int arrays, with index constants that point into them. Each int
 * field is a compile-time constant, so the compiler copies its value into every caller, and a
 * caller keeps the old value until it is recompiled. The styleable arrays repeat values declared
 * in AttrIds, so the two holders must change together.
 */
package com.quararen.http;

/**
 * Holder classes are public static and final, so a value is read as
 * ResourceIds.ColorIds.ripple_material_light with no instance needed.
 */
public final class ResourceIds {
    /**
     * The nine values here are consecutive, from 2130772354 to 2130772362, but their order differs
     * from the name order. fontProviderAuthority is the lowest and fontWeight the highest. Six of
     * them reappear in StyleableIds.FontFamily and three in StyleableIds.FontFamilyFont.
     */
    public static final class AttrIds {
        public static final int font = 2130772361;
        public static final int fontProviderAuthority = 2130772354;
        public static final int fontProviderCerts = 2130772357;
        public static final int fontProviderFetchStrategy = 2130772358;
        public static final int fontProviderFetchTimeout = 2130772359;
        public static final int fontProviderPackage = 2130772355;
        public static final int fontProviderQuery = 2130772356;
        public static final int fontStyle = 2130772360;
        public static final int fontWeight = 2130772362;
    }

    public static final class BoolIds {
        public static final int abc_action_bar_embed_tabs = 2131492864;
    }

    public static final class ColorIds {
        public static final int notification_action_color_filter = 2131623936;
        public static final int notification_icon_bg_color = 2131624203;
        public static final int ripple_material_light = 2131624234;
        public static final int secondary_text_default_material_light = 2131624243;
    }

    /**
     * Values do not follow name order. For example, notification_content_margin_start at
     * 2131361820 is lower than compat_button_inset_horizontal_material at 2131361917, so nothing
     * may assume the values are sorted.
     */
    public static final class DimenIds {
        public static final int compat_button_inset_horizontal_material = 2131361917;
        public static final int compat_button_inset_vertical_material = 2131361918;
        public static final int compat_button_padding_horizontal_material = 2131361919;
        public static final int compat_button_padding_vertical_material = 2131361920;
        public static final int compat_control_corner_material = 2131361921;
        public static final int notification_action_icon_size = 2131362046;
        public static final int notification_action_text_size = 2131362047;
        public static final int notification_big_circle_margin = 2131362048;
        public static final int notification_content_margin_start = 2131361820;
        public static final int notification_large_icon_height = 2131362049;
        public static final int notification_large_icon_width = 2131362050;
        public static final int notification_main_column_padding_top = 2131361821;
        public static final int notification_media_narrow_margin = 2131361822;
        public static final int notification_right_icon_size = 2131362051;
        public static final int notification_right_side_padding_top = 2131361818;
        public static final int notification_small_icon_background_padding = 2131362052;
        public static final int notification_small_icon_size_as_large = 2131362053;
        public static final int notification_subtext_size = 2131362054;
        public static final int notification_top_pad = 2131362055;
        public static final int notification_top_pad_large_text = 2131362056;
    }

    public static final class DrawableIds {
        public static final int notification_action_background = 2130838106;
        public static final int notification_bg = 2130838107;
        public static final int notification_bg_low = 2130838108;
        public static final int notification_bg_low_normal = 2130838109;
        public static final int notification_bg_low_pressed = 2130838110;
        public static final int notification_bg_normal = 2130838111;
        public static final int notification_bg_normal_pressed = 2130838112;
        public static final int notification_icon_background = 2130838113;
        public static final int notification_template_icon_bg = 2130838251;
        public static final int notification_template_icon_low_bg = 2130838252;
        public static final int notification_tile_bg = 2130838114;
        public static final int notify_panel_notification_icon_bg = 2130838115;
    }

    /**
     * Names such as text, title and icon are generic, so references keep the IdIds qualifier to
     * tell these view ids apart from same-named members elsewhere.
     */
    public static final class IdIds {
        public static final int action_container = 2131756212;
        public static final int action_divider = 2131756219;
        public static final int action_image = 2131756213;
        public static final int action_text = 2131756214;
        public static final int actions = 2131756226;
        public static final int async = 2131755122;
        public static final int blocking = 2131755123;
        public static final int chronometer = 2131756223;
        public static final int forever = 2131755124;
        public static final int icon = 2131755163;
        public static final int icon_group = 2131756227;
        public static final int info = 2131755852;
        public static final int italic = 2131755125;
        public static final int line1 = 2131755030;
        public static final int line3 = 2131755031;
        public static final int normal = 2131755077;
        public static final int notification_background = 2131756224;
        public static final int notification_main_column = 2131756221;
        public static final int notification_main_column_container = 2131756220;
        public static final int right_icon = 2131756225;
        public static final int right_side = 2131756222;
        public static final int text = 2131755049;
        public static final int text2 = 2131755050;
        public static final int time = 2131755842;
        public static final int title = 2131755054;
    }

    public static final class IntegerIds {
        public static final int status_bar_notification_info_maxnum = 2131558409;
    }

    public static final class LayoutIds {
        public static final int notification_action = 2130968915;
        public static final int notification_action_tombstone = 2130968916;
        public static final int notification_template_custom_big = 2130968923;
        public static final int notification_template_icon_group = 2130968924;
        public static final int notification_template_part_chronometer = 2130968928;
        public static final int notification_template_part_time = 2130968929;
    }

    /**
     * String identifiers passed to lookups such as getString. app_name holds the same value as
     * ShareResourceIds.ShareStringIds.app_name, so both names refer to one string.
     */
    public static final class StringIds {
        public static final int app_name = 2131296397;
        public static final int status_bar_notification_info_overflow = 2131296274;
    }

    public static final class StyleIds {
        public static final int TextAppearance_Compat_Notification = 2131427448;
        public static final int TextAppearance_Compat_Notification_Info = 2131427449;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131427681;
        public static final int TextAppearance_Compat_Notification_Time = 2131427452;
        public static final int TextAppearance_Compat_Notification_Title = 2131427454;
        public static final int Widget_Compat_NotificationActionContainer = 2131427456;
        public static final int Widget_Compat_NotificationActionText = 2131427457;
    }

    /**
     * Each int array lists attribute identifiers. Each Name_attr constant is the position of one
     * attribute in the matching array, not an identifier itself.
     */
    public static final class StyleableIds {
        /**
         * The entries equal AttrIds.fontProviderAuthority, Package, Query, Certs, FetchStrategy
         * and FetchTimeout, in that order, which is ascending by value.
         */
        public static final int[] FontFamily = {2130772354, 2130772355, 2130772356, 2130772357, 2130772358, 2130772359};
        public static final int FontFamily_fontProviderAuthority = 0;
        /**
         * Index 3 selects FontFamily[3], which is 2130772357, the value of
         * AttrIds.fontProviderCerts. Index constants follow array order, not name order, so
         * reordering the array means renumbering them.
         */
        public static final int FontFamily_fontProviderCerts = 3;
        public static final int FontFamily_fontProviderFetchStrategy = 4;
        public static final int FontFamily_fontProviderFetchTimeout = 5;
        public static final int FontFamily_fontProviderPackage = 1;
        public static final int FontFamily_fontProviderQuery = 2;
        /**
         * The first three entries have no counterpart in AttrIds. Positions 3, 4 and 5 hold
         * AttrIds.fontStyle, font and fontWeight.
         */
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 2130772360, 2130772361, 2130772362};
        /**
         * Indices 0 to 2 name the first three entries. fontWeight is 1 and fontStyle is 2 because
         * that is their position in the array, not because of their names.
         */
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        /**
         * FontFamilyFont_font is 4, so FontFamilyFont[4] is 2130772361, the same value as
         * AttrIds.font.
         */
        public static final int FontFamilyFont_font = 4;
        public static final int FontFamilyFont_fontStyle = 3;
        public static final int FontFamilyFont_fontWeight = 5;
    }
}
