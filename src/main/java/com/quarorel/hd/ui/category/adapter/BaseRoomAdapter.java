/*
 * Generic base for room list adapters on BaseQuickAdapter: fixes the item type to Room, passes
 * layout and data up, and leaves binding each row to subclasses through convert.
 */
package com.quarorel.hd.ui.category.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarorel.claw.models.core.Room;

import java.util.List;

public abstract class BaseRoomAdapter<K extends BaseViewHolder> extends BaseQuickAdapter<Room, K> {
    public BaseRoomAdapter(int layoutResId, @Nullable List<Room> data) {
        super(layoutResId, data);
    }

    @Override
    protected abstract void convert(K helper, Room item);
}
