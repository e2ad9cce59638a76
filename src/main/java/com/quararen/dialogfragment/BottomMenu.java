/*
 * Builds a menu dialog from a menu resource or from items added in code. A Builder inflates the
 * shared content layout at once, so a title can be set before any dialog exists. create() then
 * makes a Dialog and fills the menu_root container with one inflated row per item through
 * ItemHolder. show() sizes, places and animates the window according to the chosen gravity. A row
 * click goes back to its Builder, which notifies the listener, dismisses the dialog and drops the
 * listener.
 */
package com.quararen.dialogfragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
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
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.quararen.dialog.AppResources;

import java.util.ArrayList;
import java.util.List;

public class BottomMenu {

    /**
     * Keeps one Context and hands out a fresh Builder for each menu resource; the builders share
     * nothing but that context.
     */
    public static class MenuFactory {

        private Context context;

        public MenuFactory(@NonNull Context context) {
            this.context = context;
        }

        public Builder createBuilder(@MenuRes int menuId) {
            return new Builder(context, menuId);
        }
    }

    public static class Builder {

        private List<MenuItemData> items;
        /**
         * Theme passed to new Dialog in create(), so setTheme only has an effect when it runs
         * before create() or show().
         */
        private int theme = AppResources.Style.BottomViewWhite;
        private int textColor = 0xFF434343;
        /**
         * Compared by exact equality in show() and getAnimationStyle(), so combined gravity flags
         * fall into their default branches.
         */
        private int gravity = Gravity.BOTTOM;
        private Context context;
        /**
         * Inflated once in the constructor and reused by every create() call; the title setters
         * write straight into it.
         */
        View contentView;
        /**
         * Set by create(); show() and onClick() both read it, so they rely on create() having run.
         */
        Dialog dialog;
        private OnMenuItemClickListener itemClickListener;

        public Builder(Context context) {
            this.context = context;
            // Inflated without a parent so it can be handed to a Dialog later; the item list
            // starts empty and is filled through addItem.
            contentView = LayoutInflater.from(context).inflate(AppResources.Layout.lib_dialog_bottom_menu, null);
            this.items = new ArrayList<>();
        }

        public Builder(Context context, @MenuRes int menuId) {
            this.context = context;
            contentView = LayoutInflater.from(context).inflate(AppResources.Layout.lib_dialog_bottom_menu, null);
            // The PopupMenu only supplies a ready Menu object for MenuInflater to fill; the popup
            // is never shown, and its items are copied out below.
            Menu popMenu = new PopupMenu(context, null).getMenu();

            MenuInflater menuInflater = new MenuInflater(context);
            menuInflater.inflate(menuId, popMenu);

            int count = popMenu.size();
            items = new ArrayList<>(count);
            // Copies the id, title and icon of each top-level item in resource order; items inside
            // submenus are not copied.
            for (int i = 0; i < count; i++) {
                MenuItem item = popMenu.getItem(i);
                items.add(new MenuItemData(item.getItemId(), item.getTitle(), item.getIcon()));
            }
        }

        public void addItem(int itemId, CharSequence title) {
            items.add(new MenuItemData(itemId, title));
        }

        public void addItem(MenuItemData data) {
            items.add(data);
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setTheme(@StyleRes int theme) {
            this.theme = theme;
            return this;
        }

        /**
         * A null title hides the title view; any other value, empty text included, shows it.
         */
        public Builder setTitle(CharSequence title) {
            if (title != null) {
                TextView tvTitle = contentView.findViewById(AppResources.Id.menu_title);
                if (tvTitle != null) {
                    tvTitle.setText(title);
                    tvTitle.setVisibility(View.VISIBLE);
                }
            } else {
                contentView.findViewById(AppResources.Id.menu_title).setVisibility(View.GONE);
            }
            return this;
        }

        /**
         * A resource id of zero or below counts as no title and hides the view.
         */
        public Builder setTitle(@StringRes int titleId) {
            if (titleId > 0) {
                TextView tvTitle = contentView.findViewById(AppResources.Id.menu_title);
                if (tvTitle != null) {
                    tvTitle.setText(titleId);
                    tvTitle.setVisibility(View.VISIBLE);
                }
            } else {
                contentView.findViewById(AppResources.Id.menu_title).setVisibility(View.GONE);
            }
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setOnItemClickListener(OnMenuItemClickListener onItemClickListener) {
            this.itemClickListener = onItemClickListener;
            return this;
        }

        /**
         * Each call builds a new Dialog around the same contentView, first detaching it from any
         * earlier parent because a View can have only one parent.
         */
        public Dialog create() {
            dialog = new Dialog(context, theme);
            if (contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            dialog.setContentView(contentView);

            ViewGroup container = contentView.findViewById(AppResources.Id.menu_root);
            ItemHolder holder;
            // One row per item, in list order; the value stored as the row's position is the
            // item's id, so the listener receives ids, not list indexes.
            for (MenuItemData item : items) {
                holder = new ItemHolder(LayoutInflater.from(context), container);
                holder.setPosition(item.itemId);
                holder.setTitle(item.title);
                holder.setTitleColor(textColor);
                holder.setIcon(item.icon);
                holder.attachTo(container);
                holder.bindClickListener(this);
            }

            return dialog;
        }

        /**
         * create() has to run first because the window only exists once the dialog is built;
         * layout, gravity and animation are then applied to the window that is already showing.
         */
        public void show() {
            create().show();
            Window window = dialog.getWindow();

            if (gravity == Gravity.CENTER) {
                // 如果显示在中间，默认由控件本身来决定
                window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            else {
                // Side menus wrap their width and span the full height; every other gravity that
                // is not CENTER, such as BOTTOM, reaches the else branch.
                if (gravity == Gravity.LEFT || gravity == Gravity.RIGHT) {
                    window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
                } else {
                    // 其它的 topdialog 和 bottomdialog 都宽度满屏
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                }
            }

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = this.gravity;
            window.setAttributes(layoutParams);
            window.setWindowAnimations(getAnimationStyle());
        }

        /**
         * Only the four edge gravities have their own animation; CENTER and any combined value
         * fall back to the bottom animation.
         */
        private int getAnimationStyle() {
            int animStyleId;
            switch (gravity) {
                case Gravity.LEFT:
                    animStyleId = AppResources.Style.DialogLeftAnim;
                    break;
                case Gravity.RIGHT:
                    animStyleId = AppResources.Style.DialogRightAnim;
                    break;
                case Gravity.TOP:
                    animStyleId = AppResources.Style.DialogTopAnim;
                    break;
                case Gravity.BOTTOM:
                    animStyleId = AppResources.Style.DialogBottomAnim;
                    break;
                default:
                    animStyleId = AppResources.Style.DialogBottomAnim;
            }
            return animStyleId;
        }

        /**
         * Receives the item id stored in the row. The listener is cleared after the dismiss, so
         * further clicks before the dialog disappears reach no listener and the caller is told at
         * most once for each listener it sets.
         */
        private void onClick(int position) {
            if (this.itemClickListener != null) {
                this.itemClickListener.onItemClick(position);
            }
            this.dialog.dismiss();
            this.setOnItemClickListener(null);
        }

        public interface OnMenuItemClickListener {
            void onItemClick(int position);
        }

        /**
         * Wraps one inflated row; the row view is inflated against the parent, but it only joins
         * the parent when attachTo is called.
         */
        private static class ItemHolder implements View.OnClickListener {
            private final View itemView;
            private TextView titleView;
            private ImageView iconView;
            private Builder builder;

            private int position;

            public ItemHolder(LayoutInflater inflater, ViewGroup parent) {
                itemView = inflater.inflate(AppResources.Layout.lib_dialog_bottom_menu_item, parent, false);
                titleView = itemView.findViewById(AppResources.Id.menu_item_title);
                iconView = itemView.findViewById(AppResources.Id.menu_item_icon);
            }

            public void bindClickListener(Builder builder) {
                itemView.setOnClickListener(this);
                this.builder = builder;
            }

            public void setTitleColor(int color) {
                titleView.setTextColor(color);
            }

            public void setTitle(CharSequence title) {
                titleView.setText(title);
            }

            /**
             * A null icon leaves the icon view as the row layout declares it; only a non-null
             * drawable makes it visible.
             */
            public void setIcon(Drawable icon) {
                if (icon != null) {
                    iconView.setImageDrawable(icon);
                    iconView.setVisibility(View.VISIBLE);
                }
            }

            public void attachTo(ViewGroup parent) {
                parent.addView(itemView);
            }

            public void setPosition(int position) {
                this.position = position;
            }

            @Override
            public void onClick(View v) {
                if (builder != null) {
                    builder.onClick(position);
                }
            }
        }

        /**
         * Immutable id, title and optional icon for one row; the two-argument form leaves the icon
         * null, so that row shows no icon.
         */
        private static class MenuItemData {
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
    }
}
