/*
 * Fetches a doll's catch records page by page through DollApi and reports each result to the view.
 * It keeps the next page number, advancing it only when a page comes back with items. An empty
 * page ends load-more, and an error re-enables load-more and refreshes the empty state.
 */
package com.quarorel.claw.ui.fragment.record;

import android.content.Intent;

import com.quarorel.claw.api.DollApi;
import com.quarorel.claw.models.Video;
import com.quarorel.claw.models.doll.DollItemData;
import com.quararen.http.HttpCallback;
import com.gallania.base.BasePresenter;
import com.gallania.base.bean.ListData;

/**
 * 捕获记录
 */

public class CatchRecordPresenter extends BasePresenter<CatchRecordContract.View2> implements CatchRecordContract.Presenter {
    private static final String TAG = CatchRecordPresenter.class.getSimpleName();
    /**
     * The next page to request. It starts at 1 and becomes N + 1 after a non-empty page N.
     */
    private int page = 1;

    @Override
    public boolean handleIntent(Intent intent) {
        // Every intent is accepted. This presenter reads nothing from it.
        return true;
    }

    @Override
    public void loadPage(int dollRid, int page) {
        DollApi.getRoomDollList(dollRid, page, new HttpCallback<ListData<DollItemData>>() {
            @Override
            public void onSuccess(ListData<DollItemData> dollItemDataListData) {
                onPageLoaded(dollItemDataListData);
            }

            @Override
            public void onError(Throwable throwable) {
                // After an error, load-more is marked complete and left enabled, so the same page
                // can be requested again.
                super.onError(throwable);
                if(view != null) {
                    view.updateEmptyState();
                    view.onLoadSuccess();
                }
            }

            public void onPageLoaded(ListData<DollItemData> dollItemDataListData) {
                if (view != null) {
                    // Inside the callback, page refers to the requested page parameter, not the
                    // field, so only a request for page 1 replaces the list.
                    view.showItems(dollItemDataListData.list, page == 1);
                    if (dollItemDataListData.list == null || dollItemDataListData.list.isEmpty()) {
                        view.onLoadEnd();
                    } else {
                        // For example, if page 1 returns 10 items, the next request is page 2. If
                        // page 2 then returns nothing, onLoadEnd fires and the field stays at 2.
                        CatchRecordPresenter.this.page = page + 1;
                        view.onLoadSuccess();
                    }
                    view.updateEmptyState();
                }
            }
        });
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void playVideo(Video video) {
        view.playVideo(video);
    }
}
