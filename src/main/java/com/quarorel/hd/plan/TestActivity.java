/*
 * Hosts the plan list on one screen: it sets up a vertical RecyclerView with a PlanAdapter, asks
 * the presenter for home data on start and on pull-to-refresh, and rebuilds the whole list when
 * the data arrives. showHomeBlog is the only callback with a body here; the other view contract
 * callbacks are empty.
 */
package com.quarorel.hd.plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jalbeno.Banner;
import com.quarorel.claw.R;
import com.quarorel.claw.databinding.ActivityTestBinding;
import com.quarorel.claw.models.core.Room;
import com.quarorel.claw.models.level.PrivilegeChangeBean;
import com.quarorel.claw.models.prize.PropAward;
import com.quarorel.claw.models.update.UpdateInfo;
import com.quarorel.hd.models.PirateNovice;
import com.quarorel.hd.models.home.BannerEntity;
import com.quarorel.hd.models.home.HomeBlogEntity;
import com.quarorel.hd.models.home.TabEntity;
import com.quarorel.hd.ui.main.HdMainContract;
import com.quarorel.hd.ui.main.HomePresenter;
import com.quarorel.hd.widget.marquee.MarqueeDataCache;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.gallania.base.BaseMvpActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the presenter's view contract and the refresh layout's listener, and both lead to the
 * same loadHomeBlog call.
 */
public class TestActivity extends BaseMvpActivity<HomePresenter, ActivityTestBinding>
        implements HdMainContract.View2, OnRefreshListener {

    PlanAdapter adapter;

    /**
     * Starts this screen from any context, with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TestActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean isToolBarEnable() {
        return false;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected void initView(View root) {
        super.initView(root);
        // The adapter starts empty; its rows arrive later through setNewData in showHomeBlog.
        adapter = new PlanAdapter(new ArrayList<>());
        LinearLayoutManager manager = new LinearLayoutManager(getActivityContext());
        mBinding.recyclerView.setLayoutManager(manager);
        // With no item animator, replacing every row on refresh runs no change animations.
        mBinding.recyclerView.setItemAnimator(null);
        mBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // Both the first load and each refresh call loadHomeBlog with true.
        mBinding.refreshLayout.setOnRefreshListener(this);
        presenter.loadHomeBlog(true);
    }

    @Override
    public void onRefresh(RefreshLayout refresh) {
        presenter.loadHomeBlog(true);
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void showHomeBlog(HomeBlogEntity homeBlogEntity, boolean fromCache) {
        // Each response replaces the whole list; fromCache is not read here, so cached and fresh
        // responses are shown the same way.
        List<PlanEntry> entries = PlanBuilder.build(homeBlogEntity);
        // This is set before setNewData, so the flag is already raised when the marquee row is
        // bound again from the new list.
        MarqueeDataCache.getInstance().setPendingUpdate(true);
        adapter.setNewData(entries);
    }

    @Override
    public void finishLoading() {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void setBanner(Banner banner) {

    }

    @Override
    public void onBannerClick(BannerEntity banner) {

    }

    @Override
    public void onHeadLineClick(int id) {

    }

    @Override
    public void onTabClick(TabEntity tabEntity) {

    }

    @Override
    public void onPartitionClick(String url, int code) {

    }

    @Override
    public void onRoomClick(Room item) {

    }

    @Override
    public void showUpdate(UpdateInfo info, File file, int code) {

    }

    @Override
    public void showNovice(PirateNovice novice) {

    }

    @Override
    public void showFirstCharge(int code) {

    }

    @Override
    public void showPropAward(PropAward pa) {

    }

    @Override
    public void showCoinReward(int type) {

    }

    @Override
    public void showPrivilegeChange(PrivilegeChangeBean privilege, boolean isChange) {

    }

    @Override
    public void showGuide(int code) {

    }

    @Override
    public void updateErrorView(boolean isEmpty) {

    }
}
