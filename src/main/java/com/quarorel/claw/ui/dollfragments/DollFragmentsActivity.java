/*
 * Lists the user's doll fragments in a two-column grid and drives a one-second countdown shared by
 * all rows. The presenter loads the data and calls back showDolls or showError. showDolls starts a
 * timer and resets tickListeners to one null slot per bean; the adapter receives the same list
 * object, and rows fill their slot with a listener. On each tick the activity hands the elapsed
 * seconds to every non-null slot. A failed load shows a tip and turns the empty view into a reload
 * button.
 */
package com.quarorel.claw.ui.dollfragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.databinding.ActivityDollFragmentsBinding;
import com.quarorel.claw.models.doll.DollFragmentsBean;
import com.quarorel.claw.ui.web.BrowserActivity;
import com.quarorel.claw.utils.Constants;
import com.quararen.tips.TipsUtils;
import com.gallania.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

public class DollFragmentsActivity extends BaseMvpActivity<DollListPresenter, ActivityDollFragmentsBinding> implements DollListContract.ListView {

    /**
     * About 2.1 billion seconds, roughly 68 years, so in practice the timer keeps ticking for the
     * life of the screen.
     */
    private final long expireDuration = Integer.MAX_VALUE * 1000L;
    private CountDownTimer countDownTimer;
    private DollFragmentsAdapter listAdapter;
    /**
     * Shared by reference with the adapter; its size matches the current bean count.
     */
    private List<TimeTickListener> tickListeners = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, DollFragmentsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_doll_fragments;
    }

    @Override
    public int requestMenuId() {
        return R.menu.menu_doll_fragments;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean bool = true;
        // The history item opens the fragment record page in the in-app browser; other items go to
        // the base class.
        if (item.getItemId() == R.id.action_history) {
            BrowserActivity.start(getActivityContext(), Constants.WebUrls.DEBRIS_RECORD_PAGE_URL);
        } else {
            bool = super.onMenuItemClick(item);
        }
        return bool;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // Loading starts here; results arrive through showDolls or showError.
        presenter.loadDolls();
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getActivityContext(), 2));
        listAdapter = new DollFragmentsAdapter(null);
        mBinding.recyclerView.setAdapter(listAdapter);

    }

    @Override
    public void showDolls(List<DollFragmentsBean> beans) {
        // Ignores results that arrive after the screen has started closing.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // startCountDown only builds the timer, so it must run before start().
        startCountDown();
        countDownTimer.start();
        // Slots are rebuilt before the new data is set, so rows bound by setNewData find a slot at
        // their position.
        tickListeners.clear();
        for (DollFragmentsBean bean : beans) {
            tickListeners.add(null);
        }
        listAdapter.setTickListeners(tickListeners);
        mBinding.recyclerView.scrollToPosition(0);
        listAdapter.setNewData(beans);
        // An empty list keeps the empty view with error type 2 and the empty-list text; a
        // non-empty one hides it.
        if (beans.size() > 0) {
            mBinding.emptyView.setVisibility(View.GONE);
        } else {
            mBinding.emptyView.setErrorType(2);
            mBinding.emptyView.setEmptyTips(R.string.list_empty);
        }
    }


    @Override
    public void showError(String message) {
        // A null message is taken as nothing to show.
        if (message == null || isFinishing() || isDestroyed()) {
            return;
        }
        TipsUtils.show(getRootView(), message);
        //加载错误时
        mBinding.emptyView.setVisibility(View.VISIBLE);
        mBinding.emptyView.setErrorType(4);
        mBinding.emptyView.setEmptyTips(R.string.click_reload);

        // Tapping the empty view shows the reloading text and asks the presenter to load again.
        mBinding.emptyView.setOnLayoutClickListener(v ->

        {
            mBinding.emptyView.setEmptyTips(R.string.on_reloading);
            presenter.loadDolls();
        });
    }

    private void startCountDown() {
        countDownTimer = new CountDownTimer(expireDuration, 1000) {

            // Passes elapsed seconds, not remaining ones: after 5 s, millisUntilFinished is
            // expireDuration minus about 5000, which gives 5.
            @Override
            public void onTick(long millisUntilFinished) {
                //毫秒数转成秒
                int duration = (int) ((expireDuration - millisUntilFinished) / 1000L);
                for (TimeTickListener listener : tickListeners) {
                    if (listener != null) {
                        listener.onTick(duration);
                    }
                }
            }

            @Override
            public void onFinish() {
            }
        };
    }


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from reaching rows of a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
