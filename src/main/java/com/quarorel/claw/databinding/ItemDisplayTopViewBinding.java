/*
 * Typed handle over item_display_top_view that holds a spoils text, five level texts and a
 * bindable LevelModel. inflate and bindView create the binding or attach it through
 * DataBindingUtil, substituting the default component when none is given, and callers then pass a
 * model to setLevel. ItemDisplayTopViewBinding2 implements setLevel so that it stores the model,
 * marks it dirty and later copies its strings into these texts.
 */
package com.quarorel.claw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.models.display.LevelModel;

public abstract class ItemDisplayTopViewBinding extends ViewDataBinding {

    /**
     * Written by setLevel in the subclass and read back by getLevel and by executeBindings.
     */
    @Bindable
    protected LevelModel level;
    @NonNull
    public final TextView spoilsText;
    @NonNull
    public final TextView level1Text;
    @NonNull
    public final TextView level2Text;
    @NonNull
    public final TextView level3Text;
    @NonNull
    public final TextView level4Text;
    @NonNull
    public final TextView level5Text;

    /**
     * The six texts arrive in the order spoils, level1 to level5 and are stored unchanged.
     */
    protected ItemDisplayTopViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView spoilsText
        , TextView level1Text
        , TextView level2Text
        , TextView level3Text
        , TextView level4Text
        , TextView level5Text
        ) {
        super(bindingComponent, root, localFieldCount);
        this.spoilsText = spoilsText;
        this.level1Text = level1Text;
        this.level2Text = level2Text;
        this.level3Text = level3Text;
        this.level4Text = level4Text;
        this.level5Text = level5Text;
    }
    /**
     * Null is accepted; in ItemDisplayTopViewBinding2 the next rebind then sets all six texts to
     * null.
     */
    public abstract void setLevel(@Nullable com.quarorel.claw.models.display.LevelModel level);

    @Nullable
    public LevelModel getLevel() {
        return level;
    }

    @NonNull
    public static ItemDisplayTopViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDisplayTopViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes item_display_top_view maps to a subclass of this type; attachToRoot
        // decides whether the tree is added to root.
        return (ItemDisplayTopViewBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_display_top_view, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ItemDisplayTopViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDisplayTopViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Detached inflation; the caller must add getRoot() to a parent.
        return (ItemDisplayTopViewBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_display_top_view, null, false, bindingComponent);
    }
    @NonNull
    public static ItemDisplayTopViewBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDisplayTopViewBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must come from item_display_top_view for the binding lookup and cast to
        // succeed.
        return (ItemDisplayTopViewBinding)bind(bindingComponent, view, R.layout.item_display_top_view);
    }
}
