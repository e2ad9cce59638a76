/*
 * Base for row binders: convert fills a view holder from one entry, and an optional view pool is
 * stored so that subclasses building nested grids can attach it.
 */
package com.quarorel.hd.plan.provider;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public abstract class BaseProvider<T extends BaseViewHolder, K extends MultiItemEntity> {

    /**
     * 控制布局的复用
     */
    private RecyclerView.RecycledViewPool viewPool;

    public void setViewPool(RecyclerView.RecycledViewPool viewPool) {
        this.viewPool = viewPool;
    }

    public RecyclerView.RecycledViewPool getViewPool() {
        return viewPool;
    }

    public abstract void convert(T helper, K item);
}
