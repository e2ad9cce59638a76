/*
 * Fetches one user's wardrobe page by page and pushes each result to the view, tracking the next
 * page number and whether the list is exhausted. A page shorter than 20 items marks everything
 * loaded, after which loadWardrobe sends no request.
 */
package com.quarorel.claw.ui.displaycase;

import android.content.Intent;

import com.quarorel.claw.api.WardrobeApi;
import com.quarorel.claw.models.display.DisplayListData;
import com.quarorel.claw.models.doll.WardrobeModel;
import com.quararen.core.error.ErrorInfo;
import com.quararen.http.HttpCallback;
import com.gallania.base.BasePresenter;

public class DisplayPresenterImpl extends BasePresenter<DisplayContract.DisplayView> implements DisplayContract.DisplayPresenter{
    private static final String TAG = DisplayPresenterImpl.class.getSimpleName();
    /**
     * Starts at 1 and grows by one after each successful page, independent of the statPage passed
     * in.
     */
    private int page = 1;
    private boolean allLoaded;

    @Override
    public boolean handleIntent(Intent intent) {
        return true;
    }


    @Override
    public void loadWardrobe(int uid, int statPage) {
        if (!allLoaded) {
            WardrobeApi.getWardrobe(uid, statPage, new HttpCallback<DisplayListData<WardrobeModel>>(getHost()) {
                @Override
                public void onSuccess(DisplayListData<WardrobeModel> data) {
                    onDataLoaded(data);
                }

                public void onDataLoaded(DisplayListData<WardrobeModel> data) {
                    view.showSummary(data);
                    // Counted before appendItems, which removes items from this list when topping
                    // up the last row.
                    int count = data.list.size();
                    view.appendItems(data.list);
                    // E.g. a page of 12 items sets allLoaded, while a full page of 20 keeps
                    // paging.
                    if (count < 20) {
                        allLoaded = true;
                    }
                    page++;
                }

                @Override
                public void onFinish(ErrorInfo errorInfo) {
                    super.onFinish(errorInfo);
                }
            });
        }
    }

    @Override
    public boolean isAllLoaded() {
        return allLoaded;
    }

    @Override
    public int getPage() {
        return page;
    }

}
