/*
 * Describes the dialog_catch_result layout. It keeps typed references to nine views, among them an
 * animated gif view and two side layouts, plus one bindable dialog variable. Callers create it
 * with the static inflate or bind factories, then supply the dialog through the abstract setter,
 * which a concrete subclass implements. The getter only reads back the stored reference, which is
 * null until it is set.
 */
package com.quarorel.claw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarorel.claw.ui.dialog.result.CatchResultDialog;

import pl.droidsonroids.gif.GifImageView;

public abstract class DialogCatchResultBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ImageView iconView;
    /**
     * This is a GifImageView from the android-gif-drawable library, which can display animated GIF
     * content, unlike a plain ImageView.
     */
    @NonNull
    public final GifImageView gifView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final TextView countText;
    @Bindable
    protected CatchResultDialog catchResultDialog;

    /**
     * Receives nine views already located by a subclass. The subclass must pass them in exactly
     * this parameter order.
     */
    protected DialogCatchResultBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , TextView subtitleView
        , ImageView iconView
        , GifImageView gifView
        , ImageView imageView
        , TextView confirmText
        , LinearLayout leftLayout
        , LinearLayout rightLayout
        , TextView countText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.gifView = gifView;
        this.imageView = imageView;
        this.confirmText = confirmText;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.countText = countText;
    }
    /**
     * Implemented by the subclass, which decides whether storing the dialog also schedules a
     * rebind.
     */
    public abstract void setCatchResultDialog(@Nullable CatchResultDialog catchResultDialog);
    @Nullable
    public CatchResultDialog getCatchResultDialog() {
        return catchResultDialog;
    }
    @NonNull
    public static DialogCatchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogCatchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates dialog_catch_result and casts the result. With attachToRoot true, the view is
        // added to root.
        return (DialogCatchResultBinding)DataBindingUtil.<DialogCatchResultBinding>inflate(inflater, com.quarorel.claw.R.layout.dialog_catch_result, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static DialogCatchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogCatchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, leaving the view unattached.
        return (DialogCatchResultBinding)DataBindingUtil.<DialogCatchResultBinding>inflate(inflater, com.quarorel.claw.R.layout.dialog_catch_result, null, false, bindingComponent);
    }
    @NonNull
    public static DialogCatchResultBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogCatchResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Builds the binding around an existing view of this layout instead of inflating one.
        return (DialogCatchResultBinding)bind(bindingComponent, view, com.quarorel.claw.R.layout.dialog_catch_result);
    }
}
