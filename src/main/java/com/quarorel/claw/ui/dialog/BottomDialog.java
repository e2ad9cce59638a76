/*
 * Shows a plain Dialog fixed to the top or bottom edge with its own window animation, and a
 * Builder that turns a menu resource or hand-added entries into a tappable list. Builder.build
 * inflates the bottom_dialog_menu layout, appends one MenuItemHolder row per entry in insertion
 * order, and links each row back to the builder. A row tap goes to Builder.onClick, which calls
 * the listener with the entry id and then dismisses. BottomDialogFactory only creates builders
 * from menu resources.
 */
package com.quarorel.claw.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.MenuRes;
import android.support.annotation.NonNull;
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

import com.quarorel.claw.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A Dialog pinned to the bottom (Gravity.BOTTOM) or the top (Gravity.TOP) of the screen, with full
 * width and wrapped height (MATCH_PARENT, WRAP_CONTENT).
 */
public class BottomDialog {
    /**
     * The view last passed to setContentView; Builder.build casts it to ViewGroup and appends the
     * menu rows to it.
     */
    private View contentView;
    private Dialog dialog;

    public BottomDialog(Context context, @LayoutRes int layoutId) {
        // The layout is inflated without a parent, so its root layout params are not applied until
        // the dialog takes it.
        this(context, View.inflate(context, layoutId, null));
    }

    public BottomDialog(Context context, @LayoutRes int layoutId, int theme) {
        this(context, View.inflate(context, layoutId, null), theme);
    }

    public BottomDialog(Context context, View contentView) {
        this(context, contentView, 0);
    }

    public BottomDialog(Context context, View contentView, int theme) {
        this(context, contentView, theme, false);
    }

    public BottomDialog(Context context, View contentView, int theme, boolean top) {
        // A theme of 0 selects BottomViewThemeDefault; any other value is used as the style
        // resource.
        if (theme == 0) {
            this.dialog = new Dialog(context, R.style.BottomViewThemeDefault);
        } else {
            this.dialog = new Dialog(context, theme);
        }

        this.setContentView(contentView, top);
        // By default, a tap outside the window closes the dialog.
        this.setCanceledOnTouchOutside(true);
    }

    public Dialog getDialog() {
        return this.dialog;
    }

    public void setContentView(View contentView, boolean top) {
        this.contentView = contentView;
        this.dialog.setContentView(contentView);
        // The window is sized and positioned after the content is set. Gravity is TOP when top is
        // true and BOTTOM otherwise.
        Window dialogWindow = this.dialog.getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = top ? Gravity.TOP : Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.DialogBottomAnim);
    }

    public View getContentView() {
        return this.contentView;
    }

    public void show() {
        if (this.dialog != null) {
            this.dialog.show();
        }

    }

    public void dismiss() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }

    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        if (this.dialog != null) {
            this.dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }

    }

    /**
     * Collects entries first and creates the dialog only in build. The dialog field stays null
     * until build runs, so setTitle and setTitleRes work only after build.
     */
    public static class Builder {
        private Context context;
        private List<MenuEntry> items;
        private OnItemClickListener listener;
        private int style;
        private int textColor;
        private BottomDialog dialog;

        /**
         * A row click notifies the listener and dismisses the dialog; clicks once the dialog is no
         * longer showing are ignored, so each dialog reports at most one choice.
         */
        private void onClick(int id) {
            if (!this.dialog.getDialog().isShowing()) {
                return;
            }

            if (this.listener != null) {
                this.listener.onItemClick(id);
            }

            this.dialog.dismiss();
        }

        public Builder(Context context) {
            this.style = R.style.BottomViewThemeDefault;
            // Default row text colour as a packed colour int, passed to TextView.setTextColor.
            this.textColor = -12369085;
            this.context = context;
            this.items = new ArrayList();
        }

        public Builder(Context context, @MenuRes int menuId) {
            this.style = R.style.BottomViewThemeDefault;
            this.textColor = -12369085;
            this.context = context;
            // PopupMenu is used only to get an empty Menu to inflate the resource into; it is
            // never shown.
            Menu menu = (new PopupMenu(context, null)).getMenu();
            (new MenuInflater(context)).inflate(menuId, menu);
            int size = menu.size();
            this.items = new ArrayList(size);
            MenuItem menuitem;
            MenuEntry entry;
            // Copies each menu item's id, title and icon, in menu order.
            for (int i = 0; i < size; ++i) {
                menuitem = menu.getItem(i);
                entry = new MenuEntry(menuitem.getItemId(), menuitem.getTitle(), menuitem.getIcon());
                this.items.add(entry);
            }

        }

        public void addItem(int id, CharSequence title) {
            // Entries added this way have no icon, so their icon view keeps its layout visibility.
            this.items.add(new BottomDialog.Builder.MenuEntry(id, title));
        }

        public void addEntry(MenuEntry entry) {
            this.items.add(entry);
        }

        public BottomDialog.Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public BottomDialog.Builder setStyle(@StyleRes int style) {
            this.style = style;
            return this;
        }

        public BottomDialog.Builder useDarkTheme() {
            // The dark style comes with a light text colour. Since the colour is stored, calling
            // setTextColor afterwards overrides it.
            this.setStyle(R.style.BottomViewThemeDark);
            this.setTextColor(-328966);
            return this;
        }

        public BottomDialog.Builder useWhiteTheme() {
            this.setStyle(R.style.BottomViewWhite);
            this.setTextColor(this.context.getResources().getColor(R.color.colorText_3b3b3b));
            return this;
        }

        public BottomDialog.Builder setOnItemClickListener(OnItemClickListener l) {
            this.listener = l;
            return this;
        }

        public BottomDialog.Builder setTitle(CharSequence title) {
            // A null title hides the title view, and any other title shows it. Both branches read
            // the content view of the dialog that build created.
            if (title == null) {
                this.dialog.getContentView().findViewById(R.id.menu_title).setVisibility(View.GONE);
            } else {
                TextView titleView = this.dialog.getContentView().findViewById(R.id.menu_title);
                if (titleView != null) {
                    titleView.setText(title);
                    titleView.setVisibility(View.VISIBLE);
                }
            }

            return this;
        }

        public BottomDialog.Builder setTitleRes(int title) {
            // Any id of 0 or less is treated as "no title" and hides the view.
            if (title <= 0) {
                this.dialog.getContentView().findViewById(R.id.menu_title).setVisibility(View.GONE);
            } else {
                TextView titleView = this.dialog.getContentView().findViewById(R.id.menu_title);
                if (titleView != null) {
                    titleView.setText(title);
                    titleView.setVisibility(View.VISIBLE);
                }
            }

            return this;
        }

        /**
         * Each call creates a new BottomDialog and replaces the stored one. The layout root must
         * be a ViewGroup, since rows are appended to it directly. setBuilder runs last, so a row
         * becomes clickable only when fully set up.
         */
        public BottomDialog build() {
            this.dialog = new BottomDialog(this.context, R.layout.bottom_dialog_menu, this.style);
            ViewGroup container = (ViewGroup) this.dialog.getContentView();
            Iterator iterator = this.items.iterator();

            while (iterator.hasNext()) {
                MenuEntry entry = (MenuEntry) iterator.next();
                BottomDialog.Builder.MenuItemHolder holder = new BottomDialog.Builder.MenuItemHolder(LayoutInflater.from(this.context), container);
                holder.setId(entry.id);
                holder.setTitle(entry.title);
                holder.setTextColor(this.textColor);
                holder.setIcon(entry.icon);
                holder.attachTo(container);
                holder.setBuilder(this);
            }

            return this.dialog;
        }

        public void show() {
            // Builds a new dialog on each call rather than reusing an earlier one.
            this.build().show();
        }

        public interface OnItemClickListener {
            void onItemClick(int id);
        }

        /**
         * One menu row: it holds the inflated row view, shows an entry's title and optional icon,
         * and forwards taps with the entry id to its Builder.
         */
        private static class MenuItemHolder implements View.OnClickListener {
            private TextView titleView;
            private ImageView iconView;
            private int id;
            private final View itemView;
            private BottomDialog.Builder builder;

            public MenuItemHolder(LayoutInflater inflater, ViewGroup root) {
                // Inflated against root for layout params but not attached; attachTo adds it.
                this.itemView = inflater.inflate(R.layout.bottom_dialog_menu_item, root, false);
                this.titleView = this.itemView.findViewById(R.id.menu_item_title);
                this.iconView = this.itemView.findViewById(R.id.menu_item_icon);
            }

            public void setBuilder(BottomDialog.Builder builder) {
                this.itemView.setOnClickListener(this);
                this.builder = builder;
            }

            public void setTextColor(int textColor) {
                this.titleView.setTextColor(textColor);
            }

            public void setTitle(CharSequence title) {
                this.titleView.setText(title);
            }

            public void setIcon(Drawable icon) {
                // A null icon leaves the icon view at its layout-defined visibility.
                if (icon != null) {
                    this.iconView.setImageDrawable(icon);
                    this.iconView.setVisibility(View.VISIBLE);
                }

            }

            public void attachTo(ViewGroup parent) {
                parent.addView(this.itemView);
            }

            public void setId(int id) {
                this.id = id;
            }

            public void onClick(View v) {
                if (this.builder != null) {
                    // Taps before setBuilder are ignored.
                    this.builder.onClick(this.id);
                }

            }
        }

        /**
         * Immutable description of one row; the icon may be null.
         */
        public static class MenuEntry {
            public final int id;
            public final CharSequence title;
            public final Drawable icon;

            public MenuEntry(int id, CharSequence title) {
                this(id, title, null);
            }

            public MenuEntry(int id, CharSequence title, Drawable icon) {
                this.id = id;
                this.title = title;
                this.icon = icon;
            }
        }
    }

    public static class BottomDialogFactory {
        private Context context;

        public BottomDialogFactory(@NonNull Context context) {
            this.context = context;
        }

        public BottomDialog.Builder createBuilder(@MenuRes int menu) {
            return new BottomDialog.Builder(this.context, menu);
        }
    }
}
