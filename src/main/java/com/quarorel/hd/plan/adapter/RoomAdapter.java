package com.quarorel.hd.plan.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarorel.claw.R;
import com.quarorel.claw.models.core.Room;
import com.quarorel.hd.widget.RoomItemView;

import java.util.List;

/**
 * Two-column room cell adapter; item must not be null, since available() is called on it.
 */
public class RoomAdapter extends BaseQuickAdapter<Room, BaseViewHolder> {

    public RoomAdapter(@Nullable List<Room> data) {
        super(R.layout.item_home_wawa_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Room item) {
        // Unavailable rooms are not bound, so a recycled cell can still show an earlier room.
        if (item.available()) {
            RoomItemView itemView = helper.getView(R.id.item_room_view);
            itemView.bind(item, helper.getAdapterPosition());
        }
    }
}
