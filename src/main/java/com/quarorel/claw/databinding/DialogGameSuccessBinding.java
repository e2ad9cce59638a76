/*
 * Declares the views of the dialog_game_success layout, including an included share-bottom
 * binding, plus the static entry points that inflate or bind it. Fourteen public final fields, one
 * of them a nested ShareBottomBinding, are set once by the constructor. The inflate and bind
 * overloads that take no component forward to those that do, supplying DataBindingUtil's default.
 * Every path therefore ends in DataBindingUtil with this layout's resource id.
 */
package com.quarorel.claw.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class DialogGameSuccessBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView bottomTag;
    @NonNull
    public final android.widget.ImageView btnClose;
    @NonNull
    public final android.widget.ImageView imageViewTop2;
    @NonNull
    public final android.widget.ImageView imgWawaIcon;
    /**
     * This is a binding, not a view: it has its own pending bindings and lifecycle owner, which
     * the subclass keeps in step.
     */
    @NonNull
    public final ShareBottomBinding shareBottom;
    @NonNull
    public final android.widget.ImageView ivLight;
    @NonNull
    public final android.widget.ImageView ivStamp;
    @NonNull
    public final android.widget.FrameLayout layoutWawa;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.FrameLayout containerLayout;
    @NonNull
    public final android.widget.FrameLayout takeshotView;
    @NonNull
    public final android.widget.TextView topTag;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvType;
    @NonNull
    public final android.widget.TextView tvWawaName;

    /**
     * Several parameters share a type, such as the five ImageViews, so swapping two arguments in
     * the subclass call would still compile but bind the wrong view.
     */
    protected DialogGameSuccessBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView bottomTag
        , android.widget.ImageView btnClose
        , android.widget.ImageView imageViewTop2
        , android.widget.ImageView imgWawaIcon
        , ShareBottomBinding shareBottom
        , android.widget.ImageView ivLight
        , android.widget.ImageView ivStamp
        , android.widget.FrameLayout layoutWawa
        , android.widget.LinearLayout contentLayout
        , android.widget.FrameLayout containerLayout
        , android.widget.FrameLayout takeshotView
        , android.widget.TextView topTag
        , android.support.v7.widget.AppCompatTextView tvType
        , android.widget.TextView tvWawaName
        ) {
        super(bindingComponent, root, localFieldCount);
        this.bottomTag = bottomTag;
        this.btnClose = btnClose;
        this.imageViewTop2 = imageViewTop2;
        this.imgWawaIcon = imgWawaIcon;
        this.shareBottom = shareBottom;
        // Links the included binding to this one as its container, so the child's rebind requests
        // go through this binding.
        setContainedBinding(this.shareBottom);
        this.ivLight = ivLight;
        this.ivStamp = ivStamp;
        this.layoutWawa = layoutWawa;
        this.contentLayout = contentLayout;
        this.containerLayout = containerLayout;
        this.takeshotView = takeshotView;
        this.topTag = topTag;
        this.tvType = tvType;
        this.tvWawaName = tvWawaName;
    }

    @NonNull
    public static DialogGameSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component so every path ends in the four-argument form.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogGameSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // root and attachToRoot go to the inflater unchanged.
        return (DialogGameSuccessBinding)android.databinding.DataBindingUtil.<DialogGameSuccessBinding>inflate(inflater, com.quarorel.claw.R.layout.dialog_game_success, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static DialogGameSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogGameSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view stays detached.
        return (DialogGameSuccessBinding)android.databinding.DataBindingUtil.<DialogGameSuccessBinding>inflate(inflater, com.quarorel.claw.R.layout.dialog_game_success, null, false, bindingComponent);
    }
    @NonNull
    public static DialogGameSuccessBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogGameSuccessBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Expects a view inflated from dialog_game_success; the cast relies on that.
        return (DialogGameSuccessBinding)bind(bindingComponent, view, com.quarorel.claw.R.layout.dialog_game_success);
    }
}
