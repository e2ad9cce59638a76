package com.gallania.base.adapter;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;

import java.util.List;

/**
 * Binding adapter that needs no ViewHolder subclass: each item goes to its layout's variable.
 */
public class SimpleBindingAdapter<T, B extends ViewDataBinding> extends BaseBindingAdapter<T, BindingViewHolder> {

    public SimpleBindingAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }
}
