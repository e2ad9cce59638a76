/*
 * Re-exports style, layout, view id and string resource ids from the R class of com.quarorel.claw,
 * so dialog code refers to them through one class. Each constant is copied from R when its nested
 * class is initialized.
 */
package com.quararen.dialog;

import com.quarorel.claw.R;

/**
 * 对话框用到的资源
 */
public final class AppResources {

    /**
     * Dialog themes plus window animation styles for the left, right, top and bottom sides.
     */
    public static final class Style {
        public static final int BottomViewWhite = R.style.BottomViewWhite;
        public static final int TranslucentDialog = R.style.TranslucentDialog;
        public static final int DialogLeftAnim = R.style.DialogLeftAnim;
        public static final int DialogRightAnim = R.style.DialogRightAnim;
        public static final int DialogTopAnim = R.style.DialogTopAnim;
        public static final int DialogBottomAnim = R.style.DialogBottomAnim;
    }

    /**
     * Layouts for the bottom menu, its items and the common dialog.
     */
    public static final class Layout {
        public static final int lib_dialog_bottom_menu = R.layout.lib_dialog_bottom_menu;
        public static final int lib_dialog_bottom_menu_item = R.layout.lib_dialog_bottom_menu_item;
        public static final int lib_dialog_layout_common = R.layout.lib_dialog_layout_common;
    }

    public static final class Id {
        public static final int menu_root = R.id.menu_root;
        public static final int menu_title = R.id.menu_title;
        public static final int menu_item_title = R.id.menu_item_title;
        public static final int menu_item_icon = R.id.menu_item_icon;
    }

    /**
     * Lower-case name, unlike the other nested classes.
     */
    public static final class string {
        public static final int ok = R.string.ok;
        public static final int cancel = R.string.cancel;
    }
}
