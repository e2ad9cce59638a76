/*
 * Runs tab type 1 of PrizesTabFragment, listing orders from PrizeApi.getExpressList with load-more
 * paging. initView attaches the scroll listener, maps the adapter's four action callbacks to
 * dialogs and requests, loads page 1 and registers for PrizesEvent. An exchange or a confirmed
 * receipt goes through one confirmation dialog; on success it posts PrizesEvent, which reloads
 * this tab and any other subscribed tab. Each successful load that returns data posts a
 * PrizeRefreshEvent with the list total.
 */
package com.quarorel.claw.ui.prizes;

import android.support.annotation.IntRange;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.api.PrizeApi;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.models.prizes.ExpressOrder;
import com.quarorel.claw.models.prizes.Prize;
import com.quarorel.claw.models.prizes.PrizesData;
import com.quarorel.claw.models.rich.ExchangeBean;
import com.quarorel.claw.ui.dialog.CenterDialog;
import com.quarorel.claw.ui.fragment.detail.DollDetailsFragment;
import com.quarorel.claw.ui.fragment.express.ExpressInfoFragment;
import com.quarorel.claw.utils.event.PrizeRefreshEvent;
import com.quarorel.claw.utils.event.PrizesEvent;
import com.quararen.http.HttpCallback;
import com.quararen.toast.Toaster;
import com.quararen.core.error.ErrorInfo;
import com.gallania.base.bean.EmptyResponse;
import com.gallania.base.event.EventBusHolder;
import com.gallania.base.widget.scroll.EndlessScrollListener;

import java.util.Collections;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class T2Fragment extends PrizesTabFragment {
    /**
     * Next page for load-more, set to one past the last successfully loaded page.
     */
    private int page = 1;
    private EndlessScrollListener loadMoreListener = new EndlessScrollListener(1) {
        @Override
        public void onLoadMore() {
            // Requests the field page, which loadExpressPage advances on success.
            loadExpressPage(page);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PrizesEvent event) {
        // Reloads from page 1 on any PrizesEvent, including the ones this tab posts.
        loadExpressPage(1);
    }

    /**
     * On success the callback advances page, so load-more requests the next page.
     */
    private void loadExpressPage(int page) {
        PrizeApi.getExpressList(page, new HttpCallback<PrizesData>() {
            @Override
            public void onSuccess(PrizesData o) {
                // e.g. loading page 1 sets the field to 2; a failed load leaves it unchanged, so
                // load-more retries the same page.
                T2Fragment.this.page = page + 1;
                if (o != null) {
                    // The first-page flag is true only when page 1 was requested.
                    showOrders(o.express.list, page == 1);
                }
                showExpressTotal(o);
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

    /**
     * A null response posts no event.
     */
    private void showExpressTotal(PrizesData o) {
        if (o != null) {
            PrizeRefreshEvent event = new PrizeRefreshEvent(1);
            event.expressTotal = o.express.getTotal();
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
        return 1;
    }

    @Override
    protected void initView(View view) {
        // The base view setup runs before the scroll listener and callbacks are attached to its
        // recycler view and adapter.
        super.initView(view);
        binding.recyclerView.addOnScrollListener(loadMoreListener);
        getAdapter().setListener(new PrizesAdapter.OnPrizeActionListener() {
            @Override
            public void onExpressOrderSelected(ExpressOrder order) {
                // Type 0 with the order: after confirmation, exchangeOrder runs.
                showConfirmDialog(0, R.string.exchange_dialog_confirm, order, null);
            }

            @Override
            public void onCoinExchangeClicked(ExpressOrder order) {
                // Opens the express info screen for the order's id.
                ExpressInfoFragment.show(getSupportFM(), order.orderId);
            }

            @Override
            public void onPrizeSelected(Prize prize) {
                if (prize != null) {
                    DollDetailsFragment.showDollDialogWithPrize(getSupportFM(), prize.wid, prize.id, true);
                }
            }

            @Override
            public void onOrderIdSelected(String orderId) {
                // Type 1 with only the id: after confirmation, confirmReceive runs.
                showConfirmDialog(1, R.string.confirm_receive_wawa, null, orderId);
            }
        });
        loadExpressPage(1);

        registerEventBus(this);
    }

    /**
     * type picks the action on confirm: 0 exchanges order and 1 confirms receipt of orderId, and
     * only the argument for the chosen type is read. id is the dialog's message.
     */
    private void showConfirmDialog(@IntRange(from = 0, to = 1) int type, @StringRes int id, ExpressOrder order, String orderId) {
        CenterDialog centerDialog = new CenterDialog(getActivityContext());
        centerDialog.setContentLayout(R.layout.dialog_wawa_exchange);
        View rootView = centerDialog.getRootView();
        // Without a root view, no dialog is shown and no request is sent.
        if (rootView != null) {
            ((TextView) rootView.findViewById(R.id.content_tv)).setText(id);
            rootView.findViewById(R.id.cancel_tv).setOnClickListener(v -> centerDialog.dismiss());
            rootView.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                centerDialog.dismiss();
                if (type == 0) {
                    exchangeOrder(order);
                } else {
                    confirmReceive(orderId);
                }
            });
            centerDialog.show();
        }
    }

    /**
     * Exchanges a single order; on success stores the new balance and broadcasts
     * PrizesEvent, which also reloads this tab.
     */
    private void exchangeOrder(ExpressOrder order) {
        // The API takes a list of order ids, so the single id is wrapped.
        PrizeApi.exchangeOrders(Collections.singletonList(order.orderId), new HttpCallback<ExchangeBean>() {
            @Override
            public void onSuccess(ExchangeBean o) {
                UserSession.setFishball(o.balance);
                EventBusHolder.getBus().post(new PrizesEvent());
                Toaster.showShortRes(getActivityContext(), R.string.ww_manager_exchange_success);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                Toaster.showShortRes(getActivityContext(), R.string.ww_manager_exchange_fail);
            }
        });
    }

    /**
     * On success broadcasts PrizesEvent so every tab reloads.
     */
    private void confirmReceive(String orderId) {
        PrizeApi.confirmReceived(orderId, new HttpCallback<EmptyResponse>() {
            @Override
            public void onSuccess(EmptyResponse o) {
                EventBusHolder.getBus().post(new PrizesEvent());
                Toaster.showShortRes(getActivityContext(), R.string.ww_manager_confirm_ship_good_success);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                Toaster.showShortRes(getActivityContext(), R.string.ww_manager_confirm_ship_good_fail);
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
