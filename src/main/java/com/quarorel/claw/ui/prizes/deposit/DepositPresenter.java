/*
 * Loads the deposit list page by page and exchanges chosen deposits for coins, reporting results
 * to the DepositContract view. refresh, loadNextPage and loadPrizes share page and loading:
 * refresh resets page to 1, loadNextPage advances it, and both are ignored while loading is true.
 * Each loaded page becomes a list of beans with a title bean placed before the first expired
 * deposit. A successful exchange stores the new balance and posts PrizesEvent, which the view
 * answers by clearing its selection and refreshing.
 */
package com.quarorel.claw.ui.prizes.deposit;

import android.content.Intent;
import android.text.TextUtils;

import com.quarorel.claw.R;
import com.quarorel.claw.api.PrizeApi;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.models.deposit.DepositBean;
import com.quarorel.claw.models.prizes.Prize;
import com.quarorel.claw.models.prizes.PrizesData;
import com.quarorel.claw.models.rich.ExchangeBean;
import com.quarorel.claw.utils.event.PrizesEvent;
import com.quararen.core.error.ErrorInfo;
import com.quararen.http.HttpCallback;
import com.quararen.toast.Toaster;
import com.gallania.base.BasePresenter;
import com.gallania.base.event.EventBusHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class DepositPresenter extends BasePresenter<DepositContract.View2> implements DepositContract.Presenter {

    /**
     * 1-based page of the latest request; the view reads it to tell a refresh from an append.
     */
    private int page = 1;
    /**
     * Set when a request starts and cleared in onFinish, so only one page request runs at a time.
     */
    private boolean loading = false;

    @Override
    public boolean handleIntent(Intent intent) {
        return true;
    }

    /**
     * Requests the current page as it stands, without changing it.
     */
    public void loadPrizes() {
        if (loading) return;
        loading = true;
        PrizeApi.getDepositPage(page, new HttpCallback<PrizesData>() {

            @Override
            public void onSuccess(PrizesData data) {
                onPrizesLoaded(data);
            }

            public void onPrizesLoaded(PrizesData data) {
                // The view may have detached while the request ran; the result is then dropped.
                if (DepositPresenter.this.view == null) return;
                DepositPresenter.this.view.showDeposits(convertToBeans(data));

                // After showing the page, tells the view there are no more pages when the response
                // marks this one as the end.
                if (data.deposit.isEnd()) {
                    DepositPresenter.this.view.showLoadFinished();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Undoes the advance made by loadNextPage; page 1 stays at 1.
                if (page > 1) page -= 1;
            }

            @Override
            public void onFinish(ErrorInfo errorInfo) {
                super.onFinish(errorInfo);
                // Cleared after success and after error alike, so the next refresh or load can
                // start.
                loading = false;
                if (DepositPresenter.this.view == null) return;
                DepositPresenter.this.view.showLoadError();
            }
        });
    }

    public int getPage() {
        return page;
    }

    /**
     * 从相应信息里面提取beans数据。
     */
    private List<DepositBean> convertToBeans(PrizesData data) {
        List<DepositBean> beans = new ArrayList<>();

        // Index of the first deposit with no days left, or -1 if there is none. Example: expTime
        // values 5, 3, 0, 0 give index 2, so the title bean goes in at 2, between the first two
        // beans and the last two.
        int expiredIndex = -1;
        for (Prize depositPrize : data.deposit.list) {
            DepositBean bean = new DepositBean();
            bean.convert(depositPrize);
            beans.add(bean);
            if (depositPrize.expTime <= 0 && expiredIndex < 0) {
                expiredIndex = data.deposit.list.indexOf(depositPrize);
            }
        }

        if (expiredIndex >= 0) {
            DepositBean bean = new DepositBean();
            bean.setType(2);
            // Inserting after the loop keeps bean positions equal to list positions while the
            // index is found.
            beans.add(expiredIndex, bean);
        }

        return beans;
    }

    public void refresh() {
        if (loading) return;
        // Restarts from page 1, whose result replaces the view's list.
        page = 1;
        loadPrizes();
    }

    public void loadNextPage() {
        if (loading) return;
        // The page is advanced before the request and rolled back on failure, so a failed page
        // is requested again on the next load.
        page += 1;
        loadPrizes();
    }

    public void exchange(Set<DepositBean> selectSet) {
        // A null or empty set sends nothing; otherwise the ids of all selected beans go in one
        // request.
        if (null == selectSet || selectSet.isEmpty()) {
            return;
        }

        List<Integer> idList = new ArrayList<>();
        for (DepositBean bean : selectSet) {
            idList.add(bean.id);
        }
        PrizeApi.exchangeItems(idList, new HttpCallback<ExchangeBean>() {
            @Override
            public void onSuccess(ExchangeBean exchangeBean) {
                onExchangeSuccess(exchangeBean);
            }

            public void onExchangeSuccess(ExchangeBean bean) {
                // Stores the balance from the response before posting the event that makes the
                // deposit screen reload.
                UserSession.setFishball(bean.balance);
                Toaster.showShortRes(getView().getActivityContext(), R.string.ww_manager_exchange_success);
                EventBusHolder.getBus().post(new PrizesEvent());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Shows the error's own message, or the generic failure text when that message is
                // empty.
                if (DepositPresenter.this.view == null) return;
                Toaster.showShort(getView().getActivityContext(), TextUtils.isEmpty(e.getMessage())
                        ? getView().getActivityContext().getString(R.string.ww_manager_exchange_fail) : e.getMessage());

            }
        });
    }
}
