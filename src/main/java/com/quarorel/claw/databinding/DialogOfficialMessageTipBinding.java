/*
 * Binding for dialog_official_message_tip that exposes its title and content text views and holds
 * a bindable TipDialog item. The item is written only through the abstract setItem, which the
 * subclass implements to register observation and request a rebind. getItem just returns the
 * stored reference. Static inflate and bindView overloads default the DataBindingComponent and
 * delegate to DataBindingUtil with R.layout.dialog_official_message_tip.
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
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.ui.dialog.TipDialog;

public abstract class DialogOfficialMessageTipBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView titleText;

    @Bindable
    protected TipDialog item;

    protected DialogOfficialMessageTipBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView contentText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.contentText = contentText;
        this.titleText = titleText;
    }
    /**
     * Null is allowed, in which case the subclass's click handlers do nothing.
     */
    public abstract void setItem(@Nullable TipDialog item);

    @Nullable
    public TipDialog getItem() {
        // Returns the last value given to setItem, or null before any call.
        return item;
    }

    @NonNull
    public static DialogOfficialMessageTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogOfficialMessageTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogOfficialMessageTipBinding)DataBindingUtil.<DialogOfficialMessageTipBinding>inflate(inflater
                , R.layout.dialog_official_message_tip, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static DialogOfficialMessageTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogOfficialMessageTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            DataBindingComponent bindingComponent) {
        // No parent and attachToRoot false, so the caller must place the returned root view
        // itself.
        return (DialogOfficialMessageTipBinding) DataBindingUtil.<DialogOfficialMessageTipBinding>inflate(inflater
                , R.layout.dialog_official_message_tip, null, false, bindingComponent);
    }

    @NonNull
    public static DialogOfficialMessageTipBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogOfficialMessageTipBinding bindView(@NonNull View view, @Nullable DataBindingComponent
            bindingComponent) {
        return (DialogOfficialMessageTipBinding)bind(bindingComponent, view, R.layout.dialog_official_message_tip);
    }
}
