/*
 * Shows a two-column grid of items loaded page by page through FishBallPresenter, with a header
 * holding the user's balance from UserSession. The presenter drives the screen through the View2
 * callbacks. showList replaces the grid and refreshes the header, showNoMoreData and
 * finishLoadMore steer the endless scroll listener, and stopRefreshing ends the pull-to-refresh
 * spinner. Pulling down asks for page 1 again, reaching the list end asks for the presenter's
 * current page, and tapping an item opens its detail screen.
 */
package com.quarorel.claw.ui.fishball;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarorel.claw.R;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.databinding.FishBallBinding;
import com.quarorel.claw.databinding.FishBallItemBinding;
import com.quarorel.claw.databinding.FishBallTopBinding;
import com.quarorel.claw.models.FishBallModel;
import com.quarorel.claw.ui.fishball.detail.DollDetailActivity;
import com.quarorel.claw.ui.web.BrowserActivity;
import com.quarorel.claw.utils.Constants;
import com.quarorel.claw.widget.GridSpacingDecoration;
import com.quararen.cache.CacheFacade;
import com.quararen.cache.config.ImageTransform;
import com.quararen.util.ClickUtils;
import com.quararen.util.ImageUrlUtils;
import com.quararen.util.ViewUtil;
import com.gallania.base.BaseMvpActivity;
import com.gallania.base.widget.scroll.EndlessScrollListener;

import java.util.ArrayList;
import java.util.List;

public class FishBallActivity extends BaseMvpActivity<FishBallPresenter, FishBallBinding>
        implements SwipeRefreshLayout.OnRefreshListener, FishBallContract.View2 {

    private FishBallTopBinding topBinding;

    public static void start(Context context) {
        context.startActivity(createIntent(context));
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, FishBallActivity.class);
    }

    /**
     * Fires onLoadMore near the list end. setNoMore and stopLoading, called from the presenter's
     * callbacks, switch it off or let it fire again.
     */
    private EndlessScrollListener scrollListener = new EndlessScrollListener(1) {
        @Override
        public void onLoadMore() {
            // Asks for the page number the presenter holds; no page is counted here.
            presenter.loadPage(presenter.getPage());
        }
    };

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_fish_ball;
    }

    private FishBallAdapter adapter;

    @Override
    protected void initView(View view) {
        mBinding.swipeRefreshLayout.setOnRefreshListener(this);
        // Moves the refresh spinner's end position down by the bottom bar height.
        mBinding.swipeRefreshLayout.setProgressViewOffset(false, 0,
                getResources().getDimensionPixelSize(R.dimen.bottom_bar_visible_height));
        // Leaves 1dp gaps between grid cells.
        mBinding.recyclerView.addItemDecoration(new GridSpacingDecoration(ViewUtil.dpToPx(1.0F), ViewUtil.dpToPx(1.0F), false));

        // Removes change animations. setHasFixedSize tells the RecyclerView that its own size does
        // not depend on the adapter's content.
        mBinding.recyclerView.setItemAnimator(null);
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.addOnScrollListener(scrollListener);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mBinding.recyclerView.setLayoutManager(gridLayoutManager);

        // Created with an empty list here but attached in setViewData, so the first load's results
        // land in this same adapter.
        adapter = new FishBallAdapter(new ArrayList<>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                FishBallModel model = adapter.getItem(position);
                if (model != null) {
                    // The detail screen opens only for a non-null item and only when
                    // ClickUtils.isFastClick() returns true.
                    if (ClickUtils.isFastClick()) {
                        DollDetailActivity.start(FishBallActivity.this, model);
                    }
                }
            }
        });

        // First request; its result arrives in showList.
        presenter.loadPage(1);
        setTitle(getString(R.string.acticity_fish_ball));
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        mBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void showList(List<FishBallModel> list) {
        // setNewData replaces every row instead of appending, so each page result becomes the
        // whole list.
        adapter.setNewData(list);
        updateFishBallCount();
    }

    @Override
    public void showNoMoreData() {
        scrollListener.setNoMore();
    }

    @Override
    public void finishLoadMore() {
        scrollListener.stopLoading();
    }

    /**
     * Inflates and attaches the balance header on the first call only; later calls just rewrite
     * the balance text.
     */
    public void updateFishBallCount() {
        if (topBinding == null) {
            topBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(this), R.layout.item_fish_ball_top_view, null, false);
            adapter.setHeaderView(topBinding.getRoot());
        }
        topBinding.balanceText.setText(UserSession.getRich().fishball + "");
    }

    @Override
    public void stopRefreshing() {
        mBinding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        presenter.refresh(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The header exists only after the first showList. From then on, the balance is reread
        // from UserSession on each return to the screen.
        if (topBinding != null) {
            topBinding.balanceText.setText(UserSession.getRich().fishball + "");
        }
    }

    @Override
    public int requestMenuId() {
        return R.menu.menu_fish_ball;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The cost record item opens the history page; other menu items go to the base class.
        if (item.getItemId() == R.id.fish_cost_record) {
            BrowserActivity.start(this,Constants.WebUrls.fishballHistoryPageUrl);
            return true;
        }
        return super.onMenuItemClick(item);
    }

    @Override
    protected void onDestroy() {
        // Detaches the scroll listener before the base teardown, and skips this if the binding was
        // never created.
        if (mBinding != null) {
            mBinding.recyclerView.removeOnScrollListener(scrollListener);
        }
        super.onDestroy();
    }

    /**
     * Each row uses item_fish_ball and binds through FishBallItemBinding.
     */
    public static class FishBallAdapter extends BaseQuickAdapter<FishBallModel, FishBallAdapter.FishBallViewHolder> {

        public FishBallAdapter(@Nullable List<FishBallModel> data) {
            super(R.layout.item_fish_ball, data);
        }

        @Override
        protected void convert(FishBallViewHolder viewHolder, FishBallModel model) {
            viewHolder.bindModel(model);
        }

        class FishBallViewHolder extends BaseViewHolder {
            private FishBallItemBinding binding;

            public FishBallViewHolder(View view) {
                super(view);
                // Any Throwable from bindView is caught, which leaves binding null.
                try {
                    binding = FishBallItemBinding.bindView(view);
                } catch (Throwable throwable) {
                }
            }

            private void bindModel(FishBallModel model) {
                // Models that FishBallModel.available rejects are left unbound.
                if (!FishBallModel.available(model)) {
                    return;
                }

                // The hot corner badge shows only when the model has a corner value.
                binding.coverHot.setVisibility(TextUtils.isEmpty(model.corner) ? View.GONE : View.VISIBLE);
                CacheFacade.with(FishBallAdapter.this.mContext)
                        .load(ImageUrlUtils.resolveUrl(model.corner))
                        .into((ImageView) itemView.findViewById(R.id.cover_img));
                // The main picture is fitted to the center, with the default cover shown while
                // loading and on failure.
                CacheFacade.with(FishBallAdapter.this.mContext)
                        .transform(ImageTransform.FIT_CENTER)
                        .load(ImageUrlUtils.resolveUrl(model.pic))
                        .error(R.drawable.ic_wawa_cover_default)
                        .placeholder(R.drawable.ic_wawa_cover_default)
                        .into((ImageView) itemView.findViewById(R.id.cover_img));
                binding.setFishBall(model);
                // Applies the bound values now instead of on the next frame, so a recycled row
                // does not show the old item's data.
                binding.executePendingBindings();
            }
        }
    }

}
