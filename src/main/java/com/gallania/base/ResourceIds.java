/*
 * Gathers this module's resource ids into static fields grouped by resource kind, each initialized
 * from the matching R field when the class loads. The layout, style and view ids serve dialogs and
 * menus. The styleable group pairs each attribute array with the indexes used to read values out
 * of a TypedArray.
 */
package com.gallania.base;

/**
 * Resource ids of this module's dialogs, widgets and styles, taken from its R so they follow the
 * resource table.
 */
public final class ResourceIds {

    /**
     * Layout resource ids, usable wherever an inflater or setContentView takes a layout id.
     */
    public static final class LayoutIds {
        public static final int bottom_dialog_menu = R.layout.bottom_dialog_menu;
        public static final int bottom_dialog_menu_item = R.layout.bottom_dialog_menu_item;
        public static final int dialog_common_bottom = R.layout.dialog_common_bottom;
        public static final int layout_common_dialog = R.layout.layout_common_dialog;
    }

    /**
     * Style resource ids; TranslucentDialog is the theme CustomContentDialog passes to the Dialog
     * constructor, so changing that style changes every such dialog.
     */
    public static final class StyleIds {
        public static final int BottomViewThemeDark = R.style.BottomViewThemeDark;
        public static final int BottomViewWhite = R.style.BottomViewWhite;
        public static final int DialogBottomAnim = R.style.DialogBottomAnim;
        public static final int DialogLeftAnim = R.style.DialogLeftAnim;
        public static final int DialogRightAnim = R.style.DialogRightAnim;
        public static final int DialogTopAnim = R.style.DialogTopAnim;
        public static final int TranslucentDialog = R.style.TranslucentDialog;
    }

    /**
     * View ids to look up with findViewById inside inflated layouts; a lookup returns null when
     * the inflated layout lacks the id.
     */
    public static final class ViewIds {
        public static final int dialog_content = R.id.dialog_content;
        public static final int menu_item_icon = R.id.menu_item_icon;
        public static final int menu_item_title = R.id.menu_item_title;
        public static final int menu_root = R.id.menu_root;
        public static final int menu_title = R.id.menu_title;
    }

    /**
     * Despite the group name, the value comes from R.animator, so it must be loaded as an animator
     * resource, for example with AnimatorInflater, not as a view animation.
     */
    public static final class anim {
        public static final int scale_with_alpha = R.animator.scale_with_alpha;
    }

    /**
     * Drawable resource id, usable as a background or image source.
     */
    public static final class drawable {
        public static final int white_radius = R.drawable.white_radius;
    }

    /**
     * Each int[] lists a view's declared attributes, to pass to obtainStyledAttributes; each int
     * beside it is the index of one attribute in that array, to pass to a TypedArray getter.
     */
    public static final class styleable {
        /**
         * The field holds the same array object as R, not a copy, so writing into it would alter
         * the array R hands out.
         */
        public static final int[] CircleIndicator = R.styleable.CircleIndicator;
        public static final int CircleIndicator_ci_animator = R.styleable.CircleIndicator_ci_animator;
        public static final int CircleIndicator_ci_animator_reverse = R.styleable.CircleIndicator_ci_animator_reverse;
        public static final int CircleIndicator_ci_drawable = R.styleable.CircleIndicator_ci_drawable;
        public static final int CircleIndicator_ci_drawable_unselected = R.styleable.CircleIndicator_ci_drawable_unselected;
        public static final int CircleIndicator_ci_gravity = R.styleable.CircleIndicator_ci_gravity;
        public static final int CircleIndicator_ci_height = R.styleable.CircleIndicator_ci_height;
        public static final int CircleIndicator_ci_margin = R.styleable.CircleIndicator_ci_margin;
        public static final int CircleIndicator_ci_orientation = R.styleable.CircleIndicator_ci_orientation;
        public static final int CircleIndicator_ci_width = R.styleable.CircleIndicator_ci_width;
        /**
         * Indexes such as CircleProgressBar_value are positions in this array only and mean
         * nothing against another styleable array.
         */
        public static final int[] CircleProgressBar = R.styleable.CircleProgressBar;
        public static final int CircleProgressBar_animTime = R.styleable.CircleProgressBar_animTime;
        public static final int CircleProgressBar_antiAlias = R.styleable.CircleProgressBar_antiAlias;
        public static final int CircleProgressBar_arcColors = R.styleable.CircleProgressBar_arcColors;
        public static final int CircleProgressBar_arcWidth = R.styleable.CircleProgressBar_arcWidth;
        public static final int CircleProgressBar_bgArcColor = R.styleable.CircleProgressBar_bgArcColor;
        public static final int CircleProgressBar_bgArcWidth = R.styleable.CircleProgressBar_bgArcWidth;
        public static final int CircleProgressBar_gradient = R.styleable.CircleProgressBar_gradient;
        public static final int CircleProgressBar_maxValue = R.styleable.CircleProgressBar_maxValue;
        public static final int CircleProgressBar_startAngle = R.styleable.CircleProgressBar_startAngle;
        public static final int CircleProgressBar_sweepAngle = R.styleable.CircleProgressBar_sweepAngle;
        public static final int CircleProgressBar_value = R.styleable.CircleProgressBar_value;
        /**
         * The one attribute read through this array is aspectRatio.
         */
        public static final int[] FixedAspectRatioFrameLayout = R.styleable.FixedAspectRatioFrameLayout;
        public static final int FixedAspectRatioFrameLayout_aspectRatio = R.styleable.FixedAspectRatioFrameLayout_aspectRatio;
        /**
         * Pair the RoundProgressBar_ indexes only with a TypedArray obtained from this array.
         */
        public static final int[] RoundProgressBar = R.styleable.RoundProgressBar;
        public static final int RoundProgressBar_endText = R.styleable.RoundProgressBar_endText;
        public static final int RoundProgressBar_increaseCircle = R.styleable.RoundProgressBar_increaseCircle;
        public static final int RoundProgressBar_max = R.styleable.RoundProgressBar_max;
        public static final int RoundProgressBar_progressBgColor = R.styleable.RoundProgressBar_progressBgColor;
        public static final int RoundProgressBar_progressEndColor = R.styleable.RoundProgressBar_progressEndColor;
        public static final int RoundProgressBar_progressStartColor = R.styleable.RoundProgressBar_progressStartColor;
        public static final int RoundProgressBar_stroke_width = R.styleable.RoundProgressBar_stroke_width;
        public static final int RoundProgressBar_textColor = R.styleable.RoundProgressBar_textColor;
        public static final int RoundProgressBar_textSize = R.styleable.RoundProgressBar_textSize;
        public static final int RoundProgressBar_textVisibility = R.styleable.RoundProgressBar_textVisibility;
    }
}
