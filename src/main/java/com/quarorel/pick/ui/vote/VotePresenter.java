/*
 * Fetches the paged product list and the header for one category, and sends like toggles,
 * reporting each result to the VoteView. page holds the next page to request: refresh resets it to
 * 1, and each matching success advances it unless the server reports the end. loading blocks
 * overlapping load-more requests and is cleared when a request finishes.
 */
package com.quarorel.pick.ui.vote;

import android.content.Intent;

import com.quarorel.pick.api.SelectionApi;
import com.quarorel.pick.models.ProductBean;
import com.quarorel.pick.models.SelectionHeaderBean;
import com.quararen.core.error.ErrorInfo;
import com.quararen.http.HttpCallback;
import com.quararen.toast.Toaster;
import com.gallania.base.BasePresenter;
import com.gallania.base.bean.ListData;

public class VotePresenter extends BasePresenter<VoteContract.VoteView> implements VoteContract.Presenter {
    private int page;
    private String category;
    private boolean loading;

    @Override
    public boolean handleIntent(Intent extras) {
        // getStringExtra gives null when the extra is absent, and that null is passed on to the
        // list request.
        this.category = extras.getStringExtra("category");
        return true;
    }

    public void refresh() {
        page = 1;
        loadProducts();
        loadHeader();
    }

    public void loadProducts() {
        // A load-more is dropped while another load is in flight; a refresh (page 1) still goes
        // out, and an older page's response that arrives after it is ignored.
        if (loading && page != 1) return;
        loading = true;
        // Captures the page at send time. If a refresh resets page to 1 while page 3 is in flight,
        // the page-3 response has requested 3, which no longer equals page 1, so it is ignored.
        final int requested = page;

        SelectionApi.getSelectionList(page, 1, category, new HttpCallback<ListData<ProductBean>>() {
            @Override
            public void onSuccess(ListData<ProductBean> data) {
                if (view != null && requested == page) {
                    // page == 1 tells the view to replace the list instead of appending to it.
                    view.showProducts(data.list, page == 1, data.isEnd());
                    if (!data.isEnd()) {
                        page++;
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (view != null) {
                    view.showLoadError();
                }
            }

            @Override
            public void onFinish(ErrorInfo errorInfo) {
                super.onFinish(errorInfo);
                if (view != null) {
                    view.hideLoading();
                }
                // Cleared in onFinish so it resets after both success and error.
                loading = false;
            }
        });
    }

    public void loadHeader() {
        SelectionApi.getSelectionHeader(new HttpCallback<SelectionHeaderBean>() {
            @Override
            public void onSuccess(SelectionHeaderBean data) {
                if (view != null) {
                    view.showHeader(data);
                }
            }
        });
    }

    /**
     * Sends the item's current thumb-up value; on success the view flips it locally, and on error
     * the message is shown as a toast.
     */
    public void likeProduct(int position, int selectionId, int isThumbUp) {
        SelectionApi.thumbUp(selectionId, 1, isThumbUp, new HttpCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                if (view != null) {
                    view.toggleThumbUp(position);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (view != null) {
                    Toaster.showShort(getHandler().getActivityContext(), t.getMessage());
                }
            }
        });
    }
}
