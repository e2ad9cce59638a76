/*
 * Gives typed access to the six views of item_dollfragments and stores the one variable the
 * layout's expressions read, a DollFragmentsBean. The static overloads inflate or bind that layout
 * through DataBindingUtil and return the concrete subclass, whose constructor passes the found
 * views here in declaration order. Callers then hand in the bean through setDollFragments, which
 * the subclass implements. getDollFragmentsBean returns the field as stored, or null before
 * anything is stored.
 */
package com.quarorel.claw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarorel.claw.R;

/**
 * A doll fragments card: the card and its image, the countdown tag and the progress.
 */
public abstract class ItemDollfragmentsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout cardLayout;

    @NonNull
    public final android.widget.FrameLayout imageLayout;

    @NonNull
    public final android.widget.ImageView dollIv;

    @NonNull
    public final android.widget.FrameLayout tagLayout;

    /**
     * countdownTv and progressBar are typed to these custom widget classes, so the layout must
     * declare those classes (or subclasses) for the views to be cast into these fields.
     */
    @NonNull
    public final la.shanggou.live.widget.RotateTextView countdownTv;

    @NonNull
    public final la.shanggou.live.widget.DollProgressBar progressBar;

    @Bindable
    protected com.quarorel.claw.models.doll.DollFragmentsBean dollFragments;

    /**
     * Views arrive positionally from the subclass, so this parameter order must stay in step with
     * its casts. cardLayout, imageLayout and tagLayout share a type and would mis-assign silently
     * if reordered.
     */
    protected ItemDollfragmentsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout cardLayout
        , android.widget.FrameLayout imageLayout
        , android.widget.ImageView dollIv
        , android.widget.FrameLayout tagLayout
        , la.shanggou.live.widget.RotateTextView countdownTv
        , la.shanggou.live.widget.DollProgressBar progressBar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.cardLayout = cardLayout;
        this.imageLayout = imageLayout;
        this.dollIv = dollIv;
        this.tagLayout = tagLayout;
        this.countdownTv = countdownTv;
        this.progressBar = progressBar;
    }

    /**
     * Accepts null. What the views show for a null bean depends on the layout's expressions.
     */
    public abstract void setDollFragments(@Nullable com.quarorel.claw.models.doll.DollFragmentsBean dollFragments);

    /**
     * Returns the field as stored, with no copy, and null until a bean has been stored.
     */
    @Nullable
    public com.quarorel.claw.models.doll.DollFragmentsBean getDollFragmentsBean() {
        return dollFragments;
    }

    /**
     * With attachToRoot true the tree is added to root. With false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static ItemDollfragmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDollfragmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemDollfragmentsBinding>inflate(inflater, R.layout.item_dollfragments, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds getRoot() itself, for
     * example from a list adapter.
     */
    @NonNull
    public static ItemDollfragmentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDollfragmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemDollfragmentsBinding>inflate(inflater, R.layout.item_dollfragments, null, false, bindingComponent);
    }

    @NonNull
    public static ItemDollfragmentsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view should be the root of an item_dollfragments inflation, since the lookup is keyed by
     * that layout id.
     */
    @NonNull
    public static ItemDollfragmentsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemDollfragmentsBinding) bind(bindingComponent, view, R.layout.item_dollfragments);
    }
}
