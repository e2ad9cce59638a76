package com.quarorel.hd.ui.category.adapter;

import android.support.annotation.Nullable;

import com.c.a.a.a.c_2;
import com.c.a.a.a.e_2;
import com.quarorel.claw.models.core.Room;

import java.util.List;

/**
 * Base for adapters whose items are Room; subclasses only supply how one room is bound to its
 * holder.
 */
public abstract class BaseRoomAdapter<K extends e_2> extends c_2<Room, K> {
    public BaseRoomAdapter(int layoutResId, @Nullable List<Room> data) {
        super(layoutResId, data);
    }

    @Override
    protected abstract void a(K helper, Room item);
}
