/*
 * Declares the eight views of the item_debris_common layout as final fields and offers static
 * factories that create or attach a concrete binding for that layout. Each inflate overload fills
 * in defaults, such as the default DataBindingComponent or no parent, and ends in
 * DataBindingUtil.inflate with R.layout.item_debris_common. The bind overloads wrap a view that
 * already exists. The constructor only stores the views a subclass has found, so the fields are
 * set once and never change.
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
 * One debris card: the back face, and the front with the doll, its level, name and count.
 */
public abstract class DebrisCommonBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout backgroundLayout;

    @NonNull
    public final android.widget.ImageView backgroundImage;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final android.widget.FrameLayout wawaFrameLayout;

    @NonNull
    public final android.widget.ImageView wawaImage;

    @NonNull
    public final android.widget.ImageView levelImage;

    @NonNull
    public final android.widget.TextView wawaNameText;

    @NonNull
    public final android.widget.TextView debrisNumText;

    protected DebrisCommonBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout backgroundLayout
        , android.widget.ImageView backgroundImage
        , android.widget.LinearLayout contentLayout
        , android.widget.FrameLayout wawaFrameLayout
        , android.widget.ImageView wawaImage
        , android.widget.ImageView levelImage
        , android.widget.TextView wawaNameText
        , android.widget.TextView debrisNumText
        ) {
        // localFieldCount is passed through unchanged; ViewDataBinding sizes its observable-field
        // tracking from it.
        super(bindingComponent, root, localFieldCount);
        this.backgroundLayout = backgroundLayout;
        this.backgroundImage = backgroundImage;
        this.contentLayout = contentLayout;
        this.wawaFrameLayout = wawaFrameLayout;
        this.wawaImage = wawaImage;
        this.levelImage = levelImage;
        this.wawaNameText = wawaNameText;
        this.debrisNumText = debrisNumText;
    }

    @NonNull
    public static DebrisCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DebrisCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DebrisCommonBinding>inflate(inflater, R.layout.item_debris_common, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DebrisCommonBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, which is null unless the app has set one through
        // DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DebrisCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes no parent, so the inflated card gets no parent layout parameters and is not
        // attached anywhere.
        return DataBindingUtil.<DebrisCommonBinding>inflate(inflater, R.layout.item_debris_common, null, false, bindingComponent);
    }

    @NonNull
    public static DebrisCommonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DebrisCommonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes view is the root of an item_debris_common inflation; bind looks up the
        // binding class for that layout id.
        return (DebrisCommonBinding) bind(bindingComponent, view, R.layout.item_debris_common);
    }
}
