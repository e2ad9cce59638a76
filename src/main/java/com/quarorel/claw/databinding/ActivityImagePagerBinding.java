/*
 * Data-binding holder for activity_image_pager. It keeps final references to a ViewPager, a page
 * TextView and an ImageView button, and has no layout variables. Instances come from the static
 * inflate overloads, or from bind on a view that is already inflated, and construction is passed
 * on to ViewDataBinding.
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

/**
 * Image pager: the pages, the position text and the save button.
 */
public abstract class ActivityImagePagerBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;

    @NonNull
    public final android.widget.TextView pageText;

    @NonNull
    public final android.widget.ImageView handleButton;

    /**
     * Stores the three views exactly as the subclass located them.
     */
    protected ActivityImagePagerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v4.view.ViewPager viewPager
        , android.widget.TextView pageText
        , android.widget.ImageView handleButton
        ) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.pageText = pageText;
        this.handleButton = handleButton;
    }

    /**
     * Default-component shortcut for the four-argument inflate.
     */
    @NonNull
    public static ActivityImagePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImagePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityImagePagerBinding>inflate(inflater, R.layout.activity_image_pager, root, attachToRoot, bindingComponent);
    }

    /**
     * No parent and attachToRoot false, so the root comes back detached.
     */
    @NonNull
    public static ActivityImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImagePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityImagePagerBinding>inflate(inflater, R.layout.activity_image_pager, null, false, bindingComponent);
    }

    /**
     * Default-component shortcut for bind.
     */
    @NonNull
    public static ActivityImagePagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view was inflated from activity_image_pager.
     */
    @NonNull
    public static ActivityImagePagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityImagePagerBinding) bind(bindingComponent, view, R.layout.activity_image_pager);
    }
}
