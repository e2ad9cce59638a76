package com.quarorel.pick.ui.mine.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarorel.claw.R;
import com.quarorel.claw.databinding.LayoutRecyclerviewBinding;
import com.quarorel.claw.ui.dialog.CenterDialog;
import com.quarorel.claw.ui.dialog.DialogClickListener;
import com.quarorel.claw.ui.dialog.DialogFactory;
import com.quarorel.claw.utils.LiveLaunchUtils;
import com.quarorel.claw.widget.GridSpacingDecoration;
import com.quarorel.pick.api.SelectionApi;
import com.quarorel.pick.models.ProductBean;
import com.quarorel.pick.ui.mine.TasteProductAdapter;
import com.quararen.core.error.ErrorInfo;
import com.quararen.http.HttpCallback;
import com.quararen.toast.Toaster;
import com.quararen.util.NetworkUtils;
import com.quararen.util.ViewUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.gallania.base.BaseFragment;
import com.gallania.base.bean.EmptyResponse;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shared two-column grid list with refresh, paging, delete, like and red-dot logic. Subclasses
 * supply loadData.
 */
public class ProductsBaseTabFragment extends BaseFragment<LayoutRecyclerviewBinding> implements OnRefreshListener {

    private static final String TAG = ProductsBaseTabFragment.class.getSimpleName();

    // 标签类型 0-选品, 1-关注
    protected final static int TYPE_PRODUCTS = 0;
    protected final static int TYPE_FOLLOWS = 1;

    private TasteProductAdapter adapter;

    private int pendingCount;

    /**
     * Next page to request. It starts at 1 and advances only when updateLoadMore(true) runs.
     */
    private int page = 1;

    public TasteProductAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.layout_recyclerview;
    }

    protected int getTabType() {
        return -1;
    }

    @Override
    protected void initView(View view) {

        mBinding.refreshLayout.setOnRefreshListener(this);

        GridLayoutManager layoutManager = new GridLayoutManager(getActivityContext(), 2);
        mBinding.recyclerView.addItemDecoration(new GridSpacingDecoration(
                ViewUtil.dpToPx(12.0F),
                ViewUtil.dpToPx(12.0F),
                true));
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.setLayoutManager(layoutManager);

        adapter = new TasteProductAdapter(new ArrayList<>());

        // The load-more callback requests the current page only while the adapter reports it can
        // load more.
        adapter.setOnLoadMoreListener(() -> {
                    if (adapter.isLoadMoreEnable()) {
                        loadData(page);
                    }
                }
                , mBinding.recyclerView);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        mBinding.recyclerView.setAdapter(adapter);

        getAdapter().setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (baseQuickAdapter, view, position) -> {

            ProductBean productBean = getAdapter().getItem(position);

            if (null == productBean) {
                return;
            }

            onProductClick(productBean, position);
        });

        // The first page is requested as soon as the adapter is attached.
        loadData(1);
    }

    protected void onProductClick(ProductBean productBean, int position) {

        // Opening an unread online item sets its pushed flag, reports the click, and recomputes
        // the tab red dot.
        if (productBean.isPushed() && productBean.isOnline()) {
            productBean.setIsPushed(1);
            getAdapter().notifyItemChanged(position);

            reportProductClick(productBean.getId());

            refreshPushState();
        }

        // Only online items open a room.
        if (productBean.isOnline()) {
            LiveLaunchUtils.enterRoomById(getActivityContext(), productBean.getRoomId());
        }
    }

    private void reportProductClick(int id) {
        SelectionApi.clickSelection(id, new HttpCallback<EmptyResponse>() {
            @Override
            public void onSuccess(EmptyResponse data) {
            }
        });
    }

    protected void refreshPushState() {

        // Scans the list off the main thread and delivers the unread flag back on the main thread.
        // It stops at the first pushed online item.
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {

            boolean hasUnRead = false;

            for (ProductBean errorProductBean : adapter.getData()) {

                if (errorProductBean.isPushed() && errorProductBean.isOnline()) {

                    hasUnRead = true;
                    break;
                }
            }

            subscriber.onNext(hasUnRead);
            subscriber.onCompleted();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(hasUnRead -> onPushStateChanged((boolean) hasUnRead));
    }

    protected void onPushStateChanged(boolean hasUnRead) {

    }

    protected void showDeleteConfirm(DialogClickListener listener) {

        CenterDialog dialog = DialogFactory.showCenterConfirm(getActivityContext(),
                "",
                getString(R.string.products_delete_tips),
                "", "", listener);
        if (dialog != null) {
            dialog.show();
        }
    }

    // 删除选品
    protected void deleteProduct(ProductBean data, int position) {

        SelectionApi.deleteSelection(data.getId(), new HttpCallback<Void>() {

            @Override
            public void onSuccess(Void response) {

            }

            @Override
            public void onFinish(ErrorInfo info) {
                super.onFinish(info);

                if (!info.isSuccess()) {
                    Toaster.showShort(getActivityContext(), info.getErrorMessage());
                }

                // Called whether or not the delete succeeded; the default does nothing.
                onDeleteResult(position, info.isSuccess());
            }
        });
    }

    protected void onDeleteResult(int position, boolean result) {
    }

    // 点赞
    protected void likeProduct(ProductBean data, int position) {

        // Sends the current thumb value, before any local toggle.
        SelectionApi.thumbUp(data.getId(), 1, data.getThumbUp(), new HttpCallback<Void>() {

            @Override
            public void onSuccess(Void response) {

            }

            @Override
            public void onFinish(ErrorInfo info) {
                super.onFinish(info);

                if (!info.isSuccess()) {
                    Toaster.showShort(getActivityContext(), info.getErrorMessage());
                }

                onLikeResult(data, position, info.isSuccess());
            }
        });

    }

    protected void onLikeResult(ProductBean data, int position, boolean result) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts from page 1.
        page = 1;
        loadData(page);
    }

    protected void loadData(int page) {

    }

    protected void updateLoadMore(boolean hasMore) {

        // page advances only when more data is expected, so the next load-more asks for the
        // following page.
        if (hasMore) {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
            page += 1;
        } else {
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
        }
    }

    protected void updateEmptyState(boolean isError) {

        boolean networkAvailable = NetworkUtils.isNetworkAvailable(getActivity());
        boolean isEmpty = adapter.getData().isEmpty();

        // Checked from most specific to least: offline error, other error, empty list, then
        // content. The values are error types for emptyView.
        if (isError
                && !networkAvailable
                && isEmpty) {
            mBinding.emptyView.setErrorType(1);
        } else if (isError
                && isEmpty) {
            mBinding.emptyView.setErrorType(4);
        } else if (isEmpty) {
            mBinding.emptyView.setErrorType(2);
        } else {
            mBinding.emptyView.setErrorType(3);
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }
}
