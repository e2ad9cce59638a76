/*
 * Wraps the view_custom_empty layout with one typed view, emptyImage, and offers static inflate
 * and bind calls that all resolve to that layout through DataBindingUtil. The library picks the
 * concrete binding for the layout, and that binding passes its image view to the protected
 * constructor. Overloads without a component use DataBindingUtil's default one.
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
 * Empty-state bar (an image and a line of text) shown when a list has nothing to show.
 */
public abstract class IncludedBarBinding extends ViewDataBinding {
    /**
     * Only the image has a field here. Any other view in view_custom_empty has to be reached
     * through getRoot().
     */
    @NonNull
    public final android.widget.ImageView emptyImage;

    /**
     * localFieldCount goes to the base class, which sizes its table of observed fields from it.
     */
    protected IncludedBarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView emptyImage
        ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyImage = emptyImage;
    }

    /**
     * With attachToRoot true the tree is added to root. With false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static IncludedBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludedBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<IncludedBarBinding>inflate(inflater, R.layout.view_custom_empty, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds getRoot() itself.
     */
    @NonNull
    public static IncludedBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludedBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<IncludedBarBinding>inflate(inflater, R.layout.view_custom_empty, null, false, bindingComponent);
    }

    @NonNull
    public static IncludedBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The lookup is keyed by R.layout.view_custom_empty, not by a layout named after this class.
     * The view should be the root of that layout.
     */
    @NonNull
    public static IncludedBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (IncludedBarBinding) bind(bindingComponent, view, R.layout.view_custom_empty);
    }
}
