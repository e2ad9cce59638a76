/*
 * The user's own-selections tab loads its products page by page into the list and handles the
 * share/delete and like icons on each row. It works like the follows tab, minus the long-press
 * unfollow popup. One request runs at a time behind a loading flag, page 1 replaces the list and
 * later pages append. Like toggles are reverted through onLikeResult, and unread-state changes
 * reach the host for its tab dot.
 */
package com.quarorel.pick.ui.mine.fragment;

import android.os.Bundle;

import com.braberex.log.Logger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarorel.claw.R;
import com.quarorel.claw.ui.dialog.DialogClickListener;
import com.quarorel.pick.api.SelectionApi;
import com.quarorel.pick.models.ProductBean;
import com.quarorel.pick.ui.mine.listener.ProductActionListener;
import com.quararen.core.error.ErrorInfo;
import com.quararen.http.HttpCallback;
import com.quararen.toast.Toaster;
import com.gallania.base.bean.ListData;

import java.util.Collection;
import java.util.List;

public class MineProductFragment extends ProductsBaseTabFragment {

    private ProductActionListener<ProductBean> listener;
    private boolean loading = false;

    @Override
    protected int getTabType() {
        return TYPE_PRODUCTS;
    }

    public void setListener(ProductActionListener<ProductBean> listener) {
        this.listener = listener;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        super.initData(savedInstanceState);

        getAdapter().setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (baseQuickAdapter, view, position) -> {
            ProductBean productBean = getAdapter().getItem(position);
            if (productBean == null) {
                return;
            }
            if (view.getId() == R.id.iv_share_delete) {
                onDeleteClick(productBean, position);
            } else if (view.getId() == R.id.iv_like) {
                // The like request goes out and the flag flips immediately, so the icon updates
                // before the server answers.
                likeProduct(productBean, position);
                toggleThumbUp(productBean, position);
            }
        });
    }

    @Override
    protected void onPushStateChanged(boolean hasUnRead) {
        if (listener != null) {
            // updateTabPoint treats this type as a tab index, so it must equal this page's pager
            // position.
            listener.updateTabPoint(TYPE_PRODUCTS, hasUnRead);
        }
    }

    private void onDeleteClick(ProductBean productBean, int position) {

        // Shortlisted items are handed to the host to share; anything else is deleted after a
        // confirm dialog.
        if (productBean.isShortList()) {
            if (null != listener) {
                listener.onProductSelected(productBean);
            }
        } else {
            showDeleteConfirm((btnType, dialog) -> {
                if (btnType == DialogClickListener.BUTTON_CONFIRM) {
                    dialog.dismiss();
                    deleteProduct(productBean, position);
                    // The row is removed locally without waiting for the delete request's result.
                    getAdapter().remove(position);
                    updateEmptyState(false);
                }
            });
        }
    }

    @Override
    protected void onLikeResult(ProductBean data, int position, boolean result) {
        if (!result) {
            // rollback
            toggleThumbUp(data, position);
        }
    }

    private void toggleThumbUp(ProductBean productBean, int position) {
        // A value of 1 becomes 0 and any other value becomes 1, so a rollback restores the value
        // from before the tap.
        int thumbUp = productBean.getThumbUp() == 1 ? 0 : 1;
        productBean.setThumbUp(thumbUp);
        getAdapter().notifyItemChanged(position);
    }

    @Override
    protected void loadData(int page) {
        Logger.log((Object) ("我的选品页面-->" + page));
        pushProduct(page);
    }

    protected void pushProduct(int page) {

        // A load is refused while a request is running, and a refused later page marks the
        // load-more footer failed.
        if (loading) {
            if (page > 1) {
                getAdapter().loadMoreFail();
            }
            return;
        }

        loading = true;
        SelectionApi.getMySelectionList(page, new HttpCallback<ListData<ProductBean>>() {
            @Override
            public void onSuccess(ListData<ProductBean> listData) {
                appendProducts(listData.list, page == 1);

                // A page of at least 20 items passes true to updateLoadMore; for example, 12 items
                // passes false.
                updateLoadMore(listData.list.size() >= 20);
            }

            @Override
            public void onFinish(ErrorInfo info) {
                super.onFinish(info);
                // Clearing the flag here lets the next load start.
                loading = false;
                mBinding.refreshLayout.finishRefresh();
                updateEmptyState(false);
                if (!info.isSuccess()) {
                    Toaster.showShort(getActivityContext(), info.getErrorMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                updateEmptyState(true);
                if (page > 1) {
                    getAdapter().loadMoreFail();
                } else {
                    updateLoadMore(true);
                }
            }
        });
    }

    private void appendProducts(List<ProductBean> productBeans, boolean clean) {

        if (clean) {
            getAdapter().setNewData(productBeans);
        } else {
            getAdapter().addData((Collection<ProductBean>) productBeans);
        }

        refreshPushState();
    }
}
