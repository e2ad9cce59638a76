/*
 * Exposes the views of the dialog_update layout as public final fields: two ImageButtons, a
 * NestedScrollView and five MyFontTextView instances. The static factories inflate that layout or
 * bind to an existing view; each shorter overload supplies DataBindingUtil's default component and
 * forwards to a fuller overload. The subclass resolves the views and passes them to the
 * constructor, which is the only place they are assigned. This class has no variables or binding
 * logic of its own.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.quarorel.claw.R;

import la.shanggou.live.widget.MyFontTextView;

public abstract class UpdateDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnClose;
    @NonNull
    public final ImageButton btnUpdateNow;
    @NonNull
    public final NestedScrollView svContent;
    @NonNull
    public final MyFontTextView tvContent;
    @NonNull
    public final MyFontTextView tvLatestVersion;
    @NonNull
    public final MyFontTextView tvReleaseTime;
    @NonNull
    public final MyFontTextView tvUpdateContentTitle;
    @NonNull
    public final MyFontTextView tvUpdateTitle;

    /**
     * Parameters follow field-name order. The subclass supplies slots 8, 1, 2, 3, 5, 6, 4, 7 in
     * that order, so a reordered or added view must change both argument lists together.
     */
    protected UpdateDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageButton btnClose, ImageButton btnUpdateNow, NestedScrollView svContent, MyFontTextView tvContent, MyFontTextView tvLatestVersion, MyFontTextView tvReleaseTime, MyFontTextView tvUpdateContentTitle, MyFontTextView tvUpdateTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnClose = btnClose;
        this.btnUpdateNow = btnUpdateNow;
        this.svContent = svContent;
        this.tvContent = tvContent;
        this.tvLatestVersion = tvLatestVersion;
        this.tvReleaseTime = tvReleaseTime;
        this.tvUpdateContentTitle = tvUpdateContentTitle;
        this.tvUpdateTitle = tvUpdateTitle;
    }

    @NonNull
    public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only shapes the layout parameters, and the view is
        // returned detached.
        return DataBindingUtil.<UpdateDialogBinding>inflate(inflater, R.layout.dialog_update, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the returned view has no parent-derived layout parameters.
        return DataBindingUtil.<UpdateDialogBinding>inflate(inflater, R.layout.dialog_update, null, false, bindingComponent);
    }

    @NonNull
    public static UpdateDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpdateDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The inherited bind returns a ViewDataBinding, which is cast here to this layout's type.
        return (UpdateDialogBinding)bind(bindingComponent, view, R.layout.dialog_update);
    }
}
