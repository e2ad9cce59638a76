/*
 * Builds a full-width dialog anchored to the bottom (or top) of the screen, with a frame that
 * holds caller content, plus a builder that turns a menu resource or added items into a list of
 * tappable rows. The builder's create() makes a new dialog, inflates the menu layout into the
 * frame and adds one row per item. Each row reports its item id back through the builder, which
 * calls the listener, dismisses the dialog and clears the listener. Removing the tracked content
 * view from the frame dismisses the dialog, and dismiss() drops that watcher before the dismiss
 * listener empties the frame.
 */
package com.gallania.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.LayoutRes;
import android.support.annotation.MenuRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.quararen.util.Logger;
import com.gallania.base.ResourceIds;

import java.util.ArrayList;
import java.util.List;

/**
 * description ： 底部菜单dialog
 */

public class BottomDialog extends Dialog {

    /**
     * Holds the caller's content; every view passed to addContentView is stacked here, and earlier
     * ones are not removed.
     */
    private FrameLayout contentFrame;
    /**
     * Only the most recently added content view; its removal from contentFrame is what triggers
     * dismiss.
     */
    private View customView;
    private View rootView;
    private LayoutInflater layoutInflater;

    /**
     * Theme 0 falls through to the default white bottom style, and gravity is bottom.
     */
    public BottomDialog(Context context) {
        this(context, 0, false);
    }

    public BottomDialog(Context context, int theme) {
        this(context, theme, false);
    }

    /**
     * isTop only switches gravity to TOP; the same slide animation style is used for both
     * positions.
     */
    public BottomDialog(Context context, int theme, boolean isTop) {
        super(context, theme == 0 ? ResourceIds.StyleIds.BottomViewWhite : theme);
        layoutInflater = LayoutInflater.from(context);
        // Inflated without a parent, so the XML root's layout params are ignored; the window
        // layout set below decides the size.
        rootView = layoutInflater.inflate(ResourceIds.LayoutIds.dialog_common_bottom, null);

        contentFrame = rootView.findViewById(ResourceIds.ViewIds.dialog_content);

        setContentView(rootView);

        setCanceledOnTouchOutside(true);
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                onMenuShown();
            }
        });

        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Empties the frame on every dismissal; the overriding dismiss() has already
                // removed the hierarchy watcher, so these removals do not call dismiss again.
                clearContent();
            }
        });

        // Full width, height wrapping the content; set after setContentView so it applies to the
        // final window.
        final Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            final WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = isTop ? Gravity.TOP : Gravity.BOTTOM;
            window.setAttributes(params);
            window.setWindowAnimations(ResourceIds.StyleIds.DialogBottomAnim);
        }
        // Logs every child change; removing the current customView from the frame by any code path
        // closes the dialog.
        contentFrame.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                Logger.log("parent:" + parent.getClass().getName() + " child:" + child.getClass().getName());
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {

                Logger.log("parent:" + parent.getClass().getName() + " child:" + child.getClass().getName());

                if (parent == contentFrame && customView == child) {
                    dismiss();
                }
            }
        });
    }

    /**
     * Inflates with no parent and hands the view to addContentView, so it becomes customView.
     */
    public BottomDialog addContentLayout(@LayoutRes int layoutRes) {

        View view = layoutInflater.inflate(layoutRes, null);
        addContentView(view);
        return this;
    }

    /**
     * A view may have only one parent, so it is detached from any previous one first; otherwise
     * addView would throw. Earlier content views stay in the frame, and only the tracked reference
     * moves to the new view.
     */
    public BottomDialog addContentView(View view) {
        customView = view;
        if (customView.getParent() != null) {
            ((ViewGroup) customView.getParent()).removeView(customView);
        }
        contentFrame.addView(customView);
        return this;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Hook run by the show listener each time the dialog appears; empty by default.
     */
    protected void onMenuShown() {

    }


    protected void clearContent() {
        contentFrame.removeAllViews();
    }

    /**
     * The watcher is cleared before super.dismiss() so that emptying the frame in the dismiss
     * listener cannot re-enter dismiss. Afterwards, removing customView no longer dismisses, even
     * if the dialog is shown again.
     */
    @Override
    public void dismiss() {
        contentFrame.setOnHierarchyChangeListener(null);
        super.dismiss();
    }

    /**
     * Keeps a context and makes a new menu builder from it on each call.
     */
    public static class BottomDialogFactory {

        private Context context;

        public BottomDialogFactory(@NonNull Context context) {
            this.context = context;
        }

        public BottomDialogBuilder createBuilder(@MenuRes int menuRes) {
            return new BottomDialogBuilder(context, menuRes);
        }
    }

    /**
     * Collects item data and styling, then builds dialogs. The dialog field points at the dialog
     * from the last create(); onClick dismisses it and setTitle and setTitleRes read its views, so
     * those title methods rely on create() having run.
     */
    public static class BottomDialogBuilder {

        private Context context;
        private int theme;
        private List<MenuItemData> items;
        private int itemTextColor;
        private OnMenuItemClickListener clickListener;
        private BottomDialog dialog;

        public BottomDialogBuilder(Context context) {
            this.theme = ResourceIds.StyleIds.BottomViewWhite;
            // Opaque ARGB color applied to every row title unless changed.
            this.itemTextColor = 0xFF434343;
            this.context = context;
            this.items = new ArrayList<>();
        }

        public BottomDialogBuilder(Context context, @MenuRes int menuRes) {
            this.theme = ResourceIds.StyleIds.BottomViewWhite;
            this.itemTextColor = 0xFF434343;
            this.context = context;
            // The PopupMenu only supplies an empty Menu for MenuInflater to fill; it is never
            // shown.
            PopupMenu dummy = new PopupMenu(context, null);
            Menu menu = dummy.getMenu();
            MenuInflater inflater = new MenuInflater(context);
            inflater.inflate(menuRes, menu);

            // Copies id, title and icon of each top-level item in menu order; for example, a menu
            // with ids 7 and 9 gives two rows that report 7 and 9.
            int size = menu.size();
            this.items = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                MenuItem item = menu.getItem(i);
                MenuItemData data = new MenuItemData(item.getItemId(), item.getTitle(), item.getIcon());
                this.items.add(data);
            }
        }

        /**
         * Appends after any items loaded from a menu resource; only dialogs built by later
         * create() calls see it.
         */
        public void addItem(int itemId, CharSequence item) {
            items.add(new MenuItemData(itemId, item));
        }

        public void addItemData(MenuItemData data) {
            items.add(data);
        }

        /**
         * Receives the item id, not the list index. The listener runs before the dismiss and is
         * then cleared, so a builder reused for another create() needs a new listener.
         */
        private void onClick(int position) {
            if (clickListener != null) {
                clickListener.onItemClick(position);
            }
            dialog.dismiss();
            setOnItemClickListener(null);
        }

        public BottomDialogBuilder setItemTextColor(@ColorInt int colorInt) {
            this.itemTextColor = colorInt;
            return this;
        }

        public BottomDialogBuilder setTheme(@StyleRes int theme) {
            this.theme = theme;
            return this;
        }

        /**
         * Sets both the dark theme and a light title color; a later setTheme or setItemTextColor
         * overrides either part.
         */
        public BottomDialogBuilder useDarkTheme() {
            this.setTheme(ResourceIds.StyleIds.BottomViewThemeDark);
            this.setItemTextColor(0xFFfafafa);
            return this;
        }

        public BottomDialogBuilder setOnItemClickListener(OnMenuItemClickListener listener) {
            this.clickListener = listener;
            return this;
        }

        /**
         * Null hides the title view; any other value sets the text and shows it, on the dialog
         * from the last create().
         */
        public BottomDialogBuilder setTitle(CharSequence title) {
            if (title == null) {
                View titleView = dialog.getRootView().findViewById(ResourceIds.ViewIds.menu_title);
                titleView.setVisibility(View.GONE);
            } else {
                TextView titleView = dialog.getRootView().findViewById(ResourceIds.ViewIds.menu_title);
                if (titleView != null) {
                    titleView.setText(title);
                    titleView.setVisibility(View.VISIBLE);
                }
            }
            return this;
        }

        /**
         * A resource id of 0 or below hides the title instead of loading a string.
         */
        public BottomDialogBuilder setTitleRes(@StringRes int title) {
            if (title <= 0) {
                View titleView = dialog.getRootView().findViewById(ResourceIds.ViewIds.menu_title);
                titleView.setVisibility(View.GONE);
            } else {
                TextView titleView = dialog.getRootView().findViewById(ResourceIds.ViewIds.menu_title);
                if (titleView != null) {
                    titleView.setText(title);
                    titleView.setVisibility(View.VISIBLE);
                }
            }
            return this;
        }

        /**
         * Each call builds a fresh dialog and replaces the builder's dialog reference. Rows go
         * into menu_root, found through the root view because the menu layout has just been added
         * to the content frame, and are appended in item order.
         */
        public BottomDialog create() {
            dialog = new BottomDialog(context, this.theme);
            dialog.addContentLayout(ResourceIds.LayoutIds.bottom_dialog_menu);
            ViewGroup dialogContainer = dialog.getRootView().findViewById(ResourceIds.ViewIds.menu_root);
            for (int i = 0; i < items.size(); i++) {
                LayoutInflater inflater = LayoutInflater.from(context);
                MenuItemData item = items.get(i);
                MenuItemViewHolder viewHolder = new MenuItemViewHolder(inflater, dialogContainer);
                // The item id is stored as the row's position, so clicks report ids.
                viewHolder.setPosition(item.itemId);
                viewHolder.setTitle(item.title);
                viewHolder.setTitleColor(itemTextColor);
                viewHolder.setIcon(item.icon);
                viewHolder.addTo(dialogContainer);
                // Row clicks do nothing until the builder is attached here.
                viewHolder.attachBuilder(this);
            }
            return dialog;
        }

        /**
         * Shortcut for create().show(); the created dialog is not returned.
         */
        public void show() {
            this.create().show();
        }

        /**
         * Immutable row description; the icon may be null, and the row then keeps the item
         * layout's default icon state.
         */
        public static class MenuItemData {
            public final int itemId;
            public final CharSequence title;
            public final Drawable icon;

            public MenuItemData(int itemId, CharSequence title) {
                this(itemId, title, null);
            }

            public MenuItemData(int itemId, CharSequence title, Drawable icon) {
                this.itemId = itemId;
                this.title = title;
                this.icon = icon;
            }
        }

        private static class MenuItemViewHolder implements View.OnClickListener {

            private final View itemView;
            private TextView titleView;
            private ImageView iconView;
            private int position;
            private BottomDialogBuilder builder;

            public MenuItemViewHolder(LayoutInflater inflater, ViewGroup container) {
                // Inflated against the container so its layout params apply, but not attached;
                // addTo does the attaching.
                itemView = inflater.inflate(ResourceIds.LayoutIds.bottom_dialog_menu_item, container, false);
                titleView = itemView.findViewById(ResourceIds.ViewIds.menu_item_title);
                iconView = itemView.findViewById(ResourceIds.ViewIds.menu_item_icon);
            }

            public void attachBuilder(BottomDialogBuilder builder) {
                itemView.setOnClickListener(this);
                this.builder = builder;
            }

            public void setTitleColor(@ColorInt int color) {
                titleView.setTextColor(color);
            }

            public void setTitle(CharSequence text) {
                titleView.setText(text);
            }

            /**
             * Only a non-null icon changes the view; with null, the icon view keeps whatever
             * visibility the item layout declares.
             */
            public void setIcon(Drawable icon) {
                if (icon != null) {
                    iconView.setImageDrawable(icon);
                    iconView.setVisibility(View.VISIBLE);
                }
            }

            public void addTo(ViewGroup container) {
                container.addView(itemView);
            }

            public void setPosition(int menuItemId) {
                this.position = menuItemId;
            }

            /**
             * Forwards the stored item id to the builder's onClick.
             */
            @Override
            public void onClick(View v) {
                if (builder != null) {
                    builder.onClick(position);
                }
            }
        }

        public static interface OnMenuItemClickListener {
            void onItemClick(int position);
        }
    }


}
