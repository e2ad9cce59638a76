/*
 * Holds the three views of the dialog_guide_layout layout (a confirm button, a background frame
 * and a text view) and offers static inflate and bind entry points for it. The constructor stores
 * the views once as public finals. The overloads without a component forward to the ones that take
 * one, using DataBindingUtil's default.
 */
package com.quarorel.claw.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class DialogGuideLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton btnConfirm;
    @NonNull
    public final android.widget.FrameLayout flGuideBg;
    @NonNull
    public final android.widget.TextView guideTextTv;

    /**
     * localFieldCount sets the number of observable slots; the subclass passes 0.
     */
    protected DialogGuideLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageButton btnConfirm
        , android.widget.FrameLayout flGuideBg
        , android.widget.TextView guideTextTv
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnConfirm = btnConfirm;
        this.flGuideBg = flGuideBg;
        this.guideTextTv = guideTextTv;
    }

    @NonNull
    public static DialogGuideLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component so every path ends in the four-argument form.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogGuideLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (DialogGuideLayoutBinding)android.databinding.DataBindingUtil.<DialogGuideLayoutBinding>inflate(inflater, com.quarorel.claw.R.layout.dialog_guide_layout, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static DialogGuideLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogGuideLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view stays detached.
        return (DialogGuideLayoutBinding)android.databinding.DataBindingUtil.<DialogGuideLayoutBinding>inflate(inflater, com.quarorel.claw.R.layout.dialog_guide_layout, null, false, bindingComponent);
    }
    @NonNull
    public static DialogGuideLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogGuideLayoutBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Expects a view inflated from dialog_guide_layout; the cast relies on that.
        return (DialogGuideLayoutBinding)bind(bindingComponent, view, com.quarorel.claw.R.layout.dialog_guide_layout);
    }
}
