/*
 * Lists the catch records for one doll, reading the doll number from its arguments. The adapter's
 * load-more callback asks the presenter for its current page, and the presenter answers through
 * showItems, then onLoadSuccess or onLoadEnd, then updateEmptyState. A CountHolder event on the
 * event bus reloads from page 1. Tapping a row's video goes through the presenter back to
 * playVideo, which reuses one VideoDialog that is dismissed in onDestroy.
 */
package com.quarorel.claw.ui.fragment.record;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.databinding.FragmentRecordBinding;
import com.quarorel.claw.models.Video;
import com.quarorel.claw.models.doll.DollItemData;
import com.quarorel.claw.ui.live.media.VideoDialog;
import com.quarorel.claw.utils.event.CountHolder;
import com.gallania.base.BaseMvpFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 捕获列表
 */

public class CatchRecordFragment extends BaseMvpFragment<CatchRecordPresenter, FragmentRecordBinding>
        implements CatchRecordContract.View2 {
    private int dollRid; //娃娃编号
    private CatchRecordAdapter adapter; //适配器
    private VideoDialog videoPlayer;

    public static CatchRecordFragment newInstance(int dollRid) {
        Bundle bundle = new Bundle();
        bundle.putInt("doll_rid", dollRid);
        CatchRecordFragment fragment = new CatchRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void parseArguments(Bundle extras) {
        super.parseArguments(extras);
        // Defaults to -1 when the argument is missing.
        dollRid = extras.getInt("doll_rid", -1);
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_record;
    }

    @Override
    protected void initView(View view) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.item_list_decoration));
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new CatchRecordAdapter(new ArrayList<>(), presenter);
        // Load-more fires when the list scrolls to within 5 items of its end.
        adapter.setPreLoadNumber(5);
        adapter.bindToRecyclerView(binding.recyclerView);
        // getPage returns the next page to fetch, which the presenter advances after each
        // non-empty page.
        adapter.setOnLoadMoreListener(() -> presenter.loadPage(dollRid, presenter.getPage()),
                binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        // Registered here and unregistered in onDestroy.
        registerEventBus(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Runs on a background thread. Requesting page 1 makes the presenter replace the whole list
     * instead of appending to it.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(CountHolder countHolder) {
        presenter.loadPage(dollRid,1);
    }

    @Override
    public void showItems(List<DollItemData> items, boolean isFirst) {
        // isFirst comes from the presenter and is true when page 1 was requested.
        if (isFirst) {
            adapter.setNewData(items);
        } else {
            adapter.addData((Collection<DollItemData>) items);
        }
    }

    @Override
    public void updateEmptyState() {
        boolean empty = adapter.getData().isEmpty();
        // Chooses one of two empty-view types based only on whether the adapter currently holds
        // any rows.
        binding.emptyView.setErrorType(empty ? 2 : 3);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
        if (videoPlayer != null) {
            videoPlayer.dismiss();
        }
    }

    @Override
    public void onLoadSuccess() {
        adapter.loadMoreComplete(); //加载完成
        // Load-more is switched back on here because onLoadEnd switches it off.
        adapter.setEnableLoadMore(true);//加载使能
    }

    @Override
    public void onLoadEnd() {
        adapter.loadMoreEnd();
        adapter.setEnableLoadMore(false);
    }

    @Override
    public void playVideo(Video video) {
        if(getActivity() != null) {
            // The dialog is created once, on first use, and reused for later videos. The whole
            // call is skipped when the fragment has no activity.
            if (videoPlayer == null) {
                videoPlayer = new VideoDialog(getActivity());
                videoPlayer.setDisplayRatio(0.75f);
            }
            videoPlayer.setSource(video.machineStream, 0);
            videoPlayer.show();
        }
    }
}
