/*
 * List adapter with one item layout that fills each row by handing its item to the holder's
 * setData.
 */
package com.gallania.base.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 单布局的绑定列表适配器，每个条目交给ViewHolder的setData
 */
public class BaseBindingAdapter<T, VH extends BindingViewHolder> extends BaseQuickAdapter<T, VH> {

    public BaseBindingAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(VH helper, T item) {
        // All binding work is left to VH.
        helper.setData(item);
    }
}
