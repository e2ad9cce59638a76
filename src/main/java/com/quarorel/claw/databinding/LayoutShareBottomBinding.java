/*
 * Typed access to the five views of layout_share_bottom: the block, describe and report text
 * views, the bottom LinearLayout, and the share RecyclerView. Code obtains an instance in one of
 * two ways: by inflating that layout through a static inflate method, or by binding a view already
 * inflated from it with bindView. The overloads without a DataBindingComponent use
 * DataBindingUtil.getDefaultComponent(). LayoutShareBottomBindingImpl fills the final fields once
 * through the protected constructor, and callers then use them in place of findViewById lookups.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarorel.claw.R;

public abstract class LayoutShareBottomBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView blockText;
    @NonNull
    public final android.widget.LinearLayout bottomView;
    @NonNull
    public final android.widget.TextView describeText;
    @NonNull
    public final android.widget.TextView reportText;
    @NonNull
    public final android.support.v7.widget.RecyclerView shareRecyclerView;

    /**
     * Arguments arrive in alphabetical field order, not slot order. LayoutShareBottomBindingImpl
     * passes bindings[4], [3], [1], [5] and [2] to match, so adding a view means changing both
     * signatures in step.
     */
    protected LayoutShareBottomBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
              , android.widget.TextView blockText
              , android.widget.LinearLayout bottomView
              , android.widget.TextView describeText
              , android.widget.TextView reportText
              , android.support.v7.widget.RecyclerView shareRecyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.blockText = blockText;
        this.bottomView = bottomView;
        this.describeText = describeText;
        this.reportText = reportText;
        this.shareRecyclerView = shareRecyclerView;
    }

    @NonNull
    public static LayoutShareBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutShareBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A non-null root gives the new view its layout params. attachToRoot true also adds the
        // view to root; false leaves adding it to the caller.
        return (LayoutShareBottomBinding)DataBindingUtil.<LayoutShareBottomBinding>inflate(inflater, R.layout.layout_share_bottom, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static LayoutShareBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutShareBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflation: no parent and no attach, so the caller places getRoot() itself.
        return (LayoutShareBottomBinding)DataBindingUtil.<LayoutShareBottomBinding>inflate(inflater, R.layout.layout_share_bottom, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutShareBottomBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutShareBottomBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must have been inflated from layout_share_bottom, since the layout id passed to
        // bind selects the binding.
        return (LayoutShareBottomBinding)bind(bindingComponent, view, R.layout.layout_share_bottom);
    }
}
