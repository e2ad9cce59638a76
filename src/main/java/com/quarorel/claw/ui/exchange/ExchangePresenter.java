/*
 * Drives an exchange screen that shows deposit prizes and pending express orders in two adapters,
 * both loaded by one request. Selection is kept on the items through each adapter, and here as a
 * flat selectedPrizes list covering both kinds plus selectedOrderIds for whole orders. Adapters
 * report taps through the SelectionListener methods, and each change ends in updateTotal, which
 * pushes the coin sum, item count and all-selected flag to the view. handleIntent must run before
 * the adapter getters, since it creates the lists they wrap. Both getters must also have run
 * before a load completes, because the load callback uses the adapter fields directly.
 */
package com.quarorel.claw.ui.exchange;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.api.PrizeApi;
import com.quarorel.claw.bean.FlagHolder;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.models.prizes.ExpressOrder;
import com.quarorel.claw.models.prizes.Prize;
import com.quarorel.claw.models.prizes.PrizesData;
import com.quarorel.claw.models.rich.ExchangeBean;
import com.quarorel.claw.ui.dialog.CenterDialog;
import com.quarorel.claw.ui.live.SoundManager;
import com.quararen.http.HttpCallback;
import com.quararen.toast.Toaster;
import com.gallania.base.BasePresenter;
import com.gallania.base.event.EventBusHolder;

import java.util.ArrayList;
import java.util.List;

public class ExchangePresenter extends BasePresenter<ExchangeContract.ExchangeView>
        implements SelectionListener, ExchangeContract.ExchangePresenter {

    private ExchangePrizeAdapter prizeAdapter = null;
    private ExpressOrderAdapter expressAdapter = null;

    private List<Prize> prizes = null;
    private List<ExpressOrder> expressOrders = null;

    /**
     * Flat list of ticked prizes from both lists; an order's prizes are added and removed together
     * with its id.
     */
    private List<Prize> selectedPrizes = new ArrayList<>();
    private List<String> selectedOrderIds = new ArrayList<>();

    /**
     * Creates the empty lists the adapters will wrap and reports the intent as accepted.
     */
    @Override
    public boolean handleIntent(Intent intent) {
        prizes = new ArrayList<>();
        expressOrders = new ArrayList<>();
        return true;
    }

    ExchangePrizeAdapter getPrizeAdapter() {
        if (prizeAdapter == null) {
            prizeAdapter = new ExchangePrizeAdapter(prizes);
            prizeAdapter.setListener(this);
        }
        return prizeAdapter;
    }

    ExpressOrderAdapter getExpressAdapter() {
        if (expressAdapter == null) {
            expressAdapter = new ExpressOrderAdapter(expressOrders);
            expressAdapter.setListener(this);
        }
        return expressAdapter;
    }

    /**
     * With selectAll, every loaded deposit prize is flagged and added to selectedPrizes; express
     * orders are not pre-selected. The callback returns early once mView is gone.
     */
    void loadPrizes(boolean selectAll) {
        PrizeApi.getDepositAndExpressList(new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                handlePrizes((PrizesData) data);
            }

            private void handlePrizes(PrizesData data) {
                if (mView == null) {
                    return;
                }
                prizes.clear();
                prizes.addAll(data.deposit.list);
                if (selectAll) {
                    for (Prize prize : prizes) {
                        prize.setSelect(true);
                        selectedPrizes.add(prize);
                    }
                }
                prizeAdapter.setNewData(prizes);

                // Express orders are refilled with the pending ones of this load.
                expressOrders.clear();
                addPendingOrders(ExpressOrder.of(data.express.list));
                updateTotal();

                updateEmptyState();
            }
        });
    }

    /**
     * Appends only orders whose status is 0, then gives the list to the express adapter. For
     * example, of three orders with status 0, 1 and 0, two are kept.
     */
    private void addPendingOrders(List<ExpressOrder> orders) {
        if (orders == null || orders.isEmpty()) {
            return;
        }

        for (int i = 0; i < orders.size(); i++) {
            ExpressOrder order = orders.get(i);
            if (order.status == 0) {
                expressOrders.add(order);
            }
        }

        expressAdapter.setNewData(expressOrders);
    }

    /**
     * The view's selectAll receives true only when both lists are empty.
     */
    private void updateEmptyState() {
        boolean isEmpty = prizes.isEmpty() && expressOrders.isEmpty();

        if (mView != null) {
            mView.selectAll(isEmpty);
        }
    }

    /**
     * Needs at least one pick. On success the balance is stored, a FlagHolder event is posted and
     * both selections are cleared. The lists then reload without pre-selection, the view is asked
     * to refresh and a sound plays. On failure a toast is shown.
     */
    void exchangeSelected() {
        if (selectedPrizes.isEmpty()) {
            Toaster.showShortRes(getView().getActivityContext(), R.string.ww_manager_chose_one);
            return;
        }

        List<Integer> selected = new ArrayList<>();
        for (Prize prize : selectedPrizes) {
            // Deposit prizes are sent by id; order-linked prizes travel through selectedOrderIds
            // instead.
            if(prizes.contains(prize)) {
                selected.add(Integer.valueOf(prize.id));
            }
        }
        PrizeApi.exchangeItemsAndOrders(selected, selectedOrderIds, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                handleExchangeResult((ExchangeBean) data);
            }

            private void handleExchangeResult(ExchangeBean data) {
                UserSession.setFishball(data.balance);
                EventBusHolder.getBus().post(new FlagHolder());
                selectedPrizes.clear();
                selectedOrderIds.clear();
                loadPrizes(false);
                if (mView != null) {
                    mView.refreshData();
                }
                SoundManager.getInstance().play(SoundManager.SoundType.ExchangeCoin);
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                Toaster.showShortRes(getView().getActivityContext(), R.string.ww_manager_exchange_fail);
            }
        });
    }

    /**
     * Opens a dialog showing the given coin count, e.g. "x50" for 50; nothing happens without a
     * view or its context.
     */
    public void showExchangeSuccess(int wawaCoinNum) {
        if(getView() == null || getView().getActivityContext() == null) {
            return;
        }
        final CenterDialog dialog = new CenterDialog(getView().getActivityContext());
        dialog.setContentLayout(R.layout.dialog_exchange_success);
        View rootView = dialog.getRootView();
        TextView wawaCoinTv = rootView.findViewById(R.id.wawa_coin_tv);
        wawaCoinTv.setText("x"+wawaCoinNum);
        rootView.findViewById(R.id.img_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Fills the selection from the adapters with every deposit prize, every prize in every order
     * and every order id, then flags all items and recomputes the total.
     */
    void selectAll() {
        selectedPrizes.clear();
        selectedPrizes.addAll(prizeAdapter.getPrizes());
        selectedPrizes.addAll(expressAdapter.getAllPrizes());
        selectedOrderIds.clear();
        selectedOrderIds.addAll(expressAdapter.getOrderIds());
        prizeAdapter.selectAll(true);
        expressAdapter.selectAll(true);
        updateTotal();
    }

    void deselectAll() {
        selectedPrizes.clear();
        selectedOrderIds.clear();
        prizeAdapter.selectAll(false);
        expressAdapter.selectAll(false);
        updateTotal();
    }

    /**
     * Compares the pick count with the deposit rows plus every record in every order: 4 deposit
     * prizes and orders of 3 and 1 records need 8 picks.
     */
    boolean isAllSelected() {
        return selectedPrizes.size() == prizeAdapter.getPrizeCount() + expressAdapter.getRecordCount();
    }

    /**
     * A prize with num above 0 counts num times, so coin 10 with num 3 adds 30 coins and 3 items.
     * A num of 0 adds its coin once and 1 item.
     */
    private void updateTotal() {
        if (mView == null) {
            return;
        }
        int coin = 0;
        int num = 0;
        for (Prize p : selectedPrizes) {
            if(p.num > 0) {
                coin += p.coin*p.num;
                num += p.num;
            } else {
                coin += p.coin;
                num++;
            }
        }

        mView.updateSelection(coin, num, isAllSelected());
    }

    @Override
    public void onPrizeSelectChanged(Prize prize, boolean select) {
        if (select) {
            selectedPrizes.add(prize);
        } else {
            selectedPrizes.remove(prize);
        }
        updateTotal();
    }

    /**
     * An order toggles as a unit: its id and all its prizes enter or leave the selection together.
     */
    @Override
    public void onExpressSelectChanged(String orderid, List<Prize> prizes, boolean select) {
        if (select) {
            selectedOrderIds.add(orderid);
            selectedPrizes.addAll(prizes);
        } else {
            selectedOrderIds.remove(orderid);
            selectedPrizes.removeAll(prizes);
        }
        updateTotal();
    }

    /**
     * Lists are nulled here, so callbacks arriving later must check mView before touching them.
     */
    @Override
    public void detachView() {
        selectedPrizes = null;
        selectedOrderIds = null;
        prizes = null;
        expressOrders = null;
        super.detachView();
    }
}
