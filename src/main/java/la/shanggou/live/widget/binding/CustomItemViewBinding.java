/*
 * Declares the seven view fields of the custom item layout and the static entry points that
 * produce a binding for it. Each inflate overload passes the layout id to DataBindingUtil, using
 * DataBindingUtil's default component when none is given. A concrete subclass such as
 * CustomItemBinding fills the fields through the protected constructor. bind attaches to a view
 * that was already inflated from that layout.
 */
package la.shanggou.live.widget.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import la.shanggou.live.widget.Resources2;

/**
 * Views of CustomItemView: the content row (icon, title, append, info, enter arrow) and the divider under it.
 */
public abstract class CustomItemViewBinding extends ViewDataBinding {
    /**
     * The row's LinearLayout, filled from slot 0 in CustomItemBinding.
     */
    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final android.widget.ImageView iconView;

    @NonNull
    public final android.widget.TextView titleView;

    @NonNull
    public final android.widget.TextView appendView;

    @NonNull
    public final android.widget.TextView infoView;

    /**
     * The view with id right_icon, slot 5 in CustomItemBinding.
     */
    @NonNull
    public final android.widget.ImageView enterIconView;

    /**
     * The view in slot 6, found by its binding tag rather than by an id.
     */
    @NonNull
    public final android.view.View dividerView;

    /**
     * localFieldCount is the number of observed fields; CustomItemBinding passes 0.
     */
    protected CustomItemViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout contentLayout
        , android.widget.ImageView iconView
        , android.widget.TextView titleView
        , android.widget.TextView appendView
        , android.widget.TextView infoView
        , android.widget.ImageView enterIconView
        , android.view.View dividerView
        ) {
        // Passes the layout root and observed-field count to the base class before the fields are
        // assigned; assigning them does not depend on the base class state.
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.appendView = appendView;
        this.infoView = infoView;
        this.enterIconView = enterIconView;
        this.dividerView = dividerView;
    }

    @NonNull
    public static CustomItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CustomItemViewBinding>inflate(inflater, Resources2.Layout.layout_custom_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CustomItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CustomItemViewBinding>inflate(inflater, Resources2.Layout.layout_custom_item, null, false, bindingComponent);
    }

    @NonNull
    public static CustomItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the binding registered for this layout id is a CustomItemViewBinding.
        return (CustomItemViewBinding) bind(bindingComponent, view, Resources2.Layout.layout_custom_item);
    }
}
