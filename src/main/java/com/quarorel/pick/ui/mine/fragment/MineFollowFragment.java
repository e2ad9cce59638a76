/*
 * The follows tab loads the user's followed products page by page into the list and lets each row
 * be shared, deleted, liked or, on long press, unfollowed. A loading flag lets only one page
 * request run at a time; page 1 replaces the list and later pages append. Like taps update the row
 * at once and are flipped back when onLikeResult reports failure. Unread-state changes are
 * forwarded to the host activity for its tab dot.
 */
package com.quarorel.pick.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;

import com.braberex.log.Logger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarorel.claw.R;
import com.quarorel.claw.ui.dialog.DialogClickListener;
import com.quarorel.claw.utils.PopupHelper;
import com.quarorel.pick.api.SelectionApi;
import com.quarorel.pick.models.ProductBean;
import com.quarorel.pick.ui.mine.listener.ProductActionListener;
import com.quararen.core.error.ErrorInfo;
import com.quararen.http.HttpCallback;
import com.quararen.toast.Toaster;
import com.gallania.base.bean.ListData;

import java.util.Collection;
import java.util.List;

public class MineFollowFragment extends ProductsBaseTabFragment {

    private ProductActionListener<ProductBean> listener;
    private PopupHelper popupHelper;
    private boolean loading = false;

    @Override
    protected int getTabType() {
        return TYPE_FOLLOWS;
    }

    public void setListener(ProductActionListener<ProductBean> listener) {
        this.listener = listener;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        popupHelper = new PopupHelper(this, R.layout.layout_pop);

        super.initData(savedInstanceState);

        // Child clicks come from the icons the row holder registers. The item is looked up again
        // by position, and the click is dropped if there is none.
        getAdapter().setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (baseQuickAdapter, view, position) -> {

            ProductBean productBean = getAdapter().getItem(position);

            if (productBean == null) {
                return;
            }

            if (view.getId() == R.id.iv_share_delete) {
                onDeleteClick(productBean, position);
            } else if (view.getId() == R.id.iv_like) {
                // The request goes out first and the local flag flips right after, so the icon
                // changes without waiting for the server.
                likeProduct(productBean, position);
                toggleThumbUp(productBean, position);
            }
        });

        getAdapter().setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                ProductBean productBean = getAdapter().getItem(position);
                if (productBean == null) {
                    return false;
                }
                showCancelFollowPopup(productBean, view, position);
                // Returning true consumes the long press, so no ordinary item click follows it.
                return true;
            }
        });
    }

    private void showCancelFollowPopup(ProductBean productBean, View view, int position) {

        if (null == popupHelper) {
            return;
        }

        View popView = popupHelper.getContentView();
        View cancel = popView.findViewById(R.id.btn_cancel_follow);
        // The listener is reassigned on every show, so the popup acts on the product and position
        // from the latest long press.
        cancel.setOnClickListener(v -> {
            cancelFollow(productBean, position);
            popupHelper.dismiss();
        });

        popupHelper.showAboveAnchor(view);
    }

    private void onDeleteClick(ProductBean productBean, int position) {

        // The same icon means share for shortlisted items (handed to the host, which opens the
        // share sheet) and delete, after a confirm dialog, for everything else.
        if (productBean.isShortList()) {
            if (null != listener) {
                listener.onProductSelected(productBean);
            }
        } else {
            showDeleteConfirm((btnType, dialog) -> {
                if (btnType == DialogClickListener.BUTTON_CONFIRM) {
                    dialog.dismiss();
                    // The row is removed locally right after the delete request is sent, without
                    // waiting for its result.
                    deleteProduct(productBean, position);
                    getAdapter().remove(position);
                    updateEmptyState(false);
                }
            });
        }
    }

    private void toggleThumbUp(ProductBean productBean, int position) {
        // A value of 1 becomes 0 and any other value becomes 1. For example, 0 turns to 1 on a tap
        // and back to 0 on rollback.
        int thumbUp = productBean.getThumbUp() == 1 ? 0 : 1;
        productBean.setThumbUp(thumbUp);
        getAdapter().notifyItemChanged(position);
    }

    @Override
    protected void onLikeResult(ProductBean data, int position, boolean result) {
        if (!result) {
            // rollback
            toggleThumbUp(data, position);
        }
    }

    @Override
    protected void onPushStateChanged(boolean hasUnRead) {
        if (listener != null) {
            // updateTabPoint uses the type as a tab index, so it must equal this page's pager
            // position.
            listener.updateTabPoint(TYPE_FOLLOWS, hasUnRead);
        }
    }

    private void cancelFollow(ProductBean productBean, int position) {
        SelectionApi.cancelFocus(productBean.getId(), new HttpCallback<ListData<ProductBean>>() {
            @Override
            public void onSuccess(ListData<ProductBean> listData) {
                // The row is removed by the position captured when the popup opened, once the
                // server confirms.
                getAdapter().remove(position);
            }
        });
    }

    @Override
    protected void loadData(int page) {

        Logger.log((Object) ("我的选品页面-->+我的关注页面" + page));
        pushProduct(page);
    }

    protected void pushProduct(int page) {

        // New loads are refused while a request is running. For later pages the load-more footer
        // is marked failed so it stops waiting; page 1 is simply skipped.
        if (loading) {
            if (page > 1) {
                getAdapter().loadMoreFail();
            }
            return;
        }

        loading = true;
        SelectionApi.getFocusSelectionList(page, new HttpCallback<ListData<ProductBean>>() {
            @Override
            public void onSuccess(ListData<ProductBean> listData) {
                // Page 1 replaces all rows and any other page appends. A page of 20 or more items,
                // for example exactly 20, passes true to updateLoadMore, while 19 or fewer passes
                // false.
                appendProducts(listData.list, page == 1);

                updateLoadMore(listData.list.size() >= 20);
            }

            @Override
            public void onFinish(ErrorInfo info) {
                super.onFinish(info);
                // Clearing the flag here lets the next loadData call start a request.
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
                // A failed later page marks the footer failed, while a failed first page still
                // passes true to updateLoadMore.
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
