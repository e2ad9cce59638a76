/*
 * Binding for the dialog_image layout that holds its single GifImageView and offers factory
 * methods to create or attach it. The inflate overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent() and funnel into the two that call DataBindingUtil.inflate
 * with R.layout.dialog_image. bindView does the same for an already inflated view through bind.
 * The concrete subclass supplies the image view to the protected constructor.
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

import pl.droidsonroids.gif.GifImageView;

public abstract class DialogImageBinding extends ViewDataBinding {
    @NonNull
    public final GifImageView image;

    /**
     * localFieldCount goes straight to ViewDataBinding and sizes its table of observed fields;
     * DialogImageBindingImpl passes 0.
     */
    protected DialogImageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , GifImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }

    @NonNull
    public static DialogImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogImageBinding)DataBindingUtil.<DialogImageBinding>inflate(inflater, R.layout.dialog_image
                , root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static DialogImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the returned root is detached and
        // the caller must add it to a view tree itself.
        return (DialogImageBinding) DataBindingUtil.<DialogImageBinding>inflate(inflater
                , R.layout.dialog_image, null, false, bindingComponent);
    }

    @NonNull
    public static DialogImageBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogImageBinding bindView(@NonNull View view, @Nullable DataBindingComponent
            bindingComponent) {
        // Uses the same layout id as inflate, so the view must come from dialog_image for the cast
        // to hold.
        return (DialogImageBinding)bind(bindingComponent, view, R.layout.dialog_image);
    }
}
