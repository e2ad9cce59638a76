/*
 * Declares the view handles and the one bindable variable for the item_dollfragments_detail
 * layout. A concrete subclass supplies setDollFragments and the binding pass. This class stores
 * the looked-up views in final fields and holds the DollFragmentsBean that the pass reads. The
 * static inflate and bindView overloads fill in the default DataBindingComponent when needed and
 * cast what DataBindingUtil returns for this layout.
 */
package com.quarorel.claw.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarorel.claw.R;

public abstract class ItemDollFragmentsDetailBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final ImageView dollImage;
    @NonNull
    public final android.widget.FrameLayout dollLayout;
    @NonNull
    public final ImageView tagImage;

    // variables
    @Nullable @Bindable protected com.quarorel.claw.models.doll.DollFragmentsBean dollFragments ;


    /**
     * Returns the last bean given to setDollFragments, or null if none has been given. Reading it
     * triggers no binding.
     */
    @Nullable
    public com.quarorel.claw.models.doll.DollFragmentsBean getDollFragments() {
        return dollFragments;
    }

    /**
     * Subclasses must store the bean, mark it dirty and request a rebind. Writing the field
     * directly would leave the views stale.
     */
    public abstract void setDollFragments(@Nullable com.quarorel.claw.models.doll.DollFragmentsBean dollFragments);

    /**
     * localFieldCount is forwarded to ViewDataBinding as the number of observable fields the
     * subclass tracks.
     */
    protected ItemDollFragmentsDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView badgeImage, TextView dateText, ImageView dollImage, android.widget.FrameLayout dollLayout, ImageView tagImage
        ) {
        super(bindingComponent, root, localFieldCount);
        this.badgeImage = badgeImage;
        this.dateText = dateText;
        this.dollImage = dollImage;
        this.dollLayout = dollLayout;
        this.tagImage = tagImage;
    }

    @NonNull
    public static ItemDollFragmentsDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDollFragmentsDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // root supplies the layout params, and it becomes the parent only when attachToRoot is
        // true.
        return (ItemDollFragmentsDetailBinding)android.databinding.DataBindingUtil.<ItemDollFragmentsDetailBinding>inflate(inflater, R.layout.item_dollfragments_detail, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ItemDollFragmentsDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDollFragmentsDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // There is no parent and no attaching, so the caller must place getRoot() in a container.
        return (ItemDollFragmentsDetailBinding)android.databinding.DataBindingUtil.<ItemDollFragmentsDetailBinding>inflate(inflater, R.layout.item_dollfragments_detail, null, false, bindingComponent);
    }

    @NonNull
    public static ItemDollFragmentsDetailBinding bindView(@NonNull View root) {
        return bindView(root, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDollFragmentsDetailBinding bindView(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only when root was inflated from item_dollfragments_detail.
        return (ItemDollFragmentsDetailBinding) bind(bindingComponent, root, R.layout.item_dollfragments_detail);
    }
}
