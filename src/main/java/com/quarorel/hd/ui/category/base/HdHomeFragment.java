/*
 * Category fragment that shows one tab's rooms with a RoomAdapter, passing the tab through a
 * bundle as JSON.
 */
package com.quarorel.hd.ui.category.base;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.braberex.log.Logger;
import com.alibaba.fastjson.JSON;
import com.quarorel.claw.models.core.RoomTabs;
import com.quarorel.hd.ui.category.adapter.BaseRoomAdapter;
import com.quarorel.hd.ui.category.adapter.RoomAdapter;

import java.util.ArrayList;

public class HdHomeFragment extends BaseCategoryRecyclerFragment {
    public static final String KEY_MACHINE_TYPE = ":key_machine_type";
    /**
     * Starts as an empty Tab, so getTab has an object to return before any restore.
     */
    @NonNull
    private RoomTabs.Tab tab = new RoomTabs.Tab();

    @Override
    protected BaseRoomAdapter createAdapter() {
        return new RoomAdapter(new ArrayList());
    }

    @Override
    protected RoomTabs.Tab getTab() {
        return tab;
    }

    /**
     * Stores the tab as JSON under KEY_MACHINE_TYPE in the arguments bundle.
     */
    public static HdHomeFragment newInstance(RoomTabs.Tab tab) {
        HdHomeFragment fragment = new HdHomeFragment();
        Bundle args = new Bundle();
        args.putString(KEY_MACHINE_TYPE, JSON.toJSONString(tab));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle savedInstanceState) {
        super.initArguments(savedInstanceState);
        // Only a non-null savedInstanceState replaces the tab, parsing the JSON kept under
        // KEY_MACHINE_TYPE; the arguments bundle is not read here.
        if (savedInstanceState != null) {
            tab = JSON.parseObject(savedInstanceState.getString(KEY_MACHINE_TYPE),
                    RoomTabs.Tab.class);
            Logger.info("tabId " + tab.id);
        }
    }

}
