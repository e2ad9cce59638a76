/*
 * Declares the six views of the item_list_record layout as public final fields, with no model
 * variable, and the static helpers that produce a binding for it. Variants without a component
 * fetch DataBindingUtil's default component and forward it, so every path ends in
 * DataBindingUtil.inflate or bind with R.layout.item_list_record. The subclass supplies the views
 * by position through the protected constructor.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarorel.claw.R;

import la.shanggou.live.widget.FinalCircleImageView;
import la.shanggou.live.widget.MyFontTextView;

public abstract class ListRecordItemBinding extends ViewDataBinding {
    @NonNull
    public final FinalCircleImageView avatar;
    @NonNull
    public final LinearLayout llRight;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView playbackImage;
    @NonNull
    public final MyFontTextView statusImage;
    @NonNull
    public final TextView timeText;

    /**
     * Arguments come in the order avatar, playbackImage, statusImage, llRight, nameText, timeText,
     * not the field order; localFieldCount goes to ViewDataBinding as the number of observable
     * slots, zero in ItemListRecordBinding.
     */
    protected ListRecordItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , FinalCircleImageView avatar, ImageView playbackImage
            , MyFontTextView statusImage, LinearLayout llRight, TextView nameText
            , TextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.playbackImage = playbackImage;
        this.statusImage = statusImage;
        this.llRight = llRight;
        this.nameText = nameText;
        this.timeText = timeText;
    }

    @NonNull
    public static ListRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot act as in LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast requires the binding for item_list_record to extend this class.
        return (ListRecordItemBinding) DataBindingUtil.<ListRecordItemBinding>inflate(inflater, R.layout.item_list_record, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static ListRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent: the view stays detached without container layout params.
        return (ListRecordItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_list_record, null, false, bindingComponent);
    }

    @NonNull
    public static ListRecordItemBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListRecordItemBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // view must be the root of an item_list_record layout.
        return (ListRecordItemBinding)bind(bindingComponent, view, R.layout.item_list_record);
    }

}
