/*
 * Fetches one page of rooms for a tab or level that the launch intent picks, and pushes the
 * results into the attached CategoryView. handleIntent must run first, since the tab id, level id
 * and title it reads are what every room request and the screen's header use. loadPage keeps one
 * request in flight at a time and tracks the next page to ask for in mPage, which the view reads
 * back for load-more. Two side requests, the debris draw and the privilege change, only open UI
 * when the response holds something to show. Every callback checks mView, so responses that arrive
 * after the view detaches are dropped.
 */
package com.quarorel.hd.ui.category;

import android.content.Intent;
import android.text.TextUtils;

import com.quarorel.claw.api.DebrisApi;
import com.quarorel.claw.api.NoviceApi;
import com.quarorel.claw.models.core.Room;
import com.quarorel.claw.models.debris.DebrisDialogEntity;
import com.quarorel.claw.models.level.PrivilegeChangeBean;
import com.quarorel.claw.ui.debris.DebrisActivity;
import com.quarorel.hd.a.CaptainRoomApi;
import com.quarorel.hd.models.category.CategoryBlogEntity;
import com.quarorel.hd.ui.main.RoomTypes;
import com.quararen.core.error.ErrorInfo;
import com.quararen.http.HttpCallback;
import com.quararen.toast.Toaster;
import com.gallania.base.BasePresenter;

import java.util.List;

public class CategoryPresenter extends BasePresenter<CategoryContract.CategoryView>
        implements CategoryContract.Presenter {

    private String mTitle;
    private int mTabId;
    private int mTabLevelId;
    /**
     * True from the moment a room request is sent until its onFinish runs; while it is set,
     * further loadPage calls are ignored.
     */
    private boolean mLoading;
    /**
     * Next page for load-more to request; starts at 1 and is reset by every successful response.
     */
    private int mPage = 1;


    @Override
    public boolean handleIntent(Intent intent) {
        // Tab and level default to -1 when absent. The result is true only if a non-empty title
        // was passed, so an intent with ids but no title still reports false.
        boolean hasTitle = false;
        if (intent != null) {
            mTitle = intent.getStringExtra(":key_category_title");
            mTabId = intent.getIntExtra("tab_id", -1);
            mTabLevelId = intent.getIntExtra("tab_level_id", -1);
            hasTitle = !TextUtils.isEmpty(mTitle);
        }
        return hasTitle;
    }


    int getPage() {
        return mPage;
    }

    String getTitle() {
        return mTitle;
    }

    int getTabId() {
        return mTabId;
    }

    int getTabLevelId() {
        return mTabLevelId;
    }

    void loadPage(int page) {
        // A pull-to-refresh for page 1 made while a load-more is pending is dropped here, not
        // queued.
        if (mLoading) {
            return;
        }
        mLoading = true;

        CaptainRoomApi.getRoomTabList(mTabId, mTabLevelId, page, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                handleEntity((CategoryBlogEntity) o);
            }

            public void handleEntity(CategoryBlogEntity entity) {
                if (mView != null) {
                    mView.showBanner(entity.getBannerModule());
                }

                // Paging below counts the filtered list, so a full server page that loses rooms to
                // filtering also ends paging.
                List<Room> rooms = RoomTypes.filterAvailable(entity.getWawaModule().getRoomList());

                if (mView != null) {
                    mView.showRooms(rooms, page == 1, 0);
                    mView.showEmptyState(false);

                    // Fewer than 6 rooms after filtering is taken as the last page, so mPage does
                    // not advance. 重新加载第 1 页（下拉刷新）时页码从这一页重新算起。
                    mPage = page;
                    // Example: page 2 returns 6 usable rooms, so mPage becomes 3; it returns 4, so
                    // mPage stays 2 and load-more is turned off.
                    if (rooms.size() < 6) {
                        mView.showNoMoreData();
                    } else {
                        mView.loadMoreComplete();
                        mPage++;
                    }
                }
            }

            @Override
            public void onFinish(ErrorInfo error) {
                super.onFinish(error);
                // The guard is released here, on success and on failure, which is what lets the
                // next page or a refresh go out.
                mLoading = false;
                if (mView != null) {
                    mView.finishRefresh();
                }

                // The toast uses getView() for its context, so it is shown only while a view is
                // attached.
                if (!error.isSuccess() && mView != null) {
                    Toaster.showShort(getView().getActivityContext(), error.getErrorMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (mView != null) {
                    // An error marks the empty state as failed and completes load-more without
                    // disabling it, so scrolling can retry the same mPage.
                    mView.showEmptyState(true);
                    mView.loadMoreComplete();
                }
            }
        });
    }

    public void loadDebrisDialog() {
        DebrisApi.drawLuckyDebris(new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                handleDebris((DebrisDialogEntity) o);
            }

            public void handleDebris(DebrisDialogEntity entity) {
                // The debris screen opens only for a response whose list has at least one entry.
                if (mView != null && entity.list != null && !entity.list.isEmpty()) {
                    DebrisActivity.start(getView().getActivityContext(), entity);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    void loadPrivilege() {
        // Always asks for level-change info with 0; the view shows a dialog only when the bean
        // reports available().
        NoviceApi.getChangeLevelInfo(0, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                handlePrivilege((PrivilegeChangeBean) o);
            }

            public void handlePrivilege(PrivilegeChangeBean entity) {
                if (mView != null && entity != null && entity.available()) {
                    mView.showPrivilegeChange(entity);
                }
            }
        });
    }
}
