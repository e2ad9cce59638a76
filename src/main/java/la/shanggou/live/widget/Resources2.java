/*
 * Holds int resource identifiers grouped by resource kind into nested holder classes, and
 * Styleable attribute-id arrays paired with index constants that name positions in them. The
 * holders have no methods and no mutable state; callers read the fields directly. The Styleable
 * arrays are built from Attr constants and android.R.attr entries. Each index constant equals its
 * attribute's position in the array whose name prefixes it, and every array and index set shown is
 * consistent in that way.
 */
package la.shanggou.live.widget;

/**
 * Outer holder, used only as a namespace. Every int field below is a compile-time constant, so
 * javac copies its value into any class that reads it. Changing a value here has no effect on a
 * caller until that caller is recompiled too. The same property is what lets these fields serve as
 * switch case labels.
 */
public final class Resources2 {

    /**
     * Holds an animator resource id. Anim below is a separate holder for another resource kind, so
     * an id from one should not be passed where the other kind is expected.
     */
    public static final class Animator2 {
        public static final int scale_with_alpha = 2131099649;
    }

    /**
     * Anim ids are kept apart from Animator2 ids. A name may exist in two holders with different
     * values, as icon, title, append and info do in both Attr and Id.
     */
    public static final class Anim {
        public static final int zoom_in_switch = 2131034157;
        public static final int zoom_out_switch = 2131034158;
    }

    /**
     * Attribute ids that the Styleable arrays reference by name. One attribute can appear in
     * several arrays at a different position in each, so its index always comes from the
     * array-specific constant and never from its place in this list.
     */
    public static final class Attr {
        /**
         * animTime has the lowest value of the CircleProgressBar attributes, which is why it sits
         * first in that array at index 0.
         */
        public static final int animTime = 2130771968;
        public static final int animalChildLayout = 2130772417;
        public static final int antiAlias = 2130771969;

        /**
         * These three values are consecutive and fill CustomItemView indices 2 to 4, right after
         * title and icon.
         */
        public static final int append = 2130772307;
        public static final int appendTextColor = 2130772308;
        public static final int appendTextSize = 2130772309;

        /**
         * The fields are declared out of value order: padding_top is the lowest and color the
         * highest. The BadgeView array follows value order, so padding_top is index 0 and
         * badge_color index 4, not declaration order.
         */
        public static final int badge_color = 2130772228;
        public static final int badge_content = 2130772226;
        public static final int badge_none_show = 2130772227;
        public static final int badge_padding_right = 2130772225;
        public static final int badge_padding_top = 2130772224;

        /**
         * bgArcColor sits among the other arc values, but bgArcWidth is much larger. That is why
         * bgArcWidth is the last CircleProgressBar entry at index 10 rather than next to arcWidth.
         */
        public static final int bgArcColor = 2130771975;
        public static final int bgArcWidth = 2130772273;

        /**
         * The nine ci_ values are consecutive from ci_width upward, and CircleIndicator lists them
         * in exactly that order, so index 0 is ci_width and index 8 is ci_gravity.
         */
        public static final int ci_animator = 2130772259;
        public static final int ci_animator_reverse = 2130772260;
        public static final int ci_drawable = 2130772261;
        public static final int ci_drawable_unselected = 2130772262;
        public static final int ci_gravity = 2130772264;
        public static final int ci_height = 2130772257;
        public static final int ci_margin = 2130772258;
        public static final int ci_orientation = 2130772263;
        public static final int ci_width = 2130772256;

        /**
         * These four consecutive values map to FinalCircleImageView indices 0 to 3, with
         * circle_border_width first because its value is lowest.
         */
        public static final int circle_border_color = 2130772221;
        public static final int circle_border_overlay = 2130772222;
        public static final int circle_border_width = 2130772220;
        public static final int circle_fill_color = 2130772223;
        /**
         * content is index 1 of CountDownTv, between format and suffix, matching the value order
         * 2130772304, 2130772305, 2130772306.
         */
        public static final int content = 2130772305;
        public static final int contentview_id = 2130772454;
        public static final int coordinatorLayoutStyle = 2130771978;

        /**
         * The divider and enter-icon values run visibility, enterIconVisibility, left margin,
         * right margin. CustomItemView therefore places them at 7, 8, 9 and 10, not in the
         * declaration order shown here.
         */
        public static final int dividerLeftMargin = 2130772314;
        public static final int dividerRightMargin = 2130772315;
        public static final int dividerVisibility = 2130772312;
        public static final int emptyColor = 2130772332;
        public static final int enterIconVisibility = 2130772313;
        /**
         * The app-level font, fontStyle and fontWeight are separate ids from the android.R.attr
         * attributes of the same names. FontFamilyFont carries both sets, and the fontProvider
         * values feed FontFamily.
         */
        public static final int font = 2130772361;
        public static final int fontProviderAuthority = 2130772354;
        public static final int fontProviderCerts = 2130772357;
        public static final int fontProviderFetchStrategy = 2130772358;
        public static final int fontProviderFetchTimeout = 2130772359;
        public static final int fontProviderPackage = 2130772355;
        public static final int fontProviderQuery = 2130772356;
        public static final int fontStyle = 2130772360;
        public static final int fontWeight = 2130772362;
        public static final int format = 2130772304;
        public static final int headview_id = 2130772453;
        /**
         * Attr.icon and Id.icon share a name but hold different values. Each belongs to its own
         * resource kind and cannot be swapped for the other.
         */
        public static final int icon = 2130772050;
        public static final int info = 2130772310;
        public static final int infoTextColor = 2130772311;
        /**
         * keylines and statusBarBackground are read through CoordinatorLayout, while the layout_
         * attributes below are read through CoordinatorLayout_Layout at indices 1 to 6 after the
         * platform layout_gravity.
         */
        public static final int keylines = 2130772296;
        public static final int layout_anchor = 2130772299;
        public static final int layout_anchorGravity = 2130772301;
        public static final int layout_behavior = 2130772298;
        public static final int layout_dodgeInsetEdges = 2130772303;
        public static final int layout_insetEdge = 2130772302;
        public static final int layout_keyline = 2130772300;
        /**
         * layout_srlBackgroundColor is the largest value in Attr, and layout_srlSpinnerStyle is
         * far smaller. So SmartRefreshLayout_Layout lists spinner style at 0 and background color
         * at 1.
         */
        public static final int layout_srlBackgroundColor = 2130772551;
        public static final int layout_srlSpinnerStyle = 2130772026;

        /**
         * These arc and range attributes, together with animTime, antiAlias, gradient and bgArc*,
         * make up the eleven entries of CircleProgressBar.
         */
        public static final int arcColors = 2130771973;
        public static final int arcWidth = 2130771974;
        public static final int maxValue = 2130772027;
        public static final int startAngle = 2130772041;
        public static final int sweepAngle = 2130772042;
        public static final int value = 2130772044;

        /**
         * arcColor1 to arcColor3 do not appear in any Styleable array in this class, so they have
         * no index constant here.
         */
        public static final int arcColor1 = 2130771970;
        public static final int arcColor2 = 2130771971;
        public static final int arcColor3 = 2130771972;
        public static final int gradient = 2130771980;

        /**
         * Value order is horizontalSpacing, verticalSpacing, numColumns, numRows. GridLayoutAttrs
         * follows it, which puts numColumns at 2 and numRows at 3.
         */
        public static final int horizontalSpacing = 2130772371;
        public static final int numColumns = 2130772373;
        public static final int numRows = 2130772374;
        public static final int verticalSpacing = 2130772372;

        /**
         * These are app-level padding attributes, not the platform ones. Their values run Left,
         * Top, Right, Bottom, giving CustomItemView indices 11, 12, 13 and 14.
         */
        public static final int paddingBottom = 2130772319;
        public static final int paddingLeft = 2130772316;
        public static final int paddingRight = 2130772318;
        public static final int paddingTop = 2130772317;
        /**
         * Attr.progress is a different id from android.R.attr.progress. DollProgressBar holds
         * both, the platform one at index 2 and this one at index 9, so a read must pick the
         * intended index.
         */
        public static final int progress = 2130772335;
        public static final int progressBorderColor = 2130772334;
        public static final int progressColor = 2130772333;

        /**
         * The pzv_ values are not in declaration order: sensitive is lowest, then isZoomEnable,
         * isParallax and zoomTime. PullZoomView indices 3 to 6 follow that value order after the
         * three view-id attributes.
         */
        public static final int pzv_isParallax = 2130772458;
        public static final int pzv_isZoomEnable = 2130772457;
        public static final int pzv_sensitive = 2130772456;
        public static final int pzv_zoomTime = 2130772459;
        /**
         * The rb_ values run color, strokeWidth, radius, duration, rippleAmount, scale, repeat,
         * type, which gives RippleBackground indices 0 to 7.
         */
        public static final int rb_color = 2130772480;
        public static final int rb_duration = 2130772483;
        public static final int rb_radius = 2130772482;
        public static final int rb_repeat = 2130772486;
        public static final int rb_rippleAmount = 2130772484;
        public static final int rb_scale = 2130772485;
        public static final int rb_strokeWidth = 2130772481;
        public static final int rb_type = 2130772487;
        /**
         * The shimmer_ values run auto_start, animation_duration, angle, color, so ShimmerLayout
         * uses indices 0 to 3 in that order.
         */
        public static final int shimmer_angle = 2130772528;
        public static final int shimmer_animation_duration = 2130772527;
        public static final int shimmer_auto_start = 2130772526;
        public static final int shimmer_color = 2130772529;
        /**
         * srlAccentColor is shared by five arrays: BallPulseFooter, BezierRadarHeader,
         * ClassicsFooter, ClassicsHeader and SmartRefreshLayout. Being the lowest srl value in
         * each, it is index 0 in all of them.
         */
        public static final int srlAccentColor = 2130772028;

        /**
         * Some srl attributes have low values near srlAccentColor and others sit in a high
         * contiguous block from srlReboundDuration to srlFixedFooterViewId. The low ones come
         * first in any array that mixes the two groups.
         */
        public static final int srlClassicsSpinnerStyle = 2130772029;
        public static final int srlDisableContentWhenLoading = 2130772548;
        public static final int srlDisableContentWhenRefresh = 2130772547;
        public static final int srlDragRate = 2130772533;
        public static final int srlDrawableArrow = 2130772030;
        public static final int srlDrawableArrowSize = 2130772031;
        public static final int srlDrawableMarginRight = 2130772032;
        public static final int srlDrawableProgress = 2130772033;
        public static final int srlDrawableProgressSize = 2130772034;
        public static final int srlDrawableSize = 2130772035;
        public static final int srlEnableAutoLoadmore = 2130772541;
        public static final int srlEnableFooterTranslationContent = 2130772539;
        public static final int srlEnableHeaderTranslationContent = 2130772538;
        public static final int srlEnableHorizontalDrag = 2130772036;
        /**
         * srlEnableLastTime has a larger value than the other ClassicsHeader attributes except
         * none. That makes it the final ClassicsHeader entry at index 13.
         */
        public static final int srlEnableLastTime = 2130772275;
        public static final int srlEnableLoadmore = 2130772537;
        public static final int srlEnableLoadmoreWhenContentNotFull = 2130772546;
        public static final int srlEnableNestedScrolling = 2130772544;
        public static final int srlEnableOverScrollBounce = 2130772542;
        public static final int srlEnablePreviewInEditMode = 2130772540;
        public static final int srlEnablePureScrollMode = 2130772543;
        public static final int srlEnableRefresh = 2130772536;
        public static final int srlEnableScrollContentWhenLoaded = 2130772545;
        public static final int srlFinishDuration = 2130772037;
        public static final int srlFixedFooterViewId = 2130772550;
        public static final int srlFixedHeaderViewId = 2130772549;
        public static final int srlFooterHeight = 2130772532;
        public static final int srlFooterMaxDragRate = 2130772535;

        public static final int srlHeaderHeight = 2130772531;
        public static final int srlHeaderMaxDragRate = 2130772534;
        /**
         * srlPrimaryColor has a different index in each array that lists it: 2 in BallPulseFooter
         * and BezierRadarHeader, 9 in ClassicsFooter and ClassicsHeader, and 1 in
         * SmartRefreshLayout.
         */
        public static final int srlPrimaryColor = 2130772038;
        public static final int srlReboundDuration = 2130772530;
        public static final int srlTextSizeTime = 2130772039;
        public static final int srlTextSizeTitle = 2130772040;
        public static final int srlTextTimeMarginTop = 2130772274;
        public static final int statusBarBackground = 2130772297;
        /**
         * strokeColor and strokeWidth are shared by DollProgressBar, at indices 5 and 4, and
         * StrokeTextView, at indices 1 and 0.
         */
        public static final int strokeColor = 2130772331;
        public static final int strokeWidth = 2130772330;
        public static final int suffix = 2130772306;
        /**
         * title has the lowest value among the CustomItemView attributes, so it is index 0 there
         * even though it is declared near the end of Attr.
         */
        public static final int title = 2130772043;
        /**
         * Value order is color, amplitude, speed, startPeriod, start, fillTop, fillBottom,
         * fillType, type. RadarWaveView indices 0 to 8 follow it exactly.
         */
        public static final int waveAmplitude = 2130772461;
        public static final int waveColor = 2130772460;
        public static final int waveFillBottom = 2130772466;
        public static final int waveFillTop = 2130772465;
        public static final int waveFillType = 2130772467;
        public static final int waveSpeed = 2130772462;
        public static final int waveStart = 2130772464;
        public static final int waveStartPeriod = 2130772463;
        public static final int waveType = 2130772468;
        /**
         * zoomview_id directly follows headview_id and contentview_id in value, giving
         * PullZoomView indices 0, 1 and 2 for head, content and zoom.
         */
        public static final int zoomview_id = 2130772455;
    }

    /**
     * Inside Resources2 the simple name Boolean resolves to this nested class, not
     * java.lang.Boolean. Code added anywhere in Resources2 that needs the boxed type must write
     * java.lang.Boolean.
     */
    public static final class Boolean {
        public static final int abc_action_bar_embed_tabs = 2131492864;
    }

    /**
     * Color ids only; the hex-like suffixes in names are part of the names and are not the values
     * these fields hold.
     */
    public static final class Color2 {
        public static final int color_325ab2 = 2131623997;
        public static final int color_eaeaea = 2131624037;
        public static final int colorAccent = 2131623985;
        public static final int colorPrimary = 2131623989;
        public static final int colorText_4c4c4c = 2131623993;
        public static final int notification_action_color_filter = 2131623936;
        public static final int notification_icon_bg_color = 2131624203;
        public static final int profile_item_append = 2131624227;
        public static final int ripple_material_light = 2131624234;
        public static final int secondary_text_default_material_light = 2131624243;
        public static final int transparent = 2131624286;
        public static final int colorText_878787 = 2131623996;
    }

    /**
     * Dimension ids. The values are not in declaration order, so they cannot be stepped through by
     * adding to the first one.
     */
    public static final class Dimension {

        public static final int compat_button_inset_horizontal_material = 2131361917;
        public static final int compat_button_inset_vertical_material = 2131361918;
        public static final int compat_button_padding_horizontal_material = 2131361919;
        public static final int compat_button_padding_vertical_material = 2131361920;
        public static final int compat_control_corner_material = 2131361921;
        public static final int height_mine_item = 2131361994;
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

    /**
     * Drawable ids. The values are not contiguous in declaration order, for example white_radius
     * and the template entries, so no arithmetic over them is meaningful.
     */
    public static final class Drawable2 {
        public static final int animation_list_bubble = 2130837588;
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
        public static final int white_radius = 2130838250;
    }

    /**
     * View ids. Several names, such as append, icon, info and title, also exist in Attr with
     * different values. Use the holder that matches the call, an id lookup or an attribute read.
     */
    public static final class Id {
        public static final int FixedBehind = 2131755071;
        public static final int FixedFront = 2131755072;
        public static final int MatchLayout = 2131755073;
        public static final int Scale = 2131755074;
        public static final int Translate = 2131755075;
        public static final int action_container = 2131756212;
        public static final int action_divider = 2131756219;

        public static final int action_image = 2131756213;
        public static final int action_text = 2131756214;
        public static final int actions = 2131756226;
        public static final int append = 2131755927;
        /**
         * async, blocking and forever are consecutive values, as are FixedBehind through
         * Translate. Nothing here depends on that adjacency.
         */
        public static final int async = 2131755122;
        public static final int blocking = 2131755123;
        public static final int bottom = 2131755101;
        public static final int bottom_divider = 2131755929;
        public static final int chronometer = 2131756223;
        public static final int cos = 2131755148;

        public static final int dataBinding = 2131755019;
        public static final int end = 2131755107;
        public static final int enter = 2131755928;
        public static final int fillRipple = 2131755150;
        public static final int forever = 2131755124;
        public static final int fl_item_root = 2131755926;
        public static final int gone = 2131755119;
        public static final int horizontal = 2131755099;
        public static final int icon = 2131755163;
        public static final int icon_group = 2131756227;
        public static final int info = 2131755852;

        public static final int italic = 2131755125;
        public static final int iv_avatar = 2131756294;

        public static final int iv_level = 2131755518;

        public static final int iv_progress = 2131755943;
        public static final int left = 2131755111;

        public static final int line1 = 2131755030;
        public static final int line3 = 2131755031;
        public static final int none = 2131755070;
        public static final int normal = 2131755077;
        public static final int notification_background = 2131756224;

        public static final int notification_main_column = 2131756221;

        public static final int notification_main_column_container = 2131756220;
        public static final int onAttachStateChangeListener = 2131755032;
        public static final int onDateChanged = 2131755033;
        public static final int right = 2131755112;
        public static final int right_icon = 2131756225;
        public static final int right_side = 2131756222;
        public static final int sin = 2131755149;
        public static final int start = 2131755113;
        public static final int strokeRipple = 2131755151;
        public static final int tag_transition_group = 2131755048;
        public static final int text = 2131755049;
        public static final int text2 = 2131755050;
        public static final int textWatcher = 2131755051;
        public static final int time = 2131755842;
        public static final int title = 2131755054;
        public static final int top = 2131755114;
        public static final int vertical = 2131755100;
        public static final int visible = 2131755120;
    }

    /**
     * Inside Resources2 the simple name Integer resolves to this nested class, so any code added
     * here that needs java.lang.Integer must qualify it fully.
     */
    public static final class Integer {
        public static final int status_bar_notification_info_maxnum = 2131558409;
    }

    /**
     * Layout ids for inflation. view_avatar sits apart from the notification group in value, so
     * the list is not contiguous.
     */
    public static final class Layout {
        public static final int layout_custom_item = 2130968807;
        public static final int layout_volume_progress = 2130968815;

        public static final int view_avatar = 2130968957;

        public static final int notification_action = 2130968915;
        public static final int notification_action_tombstone = 2130968916;
        public static final int notification_template_custom_big = 2130968923;
        public static final int notification_template_icon_group = 2130968924;
        public static final int notification_template_part_chronometer = 2130968928;
        public static final int notification_template_part_time = 2130968929;
    }

    /**
     * Mipmap ids. The two numbered series below have consecutive values even though their name
     * suffixes do not step evenly.
     */
    public static final class Mipmap {
        public static final int ic_enter = 2130903162;
        public static final int ic_profile_female = 2130903225;
        public static final int ic_profile_male = 2130903227;
        /**
         * Fifty entries whose suffix climbs by 2 from 00000 to 00098 while the value climbs by 1.
         * lizi_00010 is therefore the sixth entry, five above lizi_00000, not ten above it.
         */
        public static final int lizi_00000 = 2130903312;
        public static final int lizi_00002 = 2130903313;
        public static final int lizi_00004 = 2130903314;
        public static final int lizi_00006 = 2130903315;
        public static final int lizi_00008 = 2130903316;
        public static final int lizi_00010 = 2130903317;
        public static final int lizi_00012 = 2130903318;
        public static final int lizi_00014 = 2130903319;
        public static final int lizi_00016 = 2130903320;
        public static final int lizi_00018 = 2130903321;
        public static final int lizi_00020 = 2130903322;
        public static final int lizi_00022 = 2130903323;
        public static final int lizi_00024 = 2130903324;
        public static final int lizi_00026 = 2130903325;
        public static final int lizi_00028 = 2130903326;
        public static final int lizi_00030 = 2130903327;
        public static final int lizi_00032 = 2130903328;
        public static final int lizi_00034 = 2130903329;
        public static final int lizi_00036 = 2130903330;
        public static final int lizi_00038 = 2130903331;
        public static final int lizi_00040 = 2130903332;
        public static final int lizi_00042 = 2130903333;
        public static final int lizi_00044 = 2130903334;
        public static final int lizi_00046 = 2130903335;
        public static final int lizi_00048 = 2130903336;
        public static final int lizi_00050 = 2130903337;
        public static final int lizi_00052 = 2130903338;
        public static final int lizi_00054 = 2130903339;
        public static final int lizi_00056 = 2130903340;
        public static final int lizi_00058 = 2130903341;
        public static final int lizi_00060 = 2130903342;
        public static final int lizi_00062 = 2130903343;
        public static final int lizi_00064 = 2130903344;
        public static final int lizi_00066 = 2130903345;
        public static final int lizi_00068 = 2130903346;
        public static final int lizi_00070 = 2130903347;
        public static final int lizi_00072 = 2130903348;
        public static final int lizi_00074 = 2130903349;
        public static final int lizi_00076 = 2130903350;
        public static final int lizi_00078 = 2130903351;
        public static final int lizi_00080 = 2130903352;
        public static final int lizi_00082 = 2130903353;
        public static final int lizi_00084 = 2130903354;
        public static final int lizi_00086 = 2130903355;
        public static final int lizi_00088 = 2130903356;
        public static final int lizi_00090 = 2130903357;
        public static final int lizi_00092 = 2130903358;
        public static final int lizi_00094 = 2130903359;
        public static final int lizi_00096 = 2130903360;
        public static final int lizi_00098 = 2130903361;
        public static final int mine_rightbottom_red_packet = 2130903504;
        public static final int pic_portrait = 2130903378;
        /**
         * Sixty-four entries with consecutive values but uneven suffix steps: by 1 up to 00024, by
         * 2 to 00032, by 4 to 00048, then by 2 to 00110. refresh_00036 is therefore 29 above
         * refresh_00000, so a suffix cannot be used as an offset.
         */
        public static final int refresh_00000 = 2130903387;
        public static final int refresh_00001 = 2130903388;
        public static final int refresh_00002 = 2130903389;
        public static final int refresh_00003 = 2130903390;
        public static final int refresh_00004 = 2130903391;
        public static final int refresh_00005 = 2130903392;
        public static final int refresh_00006 = 2130903393;
        public static final int refresh_00007 = 2130903394;
        public static final int refresh_00008 = 2130903395;
        public static final int refresh_00009 = 2130903396;
        public static final int refresh_00010 = 2130903397;
        public static final int refresh_00011 = 2130903398;
        public static final int refresh_00012 = 2130903399;
        public static final int refresh_00013 = 2130903400;
        public static final int refresh_00014 = 2130903401;
        public static final int refresh_00015 = 2130903402;
        public static final int refresh_00016 = 2130903403;
        public static final int refresh_00017 = 2130903404;
        public static final int refresh_00018 = 2130903405;
        public static final int refresh_00019 = 2130903406;
        public static final int refresh_00020 = 2130903407;
        public static final int refresh_00021 = 2130903408;
        public static final int refresh_00022 = 2130903409;
        public static final int refresh_00023 = 2130903410;
        public static final int refresh_00024 = 2130903411;
        public static final int refresh_00026 = 2130903412;
        public static final int refresh_00028 = 2130903413;
        public static final int refresh_00030 = 2130903414;
        public static final int refresh_00032 = 2130903415;
        public static final int refresh_00036 = 2130903416;
        public static final int refresh_00040 = 2130903417;
        public static final int refresh_00044 = 2130903418;
        public static final int refresh_00048 = 2130903419;
        public static final int refresh_00050 = 2130903420;
        public static final int refresh_00052 = 2130903421;
        public static final int refresh_00054 = 2130903422;
        public static final int refresh_00056 = 2130903423;
        public static final int refresh_00058 = 2130903424;
        public static final int refresh_00060 = 2130903425;
        public static final int refresh_00062 = 2130903426;
        public static final int refresh_00064 = 2130903427;
        public static final int refresh_00066 = 2130903428;
        public static final int refresh_00068 = 2130903429;
        public static final int refresh_00070 = 2130903430;
        public static final int refresh_00072 = 2130903431;
        public static final int refresh_00074 = 2130903432;
        public static final int refresh_00076 = 2130903433;
        public static final int refresh_00078 = 2130903434;
        public static final int refresh_00080 = 2130903435;
        public static final int refresh_00082 = 2130903436;
        public static final int refresh_00084 = 2130903437;
        public static final int refresh_00086 = 2130903438;
        public static final int refresh_00088 = 2130903439;
        public static final int refresh_00090 = 2130903440;
        public static final int refresh_00092 = 2130903441;
        public static final int refresh_00094 = 2130903442;
        public static final int refresh_00096 = 2130903443;
        public static final int refresh_00098 = 2130903444;
        public static final int refresh_00100 = 2130903445;
        public static final int refresh_00102 = 2130903446;
        public static final int refresh_00104 = 2130903447;
        public static final int refresh_00106 = 2130903448;
        public static final int refresh_00108 = 2130903449;
        public static final int refresh_00110 = 2130903450;
    }

    /**
     * Inside Resources2 the simple name String resolves to this nested class, not
     * java.lang.String. Any field or method added inside Resources2 that needs text must write
     * java.lang.String.
     */
    public static final class String {
        public static final int app_name = 2131296397;
        public static final int status_bar_notification_info_overflow = 2131296274;
    }

    /**
     * Style ids. The values are not in declaration order, for example
     * Widget_Support_CoordinatorLayout is the largest, so they are only usable by name.
     */
    public static final class Style {
        public static final int LightGrayThinLinePerson = 2131427592;
        public static final int TextAppearance_Compat_Notification = 2131427448;
        public static final int TextAppearance_Compat_Notification_Info = 2131427449;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131427681;
        public static final int TextAppearance_Compat_Notification_Time = 2131427452;
        public static final int TextAppearance_Compat_Notification_Title = 2131427454;
        public static final int Widget_Compat_NotificationActionContainer = 2131427456;
        public static final int Widget_Compat_NotificationActionText = 2131427457;
        public static final int Widget_Support_CoordinatorLayout = 2131427819;
    }

    /**
     * Each int array is a list of attribute ids of the kind that Context.obtainStyledAttributes
     * accepts. The returned TypedArray is indexed in the array's own order, which is what the
     * matching index constants give. Platform entries come first, and app entries follow in
     * ascending id order. Adding an attribute means inserting it at its value position and
     * renumbering every later index constant. The arrays are shared, writable objects, so changing
     * an element affects every reader.
     */
    public static final class Styleable {
        /**
         * Only the platform progress attribute is read here. Attr.progress is not part of this
         * array, so it has no ArcProgress index.
         */
        public static final int[] ArcProgress = new int[]{
                android.R.attr.progress,
        };
        public static final int ArcProgress_android_progress = 0;

        /**
         * Ordered by attribute value, not by the Attr declaration order. badge_padding_top is
         * index 0 because its value is lowest.
         */
        public static final int[] BadgeView = new int[]{
                Attr.badge_padding_top,
                Attr.badge_padding_right,
                Attr.badge_content,
                Attr.badge_none_show,
                Attr.badge_color
        };

        /**
         * The index constants are listed alphabetically, so their numbers jump around. Check the
         * array above, not this list, to see positions.
         */
        public static final int BadgeView_badge_color = 4;
        public static final int BadgeView_badge_content = 2;
        public static final int BadgeView_badge_none_show = 3;
        public static final int BadgeView_badge_padding_right = 1;
        public static final int BadgeView_badge_padding_top = 0;

        /**
         * Three entries, with srlClassicsSpinnerStyle between accent and primary because its value
         * lies between theirs.
         */
        public static final int[] BallPulseFooter = new int[]{
                Attr.srlAccentColor,
                Attr.srlClassicsSpinnerStyle,
                Attr.srlPrimaryColor
        };
        public static final int BallPulseFooter_srlAccentColor = 0;
        public static final int BallPulseFooter_srlClassicsSpinnerStyle = 1;
        public static final int BallPulseFooter_srlPrimaryColor = 2;

        /**
         * Same shape as BallPulseFooter, with srlEnableHorizontalDrag in the middle slot instead
         * of the spinner style.
         */
        public static final int[] BezierRadarHeader = new int[]{
                Attr.srlAccentColor, Attr.srlEnableHorizontalDrag,
                Attr.srlPrimaryColor
        };
        public static final int BezierRadarHeader_srlAccentColor = 0;
        public static final int BezierRadarHeader_srlEnableHorizontalDrag = 1;
        public static final int BezierRadarHeader_srlPrimaryColor = 2;

        /**
         * The inline comments give each position, and they agree with the CircleIndicator_
         * constants below, for example ci_gravity is 8 in both.
         */
        public static final int[] CircleIndicator = new int[]{
                Attr.ci_width, // 0
                Attr.ci_height, // 1
                Attr.ci_margin, // 2
                Attr.ci_animator, // 3
                Attr.ci_animator_reverse,  // 4
                Attr.ci_drawable, // 5
                Attr.ci_drawable_unselected, // 6
                Attr.ci_orientation, // 7
                Attr.ci_gravity // 8
        };

        public static final int CircleIndicator_ci_animator = 3;
        public static final int CircleIndicator_ci_animator_reverse = 4;
        public static final int CircleIndicator_ci_drawable = 5;
        public static final int CircleIndicator_ci_drawable_unselected = 6;
        public static final int CircleIndicator_ci_gravity = 8;
        public static final int CircleIndicator_ci_height = 1;
        public static final int CircleIndicator_ci_margin = 2;
        public static final int CircleIndicator_ci_orientation = 7;
        public static final int CircleIndicator_ci_width = 0;

        /**
         * Eleven entries in value order. bgArcWidth is last because its value is larger than
         * sweepAngle and value, although it is declared beside bgArcColor in Attr.
         */
        public static final int[] CircleProgressBar = new int[]{
                Attr.animTime,
                Attr.antiAlias,
                Attr.arcColors,
                Attr.arcWidth,
                Attr.bgArcColor,
                Attr.gradient,
                Attr.maxValue,
                Attr.startAngle,
                Attr.sweepAngle,
                Attr.value,
                Attr.bgArcWidth
        };
        public static final int CircleProgressBar_animTime = 0;
        public static final int CircleProgressBar_antiAlias = 1;
        public static final int CircleProgressBar_arcColors = 2;
        public static final int CircleProgressBar_arcWidth = 3;
        public static final int CircleProgressBar_bgArcColor = 4;
        /**
         * bgArcWidth is the eleventh element, index 10. It is declared here between bgArcColor and
         * gradient only because the constants are listed alphabetically.
         */
        public static final int CircleProgressBar_bgArcWidth = 10;
        public static final int CircleProgressBar_gradient = 5;
        public static final int CircleProgressBar_maxValue = 6;
        public static final int CircleProgressBar_startAngle = 7;
        public static final int CircleProgressBar_sweepAngle = 8;
        public static final int CircleProgressBar_value = 9;

        /**
         * Eleven entries, the ClassicsHeader set without srlTextSizeTime, srlTextTimeMarginTop and
         * srlEnableLastTime. srlTextSizeTitle is therefore index 10 here.
         */
        public static final int[] ClassicsFooter = new int[]{
                Attr.srlAccentColor,
                Attr.srlClassicsSpinnerStyle,
                Attr.srlDrawableArrow,
                Attr.srlDrawableArrowSize,
                Attr.srlDrawableMarginRight,
                Attr.srlDrawableProgress,
                Attr.srlDrawableProgressSize,
                Attr.srlDrawableSize,
                Attr.srlFinishDuration,
                Attr.srlPrimaryColor,
                Attr.srlTextSizeTitle
        };
        public static final int ClassicsFooter_srlAccentColor = 0;
        public static final int ClassicsFooter_srlClassicsSpinnerStyle = 1;
        public static final int ClassicsFooter_srlDrawableArrow = 2;
        public static final int ClassicsFooter_srlDrawableArrowSize = 3;
        public static final int ClassicsFooter_srlDrawableMarginRight = 4;
        public static final int ClassicsFooter_srlDrawableProgress = 5;
        public static final int ClassicsFooter_srlDrawableProgressSize = 6;
        public static final int ClassicsFooter_srlDrawableSize = 7;
        public static final int ClassicsFooter_srlFinishDuration = 8;
        public static final int ClassicsFooter_srlPrimaryColor = 9;
        public static final int ClassicsFooter_srlTextSizeTitle = 10;

        /**
         * Fourteen entries. srlTextSizeTime sits at 10, which pushes srlTextSizeTitle to 11, one
         * past its ClassicsFooter index. The two header-only entries fill 12 and 13.
         */
        public static final int[] ClassicsHeader = new int[]{
                Attr.srlAccentColor,
                Attr.srlClassicsSpinnerStyle,
                Attr.srlDrawableArrow,
                Attr.srlDrawableArrowSize,
                Attr.srlDrawableMarginRight,
                Attr.srlDrawableProgress,
                Attr.srlDrawableProgressSize,
                Attr.srlDrawableSize,
                Attr.srlFinishDuration,
                Attr.srlPrimaryColor,
                Attr.srlTextSizeTime,
                Attr.srlTextSizeTitle,
                Attr.srlTextTimeMarginTop,
                Attr.srlEnableLastTime
        };
        public static final int ClassicsHeader_srlAccentColor = 0;
        public static final int ClassicsHeader_srlClassicsSpinnerStyle = 1;
        public static final int ClassicsHeader_srlDrawableArrow = 2;
        public static final int ClassicsHeader_srlDrawableArrowSize = 3;
        public static final int ClassicsHeader_srlDrawableMarginRight = 4;
        public static final int ClassicsHeader_srlDrawableProgress = 5;
        public static final int ClassicsHeader_srlDrawableProgressSize = 6;
        public static final int ClassicsHeader_srlDrawableSize = 7;
        public static final int ClassicsHeader_srlEnableLastTime = 13;
        public static final int ClassicsHeader_srlFinishDuration = 8;
        public static final int ClassicsHeader_srlPrimaryColor = 9;
        public static final int ClassicsHeader_srlTextSizeTime = 10;
        /**
         * Worked case: the footer index 10 for srlTextSizeTitle would read srlTextSizeTime from a
         * header TypedArray, so header code must use these ClassicsHeader_ constants.
         */
        public static final int ClassicsHeader_srlTextSizeTitle = 11;
        public static final int ClassicsHeader_srlTextTimeMarginTop = 12;

        /**
         * Two entries read from the layout itself. The per-child attributes are in
         * CoordinatorLayout_Layout below.
         */
        public static final int[] CoordinatorLayout = new int[]{
                Attr.keylines,
                Attr.statusBarBackground
        };
        /**
         * The platform layout_gravity takes index 0. The six app attributes follow in value order,
         * which puts layout_anchor at 2 and layout_anchorGravity at 4, with layout_keyline between
         * them.
         */
        public static final int[] CoordinatorLayout_Layout = new int[]{
                android.R.attr.layout_gravity,
                Attr.layout_behavior,
                Attr.layout_anchor,
                Attr.layout_keyline,
                Attr.layout_anchorGravity,
                Attr.layout_insetEdge,
                Attr.layout_dodgeInsetEdges
        };
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_anchor = 2;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 4;
        public static final int CoordinatorLayout_Layout_layout_behavior = 1;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 6;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_keyline = 3;
        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;

        /**
         * Three entries in value order: format, content, suffix.
         */
        public static final int[] CountDownTv = new int[]{
                Attr.format,
                Attr.content,
                Attr.suffix
        };
        public static final int CountDownTv_content = 1;
        public static final int CountDownTv_format = 0;
        public static final int CountDownTv_suffix = 2;

        /**
         * Fifteen entries. title and icon come first because their values are far below the rest,
         * then the consecutive block from append through paddingBottom.
         */
        public static final int[] CustomItemView = new int[]{
                Attr.title,
                Attr.icon,
                Attr.append,
                Attr.appendTextColor,
                Attr.appendTextSize,
                Attr.info,
                Attr.infoTextColor,
                Attr.dividerVisibility,
                Attr.enterIconVisibility,
                Attr.dividerLeftMargin,
                Attr.dividerRightMargin,
                Attr.paddingLeft,
                Attr.paddingTop,
                Attr.paddingRight,
                Attr.paddingBottom
        };

        public static final int CustomItemView_append = 2;
        public static final int CustomItemView_appendTextColor = 3;
        public static final int CustomItemView_appendTextSize = 4;
        public static final int CustomItemView_dividerLeftMargin = 9;
        public static final int CustomItemView_dividerRightMargin = 10;
        public static final int CustomItemView_dividerVisibility = 7;
        public static final int CustomItemView_enterIconVisibility = 8;
        public static final int CustomItemView_icon = 1;
        public static final int CustomItemView_info = 5;
        public static final int CustomItemView_infoTextColor = 6;
        /**
         * The padding indices follow value order Left, Top, Right, Bottom, giving 11, 12, 13, 14.
         * Bottom is 14, the last element.
         */
        public static final int CustomItemView_paddingBottom = 14;
        public static final int CustomItemView_paddingLeft = 11;
        public static final int CustomItemView_paddingRight = 13;
        public static final int CustomItemView_paddingTop = 12;
        public static final int CustomItemView_title = 0;

        /**
         * Four platform attributes occupy indices 0 to 3, then six app attributes in value order
         * from 4 to 9. Both the platform and the app progress entries are present, at 2 and 9.
         */
        public static final int[] DollProgressBar = new int[]{
                android.R.attr.textSize,
                android.R.attr.textColor,
                android.R.attr.progress,
                android.R.attr.text,
                Attr.strokeWidth,
                Attr.strokeColor,
                Attr.emptyColor,
                Attr.progressColor,
                Attr.progressBorderColor,
                Attr.progress
        };
        public static final int DollProgressBar_android_progress = 2;
        public static final int DollProgressBar_android_text = 3;
        public static final int DollProgressBar_android_textColor = 1;
        public static final int DollProgressBar_android_textSize = 0;
        public static final int DollProgressBar_emptyColor = 6;
        /**
         * Index 9 reads Attr.progress. Index 2, held by DollProgressBar_android_progress, reads
         * the platform progress attribute.
         */
        public static final int DollProgressBar_progress = 9;
        public static final int DollProgressBar_progressBorderColor = 8;
        public static final int DollProgressBar_progressColor = 7;
        public static final int DollProgressBar_strokeColor = 5;
        public static final int DollProgressBar_strokeWidth = 4;

        /**
         * Four entries in value order: border width, border color, border overlay, fill color.
         */
        public static final int[] FinalCircleImageView = new int[]{
                Attr.circle_border_width,
                Attr.circle_border_color,
                Attr.circle_border_overlay,
                Attr.circle_fill_color
        };

        public static final int FinalCircleImageView_circle_border_color = 1;
        public static final int FinalCircleImageView_circle_border_overlay = 2;
        public static final int FinalCircleImageView_circle_border_width = 0;
        public static final int FinalCircleImageView_circle_fill_color = 3;

        /**
         * Six entries in value order from fontProviderAuthority to fontProviderFetchTimeout, so
         * certs is index 3 even though it is declared later in Attr.
         */
        public static final int[] FontFamily = new int[]{
                Attr.fontProviderAuthority,
                Attr.fontProviderPackage,
                Attr.fontProviderQuery,
                Attr.fontProviderCerts,
                Attr.fontProviderFetchStrategy,
                Attr.fontProviderFetchTimeout
        };
        /**
         * The platform font, fontWeight and fontStyle take indices 0 to 2. The app attributes of
         * the same names take 3 to 5 in their own value order: fontStyle, font, fontWeight. A
         * reader that accepts either form has to check both index sets.
         */
        public static final int[] FontFamilyFont = new int[]{
                android.R.attr.font,
                android.R.attr.fontWeight,
                android.R.attr.fontStyle,
                Attr.fontStyle,
                Attr.font,
                Attr.fontWeight
        };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 4;
        public static final int FontFamilyFont_fontStyle = 3;
        public static final int FontFamilyFont_fontWeight = 5;

        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 3;
        public static final int FontFamily_fontProviderFetchStrategy = 4;
        public static final int FontFamily_fontProviderFetchTimeout = 5;
        public static final int FontFamily_fontProviderPackage = 1;
        public static final int FontFamily_fontProviderQuery = 2;

        /**
         * Spacing attributes come before count attributes here because their values are lower.
         * numColumns is index 2 and numRows index 3.
         */
        public static final int[] GridLayoutAttrs = new int[]{
                Attr.horizontalSpacing,
                Attr.verticalSpacing,
                Attr.numColumns,
                Attr.numRows
        };
        public static final int GridLayoutAttrs_horizontalSpacing = 0;
        public static final int GridLayoutAttrs_numColumns = 2;
        public static final int GridLayoutAttrs_numRows = 3;
        public static final int GridLayoutAttrs_verticalSpacing = 1;

        /**
         * Single-entry array, so the only valid index is 0.
         */
        public static final int[] NestScrollObserverLayout = new int[]{
                Attr.animalChildLayout
        };
        public static final int NestScrollObserverLayout_animalChildLayout = 0;

        /**
         * The three view-id attributes come first at 0 to 2, then the pzv_ options at 3 to 6 in
         * value order.
         */
        public static final int[] PullZoomView = new int[]{
                Attr.headview_id,
                Attr.contentview_id,
                Attr.zoomview_id,
                Attr.pzv_sensitive,
                Attr.pzv_isZoomEnable,
                Attr.pzv_isParallax,
                Attr.pzv_zoomTime
        };
        public static final int PullZoomView_contentview_id = 1;
        public static final int PullZoomView_headview_id = 0;
        public static final int PullZoomView_pzv_isParallax = 5;
        public static final int PullZoomView_pzv_isZoomEnable = 4;
        public static final int PullZoomView_pzv_sensitive = 3;
        public static final int PullZoomView_pzv_zoomTime = 6;
        public static final int PullZoomView_zoomview_id = 2;

        /**
         * Nine entries matching the consecutive wave values. waveType is last at index 8.
         */
        public static final int[] RadarWaveView = new int[]{
                Attr.waveColor,
                Attr.waveAmplitude,
                Attr.waveSpeed,
                Attr.waveStartPeriod,
                Attr.waveStart,
                Attr.waveFillTop,
                Attr.waveFillBottom,
                Attr.waveFillType,
                Attr.waveType
        };
        public static final int RadarWaveView_waveAmplitude = 1;
        public static final int RadarWaveView_waveColor = 0;
        public static final int RadarWaveView_waveFillBottom = 6;
        public static final int RadarWaveView_waveFillTop = 5;
        public static final int RadarWaveView_waveFillType = 7;
        public static final int RadarWaveView_waveSpeed = 2;
        public static final int RadarWaveView_waveStart = 4;
        public static final int RadarWaveView_waveStartPeriod = 3;
        public static final int RadarWaveView_waveType = 8;

        /**
         * Eight entries matching the consecutive rb_ values. rb_type is last at index 7.
         */
        public static final int[] RippleBackground = new int[]{
                Attr.rb_color,
                Attr.rb_strokeWidth,
                Attr.rb_radius,
                Attr.rb_duration,
                Attr.rb_rippleAmount,
                Attr.rb_scale,
                Attr.rb_repeat,
                Attr.rb_type
        };
        public static final int RippleBackground_rb_color = 0;
        public static final int RippleBackground_rb_duration = 3;
        public static final int RippleBackground_rb_radius = 2;
        public static final int RippleBackground_rb_repeat = 6;
        public static final int RippleBackground_rb_rippleAmount = 4;
        public static final int RippleBackground_rb_scale = 5;
        public static final int RippleBackground_rb_strokeWidth = 1;
        public static final int RippleBackground_rb_type = 7;
        /**
         * Four entries in value order. shimmer_auto_start is index 0 and shimmer_color index 3.
         */
        public static final int[] ShimmerLayout = new int[]{
                Attr.shimmer_auto_start,
                Attr.shimmer_animation_duration,
                Attr.shimmer_angle,
                Attr.shimmer_color
        };
        public static final int ShimmerLayout_shimmer_angle = 2;
        public static final int ShimmerLayout_shimmer_animation_duration = 1;
        public static final int ShimmerLayout_shimmer_auto_start = 0;
        public static final int ShimmerLayout_shimmer_color = 3;
        /**
         * Twenty-three entries. srlAccentColor and srlPrimaryColor come first because their values
         * lie far below the contiguous block from srlReboundDuration to srlFixedFooterViewId,
         * which fills indices 2 to 22.
         */
        public static final int[] SmartRefreshLayout = new int[]{
                Attr.srlAccentColor,
                Attr.srlPrimaryColor,
                Attr.srlReboundDuration,
                Attr.srlHeaderHeight,
                Attr.srlFooterHeight,
                Attr.srlDragRate,
                Attr.srlHeaderMaxDragRate,
                Attr.srlFooterMaxDragRate,
                Attr.srlEnableRefresh,
                Attr.srlEnableLoadmore,
                Attr.srlEnableHeaderTranslationContent,
                Attr.srlEnableFooterTranslationContent,
                Attr.srlEnablePreviewInEditMode,
                Attr.srlEnableAutoLoadmore,
                Attr.srlEnableOverScrollBounce,
                Attr.srlEnablePureScrollMode,
                Attr.srlEnableNestedScrolling,
                Attr.srlEnableScrollContentWhenLoaded,
                Attr.srlEnableLoadmoreWhenContentNotFull,
                Attr.srlDisableContentWhenRefresh,
                Attr.srlDisableContentWhenLoading,
                Attr.srlFixedHeaderViewId,
                Attr.srlFixedFooterViewId
        };
        /**
         * Per-child layout attributes. Spinner style is index 0 and background color index 1,
         * because the background color value is higher.
         */
        public static final int[] SmartRefreshLayout_Layout = new int[]{
                Attr.layout_srlSpinnerStyle,
                Attr.layout_srlBackgroundColor
        };
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 1;
        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 0;
        public static final int SmartRefreshLayout_srlAccentColor = 0;
        /**
         * Worked case: srlDisableContentWhenLoading is the twenty-first element, after the two
         * color entries and eighteen block entries, so it is index 20. srlFixedFooterViewId closes
         * the array at 22.
         */
        public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 20;
        public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 19;
        public static final int SmartRefreshLayout_srlDragRate = 5;
        public static final int SmartRefreshLayout_srlEnableAutoLoadmore = 13;
        public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 11;
        public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 10;
        public static final int SmartRefreshLayout_srlEnableLoadmore = 9;
        public static final int SmartRefreshLayout_srlEnableLoadmoreWhenContentNotFull = 18;
        public static final int SmartRefreshLayout_srlEnableNestedScrolling = 16;
        public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 14;
        public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 12;
        public static final int SmartRefreshLayout_srlEnablePureScrollMode = 15;
        public static final int SmartRefreshLayout_srlEnableRefresh = 8;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 17;
        public static final int SmartRefreshLayout_srlFixedFooterViewId = 22;
        public static final int SmartRefreshLayout_srlFixedHeaderViewId = 21;
        public static final int SmartRefreshLayout_srlFooterHeight = 4;
        public static final int SmartRefreshLayout_srlFooterMaxDragRate = 7;
        public static final int SmartRefreshLayout_srlHeaderHeight = 3;
        public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 6;
        public static final int SmartRefreshLayout_srlPrimaryColor = 1;
        public static final int SmartRefreshLayout_srlReboundDuration = 2;

        /**
         * Two entries that reuse the attributes DollProgressBar also lists. Here strokeWidth is
         * index 0 and strokeColor index 1, different from their DollProgressBar positions 4 and 5.
         */
        public static final int[] StrokeTextView = new int[]{
                Attr.strokeWidth,
                Attr.strokeColor
        };
        public static final int StrokeTextView_strokeColor = 1;
        public static final int StrokeTextView_strokeWidth = 0;
    }


}
