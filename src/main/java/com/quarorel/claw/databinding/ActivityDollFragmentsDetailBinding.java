/*
 * Holds the views of the doll fragments detail layout and the DollFragmentsBean shown in them.
 * Callers obtain a binding through the inflate or bind overloads. Each overload ends in
 * DataBindingUtil or the inherited bind with R.layout.activity_doll_fragments_detail, using the
 * default component when none is given. The concrete subclass finds the twenty views and hands
 * them to the constructor. Data then flows through setDollFragmentsBean, which the subclass
 * implements to store the bean in mDollFragmentsBean and schedule the pass that copies its images
 * and text into the views.
 */
package com.quarorel.claw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.models.doll.DollFragmentsBean;

import la.shanggou.live.widget.DollProgressBar;

public abstract class ActivityDollFragmentsDetailBinding extends ViewDataBinding {
    /**
     * Read only through getDollFragmentsBean and written by the subclass setter, so it is null
     * until a bean is set and holds whatever was last passed, null included.
     */
    @Bindable
    protected DollFragmentsBean mDollFragmentsBean;

    @NonNull
    public final ImageView badgeIv;

    @NonNull
    public final TextView allCompletedTv;

    @NonNull
    public final TextView countdownTv;

    @NonNull
    public final FrameLayout dollBgLayout;

    @NonNull
    public final ImageView dollIv;

    @NonNull
    public final FrameLayout dollLayout;

    @NonNull
    public final ImageView finalWechatIv;

    @NonNull
    public final ImageView finalWechatMomentIv;

    @NonNull
    public final FrameLayout imageLayout;

    @NonNull
    public final ImageView maskIv1;

    @NonNull
    public final ImageView maskIv2;

    @NonNull
    public final ImageView maskIv3;

    @NonNull
    public final ImageView maskIv4;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final DollProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout shareLayout;

    @NonNull
    public final TextView shareTipsTv;

    @NonNull
    public final ImageView tagIv;

    @NonNull
    public final TextView tipsTv;

    /**
     * The twenty view arguments map one to one onto the fields in parameter order, so a caller
     * that reorders them puts views into the wrong fields; _localFieldCount goes to the base class
     * unchanged.
     */
    protected ActivityDollFragmentsDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageView badgeIv, TextView allCompletedTv, TextView countdownTv, FrameLayout dollBgLayout,
        ImageView dollIv, FrameLayout dollLayout, ImageView finalWechatIv, ImageView finalWechatMomentIv,
        FrameLayout imageLayout, ImageView maskIv1, ImageView maskIv2, ImageView maskIv3, ImageView maskIv4,
        TextView nameTv, DollProgressBar progressBar, RecyclerView recyclerView, LinearLayout shareLayout,
        TextView shareTipsTv, ImageView tagIv, TextView tipsTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeIv = badgeIv;
        this.allCompletedTv = allCompletedTv;
        this.countdownTv = countdownTv;
        this.dollBgLayout = dollBgLayout;
        this.dollIv = dollIv;
        this.dollLayout = dollLayout;
        this.finalWechatIv = finalWechatIv;
        this.finalWechatMomentIv = finalWechatMomentIv;
        this.imageLayout = imageLayout;
        this.maskIv1 = maskIv1;
        this.maskIv2 = maskIv2;
        this.maskIv3 = maskIv3;
        this.maskIv4 = maskIv4;
        this.nameTv = nameTv;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.shareLayout = shareLayout;
        this.shareTipsTv = shareTipsTv;
        this.tagIv = tagIv;
        this.tipsTv = tipsTv;
    }

    /**
     * Implementations must store the bean and mark the binding dirty, so the views show it after
     * the next rebind; null is allowed.
     */
    public abstract void setDollFragmentsBean(@Nullable DollFragmentsBean dollFragmentsBean);

    @Nullable
    public DollFragmentsBean getDollFragmentsBean() {
        return mDollFragmentsBean;
    }

    @NonNull
    public static ActivityDollFragmentsDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the parent and attach flag through; with attachToRoot true the inflated
        // ScrollView root is already inside root on return.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDollFragmentsDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDollFragmentsDetailBinding) DataBindingUtil.<ActivityDollFragmentsDetailBinding>inflate(inflater, R.layout.activity_doll_fragments_detail, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static ActivityDollFragmentsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Reaches the overload that inflates with a null parent and attaching off, so the root
        // returned has no parent yet.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDollFragmentsDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDollFragmentsDetailBinding)DataBindingUtil.<ActivityDollFragmentsDetailBinding>inflate(inflater, R.layout.activity_doll_fragments_detail, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityDollFragmentsDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDollFragmentsDetailBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from this layout, without inflating again.
        return (ActivityDollFragmentsDetailBinding)bind(bindingComponent, view, R.layout.activity_doll_fragments_detail);
    }
}
