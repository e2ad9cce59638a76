package com.quarorel.hd.plan.adapter;

import android.support.annotation.Nullable;
import android.view.View;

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
        // Unavailable rooms are not bound; their cell is hidden, so a recycled cell shows no
        // earlier room and takes no touch.
        RoomItemView itemView = helper.getView(R.id.item_room_view);
        itemView.setVisibility(item.available() ? View.VISIBLE : View.INVISIBLE);
        if (item.available()) {
            itemView.bind(item, helper.getAdapterPosition());
        }
    }
}
