/*
 * Loads the prize orders of one status page by page and turns each order into header, prize and
 * footer rows for the view. page and loading are the shared state: refresh resets page to 1, and
 * loadMore advances it. loadPrizes sends a request with the status key only when a status is set
 * and none is running, and clears loading in onFinish. On success it picks the list for the status
 * from the response and reports the end of data. confirmReceipt marks an order received, then
 * refreshes and broadcasts PrizesEvent.
 */
package com.quarorel.claw.ui.prizes.status;

import android.content.Intent;
import android.os.Bundle;

import com.quarorel.claw.R;
import com.quarorel.claw.api.PrizeApi;
import com.quarorel.claw.models.prizes.Prize;
import com.quarorel.claw.models.prizes.PrizeOrder;
import com.quarorel.claw.models.prizes.PrizesData;
import com.quarorel.claw.utils.event.PrizesEvent;
import com.quararen.core.error.ErrorInfo;
import com.quararen.http.HttpCallback;
import com.quararen.toast.Toaster;
import com.gallania.base.BasePresenter;
import com.gallania.base.bean.EmptyResponse;
import com.gallania.base.bean.ListData;
import com.gallania.base.event.EventBusHolder;

import java.util.ArrayList;
import java.util.List;

public class PrizesStatusPresenter extends BasePresenter<PrizesStatusContract.View2>
        implements PrizesStatusContract.Presenter {

    /**
     * Counts from 1; the view replaces its rows when page is 1 and appends otherwise.
     */
    private int page = 1;
    /**
     * Stays null until handleIntent finds extras, and while it is null loadPrizes sends nothing.
     */
    private PrizeStatus status;
    /**
     * Set when a request starts and cleared in onFinish. refresh, loadMore and loadPrizes all
     * ignore calls while it is set.
     */
    private boolean loading = false;

    @Override
    public boolean handleIntent(Intent intent) {
        // Extras without the ARG_STATUS key give getInt's default 0, which maps to Deposit. No
        // extras at all leave status null. The method returns true in both cases.
        Bundle b = intent.getExtras();
        if (b != null) {
            status = PrizeStatus.fromCode(b.getInt(PrizesStatusFragment.ARG_STATUS));
        }
        return true;
    }

    public PrizeStatus getStatus() {
        return status;
    }

    public void refresh() {
        if (!loading) {
            page = 1;
            loadPrizes();
        }
    }

    public void loadMore() {
        if (!loading) {
            // The page is advanced before the request and rolled back on failure, so the next
            // loadMore asks for the failed page again.
            page++;
            loadPrizes();
        }
    }

    private void loadPrizes() {
        if (status != null && !loading) {
            loading = true;
            PrizeApi.getPirateList(page, status.getKey(), new HttpCallback<PrizesData>() {
                // Kept per request so onFinish, which runs after success and failure alike, can
                // tell whether to roll the page back.
                private boolean succeeded = false;

                @Override
                public void onSuccess(PrizesData data) {
                    succeeded = true;
                    if (view != null) {
                        ListData<PrizeOrder> listData = selectData(data);
                        view.showPrizes(buildItems(listData));
                        // The end check runs after the rows are shown, so loadMoreEnd follows
                        // loadMoreComplete in the view.
                        if (listData.isEnd()) {
                            view.showNoMore();
                        }
                    }
                }

                @Override
                public void onFinish(ErrorInfo errorInfo) {
                    super.onFinish(errorInfo);
                    // Runs after every request, so showLoadError is called even after a successful
                    // load; the page is rolled back only when the load did not succeed.
                    loading = false;
                    // The page > 1 test keeps a failed refresh at page 1, while a failed load of
                    // page 3 falls back to 2.
                    if (!succeeded && page > 1) {
                        page--;
                    }
                    if (view != null) {
                        view.showLoadError();
                    }
                }
            });
        }
    }

    public int getPage() {
        return page;
    }

    /**
     * Not guarded by loading: the request always goes out, but the refresh after success is
     * dropped if a list load is running.
     */
    public void confirmReceipt(String orderId) {
        PrizeApi.confirmReceived(orderId, new HttpCallback<EmptyResponse>() {
            @Override
            public void onSuccess(EmptyResponse data) {
                // Refreshes this tab and posts an event so the other status tabs subscribed to
                // PrizesEvent reload as well.
                refresh();
                EventBusHolder.getBus().post(new PrizesEvent());
                Toaster.showShortRes(getHandler().getActivityContext(), R.string.ww_manager_confirm_ship_good_success);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Toaster.showShort(getHandler().getActivityContext(), e.getMessage());
            }
        });
    }

    /**
     * Only called after loadPrizes has checked status, so status is non-null here. Any status
     * other than Wait, Express or Receipt, including Deposit, reads data.exchange.
     */
    private ListData<PrizeOrder> selectData(PrizesData data) {
        return status == PrizeStatus.Wait ? data.wait :
                PrizeStatus.Express == status ? data.express :
                        PrizeStatus.Receipt == status ? data.receipt : data.exchange;
    }

    /**
     * Orders with null or empty records add no rows. Every other order adds a header, one row per
     * prize and a footer, and the header and footer both carry the order's deliverStatus,
     * dateline, express number and id. For example, an order with 2 prizes of 10 and 25 coins adds
     * 4 rows, and its footer gets 35 as totalCoin.
     */
    private List<PrizeItem> buildItems(ListData<PrizeOrder> orderList) {
        List<PrizeItem> result = new ArrayList<>();
        for (PrizeOrder order : orderList.list) {
            if (order.records != null && !order.records.isEmpty()) {
                // dateline serves both as the header text and as the time the view shows and
                // compares.
                PrizeItem header = new PrizeItem(true, order.dateline);
                header.setRemindCount(order.deliverStatus);
                header.setTime(order.dateline);
                header.setExpressNo(order.expressNo);
                header.setOrderId(order.orderId);
                result.add(header);
                int totalCoin = 0;
                for (Prize prize : order.records) {
                    result.add(new PrizeItem(prize));
                    totalCoin += prize.coin;
                }
                PrizeItem footer = new PrizeItem(true);
                footer.setRemindCount(order.deliverStatus);
                footer.setTime(order.dateline);
                footer.setExpressNo(order.expressNo);
                footer.setOrderId(order.orderId);
                footer.setTotalCoin(totalCoin);
                result.add(footer);
            }
        }
        return result;
    }
}
