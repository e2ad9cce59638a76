/*
 * Loads game history page by page from GameApi into a lazily created adapter and reports the
 * outcome to the attached view. page holds the next page to request: refresh resets it, loads page
 * 1 and replaces the list, while loadMore appends the next page and may end paging.
 */
package com.quarorel.claw.ui.game.wawa;

import android.content.Intent;

import com.quarorel.claw.api.GameApi;
import com.quarorel.claw.models.game.GameHistoryBean;
import com.quararen.core.error.ErrorInfo;
import com.quararen.http.HttpCallback;
import com.gallania.base.BasePresenter;
import com.gallania.base.bean.ListData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class WawaGamePresenter extends BasePresenter<WawaGameContract.ViewContract> implements WawaGameContract.PresenterContract {
    int page = 1;
    final int pageSize = 10;
    GameRecordAdapter adapter;
    List<GameHistoryBean> historyList;

    @Override
    public boolean handleIntent(Intent intent) {
        // Accepts any intent without reading anything from it.
        return true;
    }

    /**
     * Both request callbacks use the adapter field directly, so getAdapter must have been called
     * before refresh or loadMore.
     */
    public GameRecordAdapter getAdapter() {
        if (adapter == null) {
            historyList = new ArrayList<>();
            adapter = new GameRecordAdapter(historyList);
        }
        return adapter;
    }

    public void refresh() {
        page = 1;
        GameApi.getGameHistory(1, new HttpCallback<ListData<GameHistoryBean>>() {
            @Override
            public void onSuccess(ListData<GameHistoryBean> data) {
                // Results that arrive after the view has been detached are dropped.
                if (view == null) {
                    return;
                }
                adapter.setNewData(data.list);
                // After page 1 loads, page becomes 2 for the next loadMore; a failed refresh
                // leaves it at 1.
                page++;
                view.showListState(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view == null) {
                    return;
                }
                view.showListState(true);
            }
        });
    }

    public void loadMore() {
        GameApi.getGameHistory(page, new HttpCallback<ListData<GameHistoryBean>>() {
            @Override
            public void onSuccess(ListData<GameHistoryBean> data) {
                if (view == null) {
                    return;
                }
                adapter.addData((Collection<GameHistoryBean>) data.list);
                page++;
                // A short page ends paging: e.g. getTotal() of 7 is below pageSize 10, so the view
                // is told there is no more data, while 10 keeps loading open.
                if (data.getTotal() < pageSize) {
                    view.showNoMoreData();
                }
            }

            @Override
            public void onFinish(ErrorInfo error) {
                super.onFinish(error);
                if (view == null) {
                    return;
                }
                view.finishLoadMore();
            }
        });
    }
}
