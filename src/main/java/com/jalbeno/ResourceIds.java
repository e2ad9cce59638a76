/*
 * Holds fixed integer resource ids for this banner library, grouped by kind: an animation, view
 * attributes, a layout, a string and view ids. Styleable pairs each attribute array with index
 * constants, where each constant is the position of one attribute within its array. The values are
 * plain literals, so they must match the ids the resource system assigns.
 */
package com.jalbeno;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class ResourceIds {

    public static final class AnimIds {
        public static final int scale_with_alpha = 2131099649;
    }

    // These ids reappear, in order, as the elements of the Styleable arrays below.
    public static final class AttrIds {
        public static final int banner_layout = 2130772233;
        public static final int delay_time = 2130772229;
        public static final int enableIndicatorSwitch = 2130772271;
        public static final int fill_mode = 2130772272;
        public static final int indicatorBorderWidth = 2130772266;
        public static final int indicatorColor = 2130772269;
        public static final int indicatorRadius = 2130772265;
        public static final int indicatorSelectColor = 2130772270;
        public static final int indicatorSpace = 2130772267;
        public static final int indicatorTextColor = 2130772268;
        public static final int indicator_view_visible = 2130772234;
        public static final int is_auto_play = 2130772231;
        public static final int scroll_time = 2130772230;
        public static final int scrollable = 2130772232;
    }

    public static final class LayoutIds {
        public static final int banner = 2130968647;
    }

    public static final class StringIds {
        public static final int app_name = 2131296397;
    }

    // These are id constants for views and for choices such as none, number and letter.
    public static final class ViewIds {

        public static final int bannerContainer = 2131755016;

        public static final int bannerViewPager = 2131755017;


        public static final int circleIndicatorView = 2131755018;

        public static final int letter = 2131755115;

        public static final int none = 2131755070;


        public static final int number = 2131755116;

    }

    // An attribute array's indices follow the order of its elements, not the order in which the
    // constants are declared here.
    @SuppressWarnings({"WeakerAccess", "MismatchedReadAndWriteOfArray"})
    public static final class Styleable {
        public static final int Banner_banner_layout = 4;
        public static final int Banner_delay_time = 0;
        public static final int Banner_indicator_view_visible = 5;
        public static final int Banner_is_auto_play = 2;
        public static final int Banner_scroll_time = 1;
        public static final int Banner_scrollable = 3;
        public static final int CircleIndicatorView_enableIndicatorSwitch = 6;
        public static final int CircleIndicatorView_fill_mode = 7;
        public static final int CircleIndicatorView_indicatorBorderWidth = 1;
        public static final int CircleIndicatorView_indicatorColor = 4;
        public static final int CircleIndicatorView_indicatorRadius = 0;
        public static final int CircleIndicatorView_indicatorSelectColor = 5;
        public static final int CircleIndicatorView_indicatorSpace = 2;
        public static final int CircleIndicatorView_indicatorTextColor = 3;
        // The array order fixes the Banner_ indices. For example, Banner_delay_time = 0 selects
        // 2130772229, the same value as AttrIds.delay_time, and Banner_indicator_view_visible = 5
        // selects the last element, matching AttrIds.indicator_view_visible.
        public static final int[] Banner = {
                2130772229, 2130772230, 2130772231, 2130772232, 2130772233, 2130772234
        };
        // The array order fixes the CircleIndicatorView_ indices. For example, indicatorRadius = 0
        // selects 2130772265, which equals AttrIds.indicatorRadius, and fill_mode = 7 selects the
        // eighth element, 2130772272, which equals AttrIds.fill_mode.
        public static final int[] CircleIndicatorView = {
                2130772265, 2130772266, 2130772267, 2130772268, 2130772269, 2130772270, 2130772271, 2130772272
        };
    }
}
