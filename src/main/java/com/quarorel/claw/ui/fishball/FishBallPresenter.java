/*
 * Fetches one page of goods through MallApi.getGoodsList and hands the list to the attached view.
 * The loading flag holds back a second request while one is running. onFinish clears the flag and
 * ends both the refresh and load-more indicators. refresh clears the flag first, so a
 * pull-to-refresh always sends a request.
 */
package com.quarorel.claw.ui.fishball;

import android.content.Intent;

import com.quarorel.claw.api.MallApi;
import com.quarorel.claw.models.FishBallModel;
import com.quararen.core.error.ErrorInfo;
import com.quararen.http.HttpCallback;
import com.quararen.toast.Toaster;
import com.gallania.base.BasePresenter;
import com.gallania.base.bean.ListData;

public class FishBallPresenter extends BasePresenter<FishBallContract.View2>
        implements FishBallContract.Presenter {

    /**
     * Starts at 1, and only refresh writes it, always back to 1; getPage returns it.
     */
    private int page = 1;
    /**
     * loading is true while a page request is running, so the check in loadPage holds a second
     * request back.
     */
    private boolean loading;

    @Override
    public boolean handleIntent(Intent intent) {
        // Accepts any intent.
        return true;
    }

    @Override
    public void loadPage(int page) {
        // A call made while loading is dropped, not queued.
        if (!loading) {
            loading = true;
            MallApi.getGoodsList(page, new HttpCallback<ListData<FishBallModel>>() {

                @Override
                public void onSuccess(ListData<FishBallModel> data) {
                    showData(data);
                }

                public void showData(ListData<FishBallModel> data) {
                    if (view != null) {
                        view.showList(data.list);
                        // fewer than 20 items means there is nothing more to load
                        if (data.getTotal() < 20) {
                            view.showNoMoreData();
                        }
                    }
                }

                @Override
                public void onFinish(ErrorInfo errorInfo) {
                    super.onFinish(errorInfo);
                    // Cleared here so the next loadPage can send a request.
                    loading = false;
                    if (view != null) {
                        view.stopRefreshing();
                        view.finishLoadMore();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // The toast is shown only while a view is attached, and its text is the
                    // Throwable's message.
                    if (view != null) {
                        Toaster.showShort(getBaseActivity().getActivityContext(), e.getMessage());
                    }
                }
            });
        }
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void refresh(int page) {
        this.page = 1;
        // Clearing loading lets this request go out even while an earlier one is still running.
        this.loading = false;
        // Requests the page passed in, not this.page.
        loadPage(page);
    }
}
