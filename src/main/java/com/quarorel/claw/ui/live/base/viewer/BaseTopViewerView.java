/*
 * Shows a horizontal strip of room viewers and a status line that alternates between the onlooker
 * count and network messages. A RoomViewerPresenter owns the data and the adapter; it is attached
 * during construction and again on each attach, and this view implements the ViewerView methods
 * for it. Refreshing runs on a self-rescheduling 10 s timer that skips work while the list is
 * touched or the view is detached. Releasing a touch schedules a reset 8 s later that scrolls back
 * to the first item and refreshes at once. Network messages stay for 2 s before the onlooker count
 * returns.
 */
package com.quarorel.claw.ui.live.base.viewer;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.braberex.socket.connection.LinkLevel;
import com.quarorel.claw.R;
import com.quarorel.claw.models.core.Room;
import com.quarorel.claw.models.user.User;
import com.quarorel.claw.net.SocketManager;
import com.quarorel.claw.ui.live.LiveType;
import com.quarorel.claw.ui.live.LiveViewFactory;
import com.quarorel.claw.utils.event.UserHolder;
import com.quarorel.claw.widget.LinearLayoutManagerWraper;
import com.quararen.core.ActivityProvider;
import com.quararen.frame.mvp.Presenter;
import com.quararen.util.ClickUtils;
import com.quararen.util.ThreadUtils;
import com.gallania.base.event.EventBusHolder;

public abstract class BaseTopViewerView extends FrameLayout implements ViewerContract.ViewerView, LiveViewFactory {
    @NonNull
    public TopViewerViews views;
    private RoomViewerPresenter presenter;
    /**
     * True from a touch down until scrollResetTask runs, or while pauseAutoScroll is in effect; it
     * blocks auto refresh and scrollToTop.
     */
    private boolean isTouching = false;
    /**
     * Set while off the window, so a timer run that still fires does not refresh.
     */
    private boolean isDetached = false;

    /**
     * While true, setOnlookerCount ignores updates. setNetQuality and showNetStatus set it, and
     * clearNetStatusTask clears it 2 s later.
     */
    private boolean isNetPoorShown = false; // 网络状态提示中

    public BaseTopViewerView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public BaseTopViewerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseTopViewerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, requestLayoutId(), this);
        this.views = createViews();
        this.presenter = new RoomViewerPresenter();
        presenter.attachView(this);
        // getLayoutId() runs here during construction, before subclass fields are initialized, so
        // an override must not depend on subclass instance fields. The flag is true only for the
        // HeroLive type.
        presenter.configure(getLayoutId(), requestLiveType() == LiveType.HeroLive);

        // Runs after the presenter exists because it installs the presenter's adapter.
        setupRecycler();

        views.netStatusTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showNetStatus();
            }
        });
    }

    public TopViewerViews createViews() {
        TopViewerViews viewers = new TopViewerViews();
        viewers.recyclerView = (RecyclerView) findViewById(R.id.live_recycler_view_users);
        viewers.netStatusTv = (TextView) findViewById(R.id.net_status_tv);
        return viewers;
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    public void setRoomInfo(Room roomInfo) {
        presenter.bindRoom(roomInfo);
    }

    private void setupRecycler() {
        Context context = getContext();
        // When the Activity is already finishing, the whole setup is skipped, leaving the list
        // without a layout manager or adapter.
        if (context != null) {
            if (context instanceof Activity) {
                if (((Activity) context).isFinishing()) {
                    return;
                }
            }

            LinearLayoutManager linearLayoutManager = new LinearLayoutManagerWraper(context, LinearLayoutManager.HORIZONTAL, false);
            views.recyclerView.setLayoutManager(linearLayoutManager);
            views.recyclerView.setHasFixedSize(true);
            views.recyclerView.setAdapter(presenter.getAdapter());

            // load more
            presenter.getAdapter().setOnLoadMoreListener(() -> {
                if (!presenter.isEndReached()) {
                    presenter.loadMore();
                }
            }, views.recyclerView);

            // USER PROFILE
            views.recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                @Override
                public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter2, View view, int position) {
                    // Posts a UserHolder event for the tapped user, only when the position maps to
                    // a user and ClickUtils.isFastClick() returns true.
                    User user = presenter.getUser(position);
                    if (user != null) {
                        if (ClickUtils.isFastClick()) {
                            EventBusHolder.getBus().post(new UserHolder(user));
                        }
                    }
                }
            });

            // Scroll Listener
            views.recyclerView.setOnTouchListener((v, event) -> {
                // ACTION_DOWN pauses auto refresh and scrolling. ACTION_UP and ACTION_CANCEL
                // schedule a reset in 8 s. Returns false so scrolling still works.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isTouching = true;
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    scheduleScrollReset();
                }
                return false;
            });
        }
    }

    @Override
    public void startRefreshTimer() {
        presenter.refresh(true);
        ThreadUtils.cancel(autoRefreshTask);
        ThreadUtils.postDelayed(autoRefreshTask, 10 * 1000);
    }

    @Override
    public void setOnlookerCount(int count) {
        // A zero count or an update during a network message leaves the text as it is. For
        // example, a count of 25 is formatted into audience_list_onlookers.
        if (isNetPoorShown || count == 0) {
            return;
        }
        views.netStatusTv.setText(String.format(getContext().getString(R.string.audience_list_onlookers), count));
    }

    @Override
    public void setNetQuality(LinkLevel level) {
        // Low maps to the good icon and Middle to the bad one. Any other level shows the worst
        // icon and the poor-network message for 2 s, and blocks onlooker updates meanwhile. The
        // icon set here stays after the message clears.
        int res;
        switch (level) {
            case Low:
                res = R.drawable.ic_net_good;
                break;
            case Middle:
                res = R.drawable.ic_net_bad;
                break;
            default:
                res = R.drawable.ic_net_badest;
                isNetPoorShown = true;
                views.netStatusTv.setText(R.string.audience_list_net_poor);
                views.netStatusTv.setVisibility(VISIBLE);
                views.netStatusTv.removeCallbacks(clearNetStatusTask);
                views.netStatusTv.postDelayed(clearNetStatusTask, 2 * 1000);
                break;
        }
        views.netStatusTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0);
    }

    /**
     * Shows the quality of the OPERATE socket as an icon and a message for 2 s. Onlooker updates
     * are blocked for that time even when the link is good.
     */
    public void showNetStatus() {
        int res;
        String tips;
        switch (SocketManager.getPriority("OPERATE")) {
            case Middle:
                res = R.drawable.ic_net_bad;
                tips = getContext().getString(R.string.audience_list_net_volatility);
                break;
            case High:
                res = R.drawable.ic_net_good;
                tips = getContext().getString(R.string.audience_list_net_great);
                break;
            default:
                res = R.drawable.ic_net_badest;
                tips = getContext().getString(R.string.audience_list_net_poor);
                break;
        }
        views.netStatusTv.setVisibility(VISIBLE);
        views.netStatusTv.setText(tips);
        isNetPoorShown = true;
        views.netStatusTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0);
        views.netStatusTv.removeCallbacks(clearNetStatusTask);
        views.netStatusTv.postDelayed(clearNetStatusTask, 2 * 1000);
    }

    /**
     * Ends a network message and restores the onlooker count. With an online count of 0,
     * setOnlookerCount returns early and the network text stays.
     */
    Runnable clearNetStatusTask = new Runnable() {
        @Override
        public void run() {
            isNetPoorShown = false;
            setOnlookerCount(presenter.getOnlineCount());
        }
    };

    /**
     * Removing first means repeated releases push the reset to 8 s after the last one.
     */
    private void scheduleScrollReset() {
        views.recyclerView.removeCallbacks(scrollResetTask);
        views.recyclerView.postDelayed(scrollResetTask, 8000);
    }

    /**
     * Scrolls back to the start and ends the touch pause. It then runs autoRefreshTask directly,
     * which refreshes now and restarts the 10 s cycle.
     */
    Runnable scrollResetTask = new Runnable() {
        @Override
        public void run() {
            views.recyclerView.scrollToPosition(0); // reset scroll
            views.recyclerView.removeCallbacks(scrollResetTask);
            isTouching = false;
            autoRefreshTask.run();
        }
    };

    /**
     * Reschedules itself before checking the flags, so the cycle keeps going while refresh is
     * skipped; onDetachedFromWindow is the only place that cancels it without reposting.
     */
    private Runnable autoRefreshTask = new Runnable() {
        @Override
        public void run() {
            ThreadUtils.cancel(autoRefreshTask);
            ThreadUtils.postDelayed(autoRefreshTask, 10 * 1000);

            // forbid  auto refresh when user is touching the recyclerview
            // but allow loadmore
            if (!(isTouching || isDetached)) {
                presenter.refresh(false);
            }
        }
    };

    @Override
    public ActivityProvider getActivityHandler() {
        if (!(getContext() instanceof ActivityProvider)) {
            throw new IllegalArgumentException("you must implement IActivityHandler");
        }
        return (ActivityProvider) getContext();
    }

    private Runnable scrollToTopTask = new Runnable() {
        @Override
        public void run() {
            if (views != null) {
                views.recyclerView.scrollToPosition(0);
            }
        }
    };

    @Override
    public void scrollToTop() {
        if (!isTouching) {
            views.recyclerView.removeCallbacks(scrollToTopTask);
            views.recyclerView.post(scrollToTopTask);
        }
    }

    public void resumeAutoScroll() {
        isTouching = false;
    }

    /**
     * Sets the same flag a touch sets; until resumeAutoScroll or a scroll reset clears it, auto
     * refresh and scrollToTop do nothing.
     */
    public void pauseAutoScroll() {
        isTouching = true;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        isDetached = false;
        presenter.attachView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        isDetached = true;
        presenter.detachView();
        if (views != null) {
            views.recyclerView.removeCallbacks(scrollToTopTask);
            views.recyclerView.removeCallbacks(scrollResetTask);
            views.netStatusTv.removeCallbacks(clearNetStatusTask);
        }
        ThreadUtils.cancel(autoRefreshTask);
        super.onDetachedFromWindow();
    }

    /**
     * Layout id given to presenter.configure from the constructor.
     */
    protected abstract int getLayoutId();

    /**
     * Holder for the two child views, which createViews fills from the inflated layout.
     */
    public class TopViewerViews {
        public RecyclerView recyclerView;
        public TextView netStatusTv;
    }

    @Override
    public Object createViewHolder() {
        return createViews();
    }
}
