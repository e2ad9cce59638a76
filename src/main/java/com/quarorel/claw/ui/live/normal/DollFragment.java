/*
 * Doll detail fragment for normal live rooms that gives BaseDollFragment its layout and the Normal
 * live type. newInstance stores the resource type under "uid" and the doll id under "doll_rid" in
 * the fragment arguments.
 */
package com.quarorel.claw.ui.live.normal;

import android.os.Bundle;

import com.quarorel.claw.R;
import com.quarorel.claw.ui.live.LiveType;
import com.quarorel.claw.ui.live.base.dolldetail.BaseDollFragment;

public class DollFragment extends BaseDollFragment {

    public static BaseDollFragment newInstance(int resourceType, int dollId) {
        Bundle args = new Bundle();
        args.putInt("uid", resourceType);
        args.putInt("doll_rid", dollId);
        DollFragment fragment = new DollFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int requestLayoutId() {
        return R.layout.fragment_doll;
    }

    @Override
    public LiveType requestLiveType() {
        return LiveType.Normal;
    }
}
