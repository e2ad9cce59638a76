/*
 * Exposes the four DebrisView cells of item_debris_four as final fields, set once by the
 * constructor from views a subclass has found. The static inflate overloads add the default
 * DataBindingComponent or a null, unattached parent as needed, then hand off to
 * DataBindingUtil.inflate with R.layout.item_debris_four. The bind overloads attach a binding to a
 * view already inflated from that layout.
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
 * The four debris cards, two by two.
 */
public abstract class DebrisFourBinding extends ViewDataBinding {
    @NonNull
    public final com.quarorel.claw.widget.DebrisView topLeftDebris;

    @NonNull
    public final com.quarorel.claw.widget.DebrisView topRightDebris;

    @NonNull
    public final com.quarorel.claw.widget.DebrisView bottomLeftDebris;

    @NonNull
    public final com.quarorel.claw.widget.DebrisView bottomRightDebris;

    protected DebrisFourBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.quarorel.claw.widget.DebrisView topLeftDebris
        , com.quarorel.claw.widget.DebrisView topRightDebris
        , com.quarorel.claw.widget.DebrisView bottomLeftDebris
        , com.quarorel.claw.widget.DebrisView bottomRightDebris
        ) {
        // The four cells arrive in top-left, top-right, bottom-left, bottom-right order, and a
        // subclass must pass them in that order. The parameters share one type, so the compiler
        // would not catch a swap.
        super(bindingComponent, root, localFieldCount);
        this.topLeftDebris = topLeftDebris;
        this.topRightDebris = topRightDebris;
        this.bottomLeftDebris = bottomLeftDebris;
        this.bottomRightDebris = bottomRightDebris;
    }

    @NonNull
    public static DebrisFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DebrisFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false and root is not null, root is used only for the new view's
        // layout parameters.
        return DataBindingUtil.<DebrisFourBinding>inflate(inflater, R.layout.item_debris_four, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DebrisFourBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DebrisFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DebrisFourBinding>inflate(inflater, R.layout.item_debris_four, null, false, bindingComponent);
    }

    @NonNull
    public static DebrisFourBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DebrisFourBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // bind works only on a view inflated from item_debris_four; the cast relies on that.
        return (DebrisFourBinding) bind(bindingComponent, view, R.layout.item_debris_four);
    }
}
