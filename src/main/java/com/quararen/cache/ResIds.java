/*
 * Resource ids as int constants, grouped by kind in nested classes, plus Styleable arrays and the
 * index constants that point into them. Each Styleable array lists attribute ids, and each
 * Styleable index names one position in an array; where the entry at that position has a field in
 * Attr, the two values are equal. Every member is static final, so each int field with a constant
 * initializer is inlined into any class that reads it at compile time, and a changed value reaches
 * callers only after they are recompiled. Nothing here runs; the class is data only.
 */
package com.quararen.cache;

public final class ResIds {

    /**
     * Index constants here are positions, not ids. For example, CoordinatorLayout_keylines = 0
     * names the first element of the CoordinatorLayout array, 0x7f010148, which equals
     * Attr.keylines. Reordering an array without renumbering its indexes would point every name at
     * the wrong attribute.
     */
    public static final class Styleable {
        /**
         * Index 0 of CoordinatorLayout_Layout selects 0x010100b3, an id with no matching field in
         * Attr.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        /**
         * Index 2 selects 0x7f01014b, the same value as Attr.layout_anchor.
         */
        public static final int CoordinatorLayout_Layout_layout_anchor = 2;
        /**
         * Index 4 selects 0x7f01014d, the same value as Attr.layout_anchorGravity.
         */
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 4;
        /**
         * Index 1 selects 0x7f01014a, the same value as Attr.layout_behavior; the constants are
         * declared alphabetically, not in index order.
         */
        public static final int CoordinatorLayout_Layout_layout_behavior = 1;
        /**
         * Index 6, the last slot of the seven-entry array, selects 0x7f01014f, the same value as
         * Attr.layout_dodgeInsetEdges.
         */
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 6;
        /**
         * Index 5 selects 0x7f01014e, the same value as Attr.layout_insetEdge.
         */
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        /**
         * Index 3 selects 0x7f01014c, the same value as Attr.layout_keyline.
         */
        public static final int CoordinatorLayout_Layout_layout_keyline = 3;
        public static final int CoordinatorLayout_keylines = 0;
        /**
         * Index 1 of CoordinatorLayout selects 0x7f010149, the same value as
         * Attr.statusBarBackground.
         */
        public static final int CoordinatorLayout_statusBarBackground = 1;
        /**
         * Indexes 0 to 2 of FontFamilyFont hold 0x01010532, 0x01010533 and 0x0101053f, none of
         * which has a field in Attr; android_fontWeight is 1 and android_fontStyle is 2, so the
         * alphabetical order of the names does not match the array order.
         */
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        /**
         * Index 4 selects 0x7f010189, the same value as Attr.font.
         */
        public static final int FontFamilyFont_font = 4;
        /**
         * Index 3 selects 0x7f010188, the same value as Attr.fontStyle.
         */
        public static final int FontFamilyFont_fontStyle = 3;
        /**
         * Index 5 selects 0x7f01018a, the same value as Attr.fontWeight.
         */
        public static final int FontFamilyFont_fontWeight = 5;
        /**
         * FontFamily indexes follow the Attr ids in ascending order: authority 0 selects
         * 0x7f010182, package 1 selects 0x7f010183, query 2 selects 0x7f010184 and certs 3 selects
         * 0x7f010185.
         */
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 3;
        /**
         * Fetch strategy 4 selects 0x7f010186 and fetch timeout 5 selects 0x7f010187, matching the
         * Attr fields of the same names.
         */
        public static final int FontFamily_fontProviderFetchStrategy = 4;
        public static final int FontFamily_fontProviderFetchTimeout = 5;
        public static final int FontFamily_fontProviderPackage = 1;
        public static final int FontFamily_fontProviderQuery = 2;
        /**
         * Two entries, so the only valid indexes are 0 and 1, and both entries equal Attr fields.
         */
        public static final int[] CoordinatorLayout = { 0x7f010148, 0x7f010149 };
        /**
         * Seven entries in ascending numeric order, indexed 0 to 6 by the
         * CoordinatorLayout_Layout_* constants above.
         */
        public static final int[] CoordinatorLayout_Layout = { 0x010100b3, 0x7f01014a, 0x7f01014b, 0x7f01014c,
                0x7f01014d, 0x7f01014e, 0x7f01014f };
        /**
         * Six consecutive ids, 0x7f010182 through 0x7f010187, matching the six fontProvider*
         * fields in Attr.
         */
        public static final int[] FontFamily = { 0x7f010182, 0x7f010183, 0x7f010184, 0x7f010185, 0x7f010186,
                0x7f010187 };
        /**
         * Six entries in ascending order: three ids without an Attr field, then the values of
         * Attr.fontStyle, Attr.font and Attr.fontWeight.
         */
        public static final int[] FontFamilyFont = { 0x01010532, 0x01010533, 0x0101053f, 0x7f010188, 0x7f010189,
                0x7f01018a };
    }

    /**
     * Inside ResIds, a bare String refers to this nested class rather than java.lang.String, so
     * any text type used in this class body must be written fully qualified.
     */
    public static final class String {
        public static final int status_bar_notification_info_overflow = 0x7f090012;
    }
    /**
     * Likewise, a bare Integer inside ResIds means this nested class, not java.lang.Integer.
     */
    public static final class Integer {
        public static final int status_bar_notification_info_maxnum = 0x7f0d0009;
    }
    /**
     * The values are not contiguous, so callers must use each named field and cannot derive one id
     * from another by arithmetic.
     */
    public static final class Layout {
        public static final int notification_action = 0x7f040153;

        public static final int notification_action_tombstone = 0x7f040154;

        public static final int notification_template_custom_big = 0x7f04015b;

        public static final int notification_template_icon_group = 0x7f04015c;

        public static final int notification_template_part_chronometer = 0x7f040160;

        public static final int notification_template_part_time = 0x7f040161;
    }

    /**
     * These are compile-time constants, so they can serve as case labels in a switch statement.
     */
    public static final class Id {
        public static final int action_container = 0x7f1004b4;

        public static final int action_divider = 0x7f1004bb;

        public static final int action_image = 0x7f1004b5;

        public static final int action_text = 0x7f1004b6;

        public static final int actions = 0x7f1004c2;

        public static final int async = 0x7f100072;

        public static final int blocking = 0x7f100073;

        public static final int bottom = 0x7f10005d;

        public static final int chronometer = 0x7f1004bf;

        public static final int end = 0x7f100063;

        public static final int forever = 0x7f100074;

        public static final int icon = 0x7f10009b;

        public static final int icon_group = 0x7f1004c3;

        public static final int info = 0x7f10034c;

        public static final int italic = 0x7f100075;

        public static final int left = 0x7f100067;

        public static final int line1 = 0x7f100016;

        public static final int line3 = 0x7f100017;

        public static final int none = 0x7f10003e;

        public static final int normal = 0x7f100045;

        public static final int notification_background = 0x7f1004c0;

        public static final int notification_main_column = 0x7f1004bd;

        public static final int notification_main_column_container = 0x7f1004bc;

        public static final int right = 0x7f100068;

        public static final int right_icon = 0x7f1004c1;

        public static final int right_side = 0x7f1004be;

        public static final int start = 0x7f100069;

        public static final int tag_transition_group = 0x7f100028;

        public static final int text = 0x7f100029;

        public static final int text2 = 0x7f10002a;

        public static final int time = 0x7f100342;

        public static final int title = 0x7f10002e;

        public static final int top = 0x7f10006a;
    }
    /**
     * Twelve drawable ids; two of them sit apart from the otherwise consecutive run, so none may
     * be computed from a neighbour.
     */
    public static final class Drawable {
        public static final int notification_action_background = 0x7f02025a;

        public static final int notification_bg = 0x7f02025b;

        public static final int notification_bg_low = 0x7f02025c;

        public static final int notification_bg_low_normal = 0x7f02025d;

        public static final int notification_bg_low_pressed = 0x7f02025e;

        public static final int notification_bg_normal = 0x7f02025f;

        public static final int notification_bg_normal_pressed = 0x7f020260;

        public static final int notification_icon_background = 0x7f020261;

        public static final int notification_template_icon_bg = 0x7f0202eb;

        public static final int notification_template_icon_low_bg = 0x7f0202ec;

        public static final int notification_tile_bg = 0x7f020262;

        public static final int notify_panel_notification_icon_bg = 0x7f020263;
    }

    public static final class Color {
        public static final int notification_action_color_filter = 0x7f0e0000;

        public static final int notification_icon_bg_color = 0x7f0e010b;

        public static final int ripple_material_light = 0x7f0e012a;

        public static final int secondary_text_default_material_light = 0x7f0e0133;
    }
    public static final class Dimen {
        public static final int compat_button_inset_horizontal_material = 0x7f0a007d;

        public static final int compat_button_inset_vertical_material = 0x7f0a007e;

        public static final int compat_button_padding_horizontal_material = 0x7f0a007f;

        public static final int compat_button_padding_vertical_material = 0x7f0a0080;

        public static final int compat_control_corner_material = 0x7f0a0081;

        public static final int notification_action_icon_size = 0x7f0a00fe;

        public static final int notification_action_text_size = 0x7f0a00ff;

        public static final int notification_big_circle_margin = 0x7f0a0100;

        public static final int notification_content_margin_start = 0x7f0a001c;

        public static final int notification_large_icon_height = 0x7f0a0101;

        public static final int notification_large_icon_width = 0x7f0a0102;

        public static final int notification_main_column_padding_top = 0x7f0a001d;

        public static final int notification_media_narrow_margin = 0x7f0a001e;

        public static final int notification_right_icon_size = 0x7f0a0103;

        public static final int notification_right_side_padding_top = 0x7f0a001a;

        public static final int notification_small_icon_background_padding = 0x7f0a0104;

        public static final int notification_small_icon_size_as_large = 0x7f0a0105;

        public static final int notification_subtext_size = 0x7f0a0106;

        public static final int notification_top_pad = 0x7f0a0107;

        public static final int notification_top_pad_large_text = 0x7f0a0108;
    }
    public static final class Style {
        public static final int TextAppearance_Compat_Notification = 0x7f0b0078;

        public static final int TextAppearance_Compat_Notification_Info = 0x7f0b0079;

        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0b0161;

        public static final int TextAppearance_Compat_Notification_Time = 0x7f0b007c;

        public static final int TextAppearance_Compat_Notification_Title = 0x7f0b007e;

        public static final int Widget_Compat_NotificationActionContainer = 0x7f0b0080;

        public static final int Widget_Compat_NotificationActionText = 0x7f0b0081;

        public static final int Widget_Support_CoordinatorLayout = 0x7f0b01eb;
    }
    public static final class Bool {
        public static final int abc_action_bar_embed_tabs = 0x7f0c0000;
    }
    /**
     * These are the values held in the Styleable arrays; changing one here without changing the
     * matching array entry breaks the equality that the index constants rely on.
     */
    public static final class Attr {
        public static final int coordinatorLayoutStyle = 0x7f01000a;
        public static final int font = 0x7f010189;
        public static final int fontProviderAuthority = 0x7f010182;
        public static final int fontProviderCerts = 0x7f010185;
        public static final int fontProviderFetchStrategy = 0x7f010186;
        public static final int fontProviderFetchTimeout = 0x7f010187;
        public static final int fontProviderPackage = 0x7f010183;
        public static final int fontProviderQuery = 0x7f010184;
        public static final int fontStyle = 0x7f010188;
        public static final int fontWeight = 0x7f01018a;
        public static final int keylines = 0x7f010148;
        public static final int layout_anchor = 0x7f01014b;
        public static final int layout_anchorGravity = 0x7f01014d;
        public static final int layout_behavior = 0x7f01014a;
        public static final int layout_dodgeInsetEdges = 0x7f01014f;
        public static final int layout_insetEdge = 0x7f01014e;
        public static final int layout_keyline = 0x7f01014c;
        public static final int statusBarBackground = 0x7f010149;
    }
}
