/*
 * Supplies one vlayout section that shows a fixed number of items, all of one view type and all
 * inflated from one layout. The constructor fixes the count, layout, view type and layout helper.
 * vlayout gets the helper back from onCreateLayoutHelper. Row content is left to subclasses
 * through bindViewHolder.
 */
package com.quarorel.hd.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.braberex.log.Logger;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;

public class RoomDelegateAdapter extends DelegateAdapter.Adapter {

    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * These -1 defaults are always overwritten by the constructor.
     */
    private int itemCount = -1;
    private int layoutId = -1;
    private int viewType = -1;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * count becomes getItemCount. viewType is reported for every position and is checked again
     * before createItemHolder inflates.
     */
    protected RoomDelegateAdapter(Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType) {
        this.context = context;
        itemCount = count;
        this.layoutHelper = layoutHelper;
        this.layoutId = layoutId;
        this.viewType = viewType;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }


    /**
     * Inflates layoutId with the parent's layout params but does not attach it, because the
     * RecyclerView attaches rows itself. Any other viewType returns null.
     */
    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        if (viewType == this.viewType) {
            return new BaseViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
        }
        return null;
    }

    /**
     * Empty here. onBindViewHolder casts each holder to BaseViewHolder and calls this, so a
     * subclass overrides it to fill the row.
     */
    public void bindViewHolder(BaseViewHolder holder, int pos) {

    }

    @Override
    public int getItemViewType(int position) {
        Logger.log((Object) ("getItemViewType---->" + viewType));
        return viewType;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }
}
