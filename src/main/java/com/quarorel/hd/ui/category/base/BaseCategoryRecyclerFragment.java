/*
 * Shows the rooms of one tab in a two-column grid, loading them page by page from RoomApi with
 * pull-to-refresh and load-more. initData and onRefresh request page 1, and the adapter's
 * load-more callback requests the stored next page. Every request goes through requestRooms, whose
 * loading flag lets only one run at a time. A reply replaces the list on page 1 and appends
 * otherwise, then either advances the page or ends load-more. Subclasses supply the adapter and
 * the tab, and may override the layout, spacing, page size and refresh hook.
 */
package com.quarorel.hd.ui.category.base;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarorel.claw.R;
import com.quarorel.claw.api.RoomApi;
import com.quarorel.claw.databinding.FragmentBaseRecyclerViewBinding;
import com.quarorel.claw.models.HomeListData;
import com.quarorel.claw.models.core.Room;
import com.quarorel.claw.models.core.RoomTabs;
import com.quarorel.claw.widget.GridSpacingDecoration;
import com.quarorel.hd.ui.category.adapter.BaseRoomAdapter;
import com.quarorel.hd.ui.main.RoomTypes;
import com.quararen.core.error.ErrorInfo;
import com.quararen.http.HttpCallback;
import com.quararen.toast.Toaster;
import com.quararen.util.NetworkUtils;
import com.quararen.util.ViewUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.gallania.base.BaseFragment;

import java.util.Collection;
import java.util.List;

public abstract class BaseCategoryRecyclerFragment extends BaseFragment<FragmentBaseRecyclerViewBinding>
        implements OnRefreshListener {

    private static final int REFRESH_DELAY = 1000;

    /**
     * The page the next load-more asks for; it advances only after a reply of at least six rooms.
     */
    private int page = 1;

    /**
     * Set while a request is in flight; cleared by onFinish, onLoadMoreSuccess or
     * onLastPageLoaded.
     */
    protected boolean loading;

    protected BaseQuickAdapter adapter;

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_base_recycler_view;
    }

    @Override
    protected void initView(View view) {
        binding.refreshLayout.setOnRefreshListener(this);
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(createLayoutManager());
        // createItemDecoration is called twice, so the null check and the added decoration come
        // from separate calls.
        if (createItemDecoration() != null) {
            binding.recyclerView.addItemDecoration(createItemDecoration());
        }
        adapter = createAdapter();
        binding.recyclerView.setAdapter(adapter);
        // getPageSize is used as the preload distance, so load-more fires when that many rows
        // remain before the end of the list.
        adapter.setPreLoadNumber(getPageSize());
        // Reads page when the callback fires, so it uses the value left by the last full page.
        adapter.setOnLoadMoreListener(() -> requestRooms(getTab().id, page, false), binding.recyclerView);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only this first load passes showUpdating as true.
        requestRooms(getTab().id, 1, true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestRooms(getTab().id, 1, false);
        onRefreshRequested();
    }

    protected void requestRooms(final int tabId, final int pageNumber, boolean showUpdating) {
        // A call made while another request runs is dropped, not queued, so a pull-to-refresh
        // during load-more sends no request.
        if (loading) {
            return;
        }
        loading = true;
        RoomApi.getRecommendedRooms(tabId, pageNumber, showUpdating, new HttpCallback() {
            @Override
            public void onSuccess(Object object) {
                handleData((HomeListData<Room>) object);
            }

            public void handleData(HomeListData<Room> data) {
                // Unavailable rooms are filtered out before display, but the page check below uses
                // the unfiltered count: six rooms with two unavailable show four and still advance
                // the page.
                List<Room> list = RoomTypes.filterAvailable(data.list);
                showRooms(list, pageNumber == 1, data.serverTime);
                showErrorView(false);
                // Fewer than six rooms marks the last page; this is the same number getPageSize
                // returns, but it is written out separately here.
                if (data.list.size() < 6) {
                    //加载后无更多或无数据情况
                    (BaseCategoryRecyclerFragment.this).onLastPageLoaded();
                } else {
                    //加载后还有更多数据
                    (BaseCategoryRecyclerFragment.this).onLoadMoreSuccess();
                    page = pageNumber + 1;
                }
            }

            @Override
            public void onFinish(ErrorInfo errorInfo) {
                super.onFinish(errorInfo);
                // Clears loading and ends the pull-to-refresh animation after REFRESH_DELAY ms; a
                // failed result also shows its message as a toast.
                loading = false;
                finishRefreshing();
                if (!errorInfo.isSuccess()) {
                    Toaster.showShort(getActivityContext(), errorInfo.getErrorMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Shows the error view as a failure, and onLoadMoreSuccess keeps load-more enabled
                // so scrolling can request the page again.
                showErrorView(true);
                onLoadMoreSuccess();
            }
        });
    }

    private void finishRefreshing() {
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh(REFRESH_DELAY);
        }
    }

    /**
     * The base version ignores serverTime; the page 1 flag decides between replacing and
     * appending.
     */
    protected void showRooms(List<Room> rooms, boolean refresh, long serverTime) {
        if (refresh) {
            adapter.setNewData(rooms);
        } else {
            adapter.addData((Collection) rooms);
        }
    }

    protected void onRefreshRequested() {
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(getActivity(), 2);
    }

    protected abstract <K extends BaseViewHolder> BaseRoomAdapter<K> createAdapter();

    /**
     * 加载更多完成
     */
    public void onLoadMoreSuccess() {
        loading = false;
        adapter.loadMoreComplete();
        adapter.setEnableLoadMore(true);
    }

    /**
     * 加载更多完成，该页是最后一页
     */
    public void onLastPageLoaded() {
        loading = false;
        adapter.loadMoreEnd();
        adapter.setEnableLoadMore(false);
    }

    protected void showErrorView(boolean loadFailed) {
        boolean noNetwork = !NetworkUtils.isNetworkAvailable(getActivity());
        boolean isEmpty = adapter.getData().isEmpty();
        // Checked in order: a failed load with no network and no rooms gives type 1, a failed load
        // with no rooms gives type 4, no rooms gives type 2, and any shown rooms give type 3
        // whatever loadFailed is.
        if (loadFailed && noNetwork && isEmpty) {
            binding.errorLayout.setErrorType(1);
        } else if (loadFailed && isEmpty) {
            binding.errorLayout.setErrorType(4);
        } else if (isEmpty) {
            binding.errorLayout.setErrorType(2);
        } else {
            binding.errorLayout.setErrorType(3);
        }
    }

    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new GridSpacingDecoration(ViewUtil.dpToPx(10.0F), ViewUtil.dpToPx(12.0F), false);
    }

    public int getPageSize() {
        return 6;
    }

    /**
     * 获取一个Tab信息
     *
     * @return tab
     */
    protected abstract RoomTabs.Tab getTab();
}
