/*
 * Runs tab type 2 of PrizesTabFragment, listing records from PrizeApi.getExchangeList with
 * load-more paging. The field page holds the last page that loaded successfully, and load-more
 * asks for the one after it. A PrizesEvent reloads from page 1. Each successful load that returns
 * data posts a PrizeRefreshEvent with the list total. Of the adapter callbacks, only a prize tap
 * does anything: it opens the details dialog.
 */
package com.quarorel.claw.ui.prizes;

import android.view.View;

import com.quarorel.claw.api.PrizeApi;
import com.quarorel.claw.models.prizes.ExpressOrder;
import com.quarorel.claw.models.prizes.Prize;
import com.quarorel.claw.models.prizes.PrizesData;
import com.quarorel.claw.ui.fragment.detail.DollDetailsFragment;
import com.quarorel.claw.utils.event.PrizeRefreshEvent;
import com.quarorel.claw.utils.event.PrizesEvent;
import com.quararen.core.error.ErrorInfo;
import com.quararen.http.HttpCallback;
import com.gallania.base.event.EventBusHolder;
import com.gallania.base.widget.scroll.EndlessScrollListener;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class T3Fragment extends PrizesTabFragment {

    /**
     * Last page that loaded successfully, not the next one to fetch.
     */
    private int page = 1;
    private EndlessScrollListener loadMoreListener = new EndlessScrollListener(1) {
        @Override
        public void onLoadMore() {
            // e.g. after page 1 has loaded, this asks for 2; if that fails, page stays 1 and the
            // next scroll asks for 2 again.
            loadExchangeRecords(page + 1);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PrizesEvent event) {
        loadExchangeRecords(1);
    }

    /**
     * A successful load records the requested page, so load-more asks for the next one.
     */
    private void loadExchangeRecords(int page) {
        PrizeApi.getExchangeList(page, new HttpCallback<PrizesData>() {
            @Override
            public void onSuccess(PrizesData o) {
                // Records the requested page only on success.
                T3Fragment.this.page = page;
                if (o != null) {
                    showOrders(o.exchange.list, page == 1);
                }
                showExchangeTotal(o);
            }

            @Override
            public void onFinish(ErrorInfo info) {
                super.onFinish(info);
                // Only load-more requests leave the listener loading, so only they end it.
                if (page > 1) {
                    loadMoreListener.stopLoading();

                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                updateErrorView();
            }
        });
    }

    private void showExchangeTotal(PrizesData o) {
        if (o != null) {
            PrizeRefreshEvent event = new PrizeRefreshEvent(2);
            event.exchangeTotal = o.exchange.getTotal();
            EventBusHolder.getBus().post(event);
        }
    }

    private void updateErrorView() {
        // Error type 2 is chosen for an empty adapter and 3 otherwise.
        if (getAdapter().isEmpty()) {
            binding.emptyView.setErrorType(2);
        } else {
            binding.emptyView.setErrorType(3);
        }
    }


    @Override
    public int getTabType() {
        return 2;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        binding.recyclerView.addOnScrollListener(loadMoreListener);
        // Page 1 is requested before registering for PrizesEvent and before the adapter listener
        // is set.
        loadExchangeRecords(1);

        registerEventBus(this);
        getAdapter().setListener(new PrizesAdapter.OnPrizeActionListener() {
            @Override
            public void onExpressOrderSelected(ExpressOrder order) {

            }

            @Override
            public void onCoinExchangeClicked(ExpressOrder order) {

            }

            @Override
            public void onPrizeSelected(Prize prize) {
                if (prize != null) {
                    DollDetailsFragment.showDollDialogWithPrize(getSupportFM(), prize.wid, prize.id, true);
                }
            }

            @Override
            public void onOrderIdSelected(String orderId) {

            }
        });
    }

    @Override
    public void onDestroy() {
        // The listener is detached only while the binding still exists; the event bus is
        // unregistered after the base teardown.
        if (binding != null) {
            binding.recyclerView.removeOnScrollListener(loadMoreListener);
        }
        super.onDestroy();
        unregisterEventBus(this);
    }
}
