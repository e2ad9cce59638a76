package com.quarorel.claw.ui.prizes;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.databinding.LayoutRecyclerviewBinding;
import com.gallania.base.BaseFragment;

/**
 * One tab of the prize list: a vertical RecyclerView backed by a PrizesAdapter.
 */
public class PrizesTabFragment extends BaseFragment<LayoutRecyclerviewBinding> {

    public static final int TAB_TYPE_FIRST = 1;
    public static final int TAB_TYPE_SECOND = 2;
    private PrizesAdapter adapter;

    @Override
    protected int requestLayoutId() {
        return R.layout.layout_recyclerview;
    }

    /**
     * Returns null until initView has run.
     */
    public PrizesAdapter getAdapter() {
        return adapter;
    }

    /**
     * Always TAB_TYPE_FIRST. TAB_TYPE_SECOND is never returned here.
     */
    public int getTabType() {
        return TAB_TYPE_FIRST;
    }

    @Override
    protected void initView(View rootView) {
        adapter = new PrizesAdapter();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        mBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {

    }
}
