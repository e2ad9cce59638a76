/*
 * Typed handles on the five views of the level_upgrade_fragment layout: two MyFontTextView fields
 * for deposit time and exchange coin, a level icon, a background AppCompatImageView, and a title
 * image. Static inflate methods create the layout through DataBindingUtil, while bindView wraps a
 * view already inflated from it. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent(). LevelUpgradeFragmentBindingImpl passes the located views
 * to the protected constructor, which stores them in final fields for callers to use directly.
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

public abstract class LevelUpgradeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final la.shanggou.live.widget.MyFontTextView depositTimeText;
    @NonNull
    public final la.shanggou.live.widget.MyFontTextView exchangeCoinText;
    @NonNull
    public final android.widget.ImageView levelIcon;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView levelUpBgImage;
    @NonNull
    public final android.widget.ImageView levelUpTitleImage;

    /**
     * Parameters are ordered by field name. LevelUpgradeFragmentBindingImpl supplies bindings[4],
     * [5], [3], [1] and [2], so depositTimeText is the view whose id was mapped to slot 4.
     */
    protected LevelUpgradeFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
              , la.shanggou.live.widget.MyFontTextView depositTimeText
              , la.shanggou.live.widget.MyFontTextView exchangeCoinText
              , android.widget.ImageView levelIcon
              , android.support.v7.widget.AppCompatImageView levelUpBgImage
              , android.widget.ImageView levelUpTitleImage
        ) {
        super(bindingComponent, root, localFieldCount);
        this.depositTimeText = depositTimeText;
        this.exchangeCoinText = exchangeCoinText;
        this.levelIcon = levelIcon;
        this.levelUpBgImage = levelUpBgImage;
        this.levelUpTitleImage = levelUpTitleImage;
    }

    @NonNull
    public static LevelUpgradeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LevelUpgradeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a non-null root, the inflated view gets that parent's layout params. It is added to
        // root only when attachToRoot is true.
        return (LevelUpgradeFragmentBinding)DataBindingUtil.<LevelUpgradeFragmentBinding>inflate(inflater, R.layout.level_upgrade_fragment, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static LevelUpgradeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LevelUpgradeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attach, so the caller must add the returned binding's root to a
        // container.
        return (LevelUpgradeFragmentBinding)DataBindingUtil.<LevelUpgradeFragmentBinding>inflate(inflater, R.layout.level_upgrade_fragment, null, false, bindingComponent);
    }
    @NonNull
    public static LevelUpgradeFragmentBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LevelUpgradeFragmentBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Works only on a view inflated from level_upgrade_fragment, the layout id given to bind.
        return (LevelUpgradeFragmentBinding)bind(bindingComponent, view, R.layout.level_upgrade_fragment);
    }
}
