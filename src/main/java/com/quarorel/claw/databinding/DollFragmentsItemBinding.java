/*
 * Typed handle over the item_dollfragments layout that keeps thirteen view references (seven
 * icons, four frames, a DollProgressBar and a RotateTextView) plus one bindable DollFragmentsBean.
 * Callers get an instance from inflate or bindView, which delegate to DataBindingUtil and
 * substitute the default component when none is given. They then pass a bean to setDollFragments.
 * Storing that bean and scheduling view updates are left to the subclass that implements
 * setDollFragments; this class only holds the field that getDollFragments reads back.
 */
package com.quarorel.claw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quarorel.claw.R;
import com.quarorel.claw.models.doll.DollFragmentsBean;

import la.shanggou.live.widget.DollProgressBar;
import la.shanggou.live.widget.RotateTextView;

public abstract class DollFragmentsItemBinding extends ViewDataBinding {

    @Bindable
    protected DollFragmentsBean dollFragments;
    @NonNull
    public final ImageView dollIcon;
    @NonNull
    public final FrameLayout dollIconFrame;
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final FrameLayout badgeFrame;
    @NonNull
    public final FrameLayout progressFrame;
    @NonNull
    public final ImageView lockIcon;
    @NonNull
    public final ImageView checkIcon;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final ImageView rewardIcon;
    @NonNull
    public final DollProgressBar progressBar;
    @NonNull
    public final RotateTextView progressText;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final FrameLayout contentFrame;

    /**
     * localFieldCount tells the base class how many observable slots to track for this layout; the
     * thirteen views are stored in the order they arrive.
     */
    protected DollFragmentsItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView dollIcon
        , FrameLayout dollIconFrame
        , ImageView badgeIcon
        , FrameLayout badgeFrame
        , FrameLayout progressFrame
        , ImageView lockIcon
        , ImageView checkIcon
        , ImageView arrowIcon
        , ImageView rewardIcon
        , DollProgressBar progressBar
        , RotateTextView progressText
        , ImageView closeIcon
        , FrameLayout contentFrame
        ) {
        super(bindingComponent, root, localFieldCount);
        this.dollIcon = dollIcon;
        this.dollIconFrame = dollIconFrame;
        this.badgeIcon = badgeIcon;
        this.badgeFrame = badgeFrame;
        this.progressFrame = progressFrame;
        this.lockIcon = lockIcon;
        this.checkIcon = checkIcon;
        this.arrowIcon = arrowIcon;
        this.rewardIcon = rewardIcon;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.closeIcon = closeIcon;
        this.contentFrame = contentFrame;
    }
    /**
     * Null is allowed here, so implementations must handle a missing bean when they copy values
     * into the views.
     */
    public abstract void setDollFragments(@Nullable com.quarorel.claw.models.doll.DollFragmentsBean dollFragments);

    @Nullable
    public DollFragmentsBean getDollFragments() {
        // Reads the field directly, so it reflects whatever the subclass last stored.
        return dollFragments;
    }

    @NonNull
    public static DollFragmentsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DollFragmentsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated tree is added to root; the cast assumes the layout
        // maps to a subclass of this type.
        return (DollFragmentsItemBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_dollfragments, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static DollFragmentsItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DollFragmentsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent and not attached: the caller adds getRoot() to its hierarchy.
        return (DollFragmentsItemBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_dollfragments, null, false, bindingComponent);
    }
    @NonNull
    public static DollFragmentsItemBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DollFragmentsItemBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must come from item_dollfragments, since that layout id selects the binding
        // type.
        return (DollFragmentsItemBinding)bind(bindingComponent, view, R.layout.item_dollfragments);
    }
}
