/*
 * Works out which order a complaint is about and talks to the game API for it. An Intent carrying
 * a full record wins; otherwise an order id starts a history lookup that reports the match through
 * showOrderDetail. Reasons are loaded and complaints are submitted against orderId. Every callback
 * checks mView first because the view may be gone when a response returns.
 */
package com.quarorel.claw.ui.game.complain;

import android.content.Intent;
import android.text.TextUtils;

import com.quarorel.claw.api.GameApi;
import com.quarorel.claw.models.game.GameComplainReason;
import com.quarorel.claw.models.game.GameHistoryBean;
import com.quararen.http.HttpCallback;
import com.quararen.toast.Toaster;
import com.quararen.util.JsonUtils;
import com.gallania.base.BasePresenter;
import com.gallania.base.bean.EmptyResponse;
import com.gallania.base.bean.ListData;

public class GameComplainPresenter extends BasePresenter<GameComplainContract.ComplainView> implements GameComplainContract.ComplainPresenter {

    //data from bind extra
    private GameHistoryBean history;
    //data to api
    private String orderId;


    @Override
    public boolean handleIntent(Intent data) {
        // A record that is absent or fails to parse falls back to the ":order_id" extra; with
        // neither, false is returned.
        history = JsonUtils.fromJson(data.getStringExtra("item_info"), GameHistoryBean.class);
        if (null != history) {
            orderId = history.getOrderId();
            return true;
        }
        orderId = data.getStringExtra(":order_id");
        if (!TextUtils.isEmpty(orderId)) {
            loadHistory();
            return true;
        }
        return false;
    }

    public GameHistoryBean getHistory() {
        return history;
    }

    public void setHistory(GameHistoryBean h) {
        history = h;
    }


    private void loadHistory() {
        // Searches only the list returned for the request made with 1 and shows the first entry
        // whose order id matches; with no match or an empty list nothing is shown and history
        // stays null.
        GameApi.getGameHistory(1, new HttpCallback<ListData<GameHistoryBean>>() {
            @Override
            public void onSuccess(ListData<GameHistoryBean> data) {
                handleHistory(data);
            }

            private void handleHistory(ListData<GameHistoryBean> data) {
                if (data.isEmpty() || null == mView) return;
                for (GameHistoryBean bean : data.list) {
                    if (bean.getOrderId().equals(orderId)) {
                        mView.showOrderDetail(bean);
                        break;
                    }
                }
            }
        });
    }

    public void loadReasons() {
        // The list is passed on as it is; the view drops a null or empty one.
        GameApi.getComplainReasons( 0, new HttpCallback<ListData<GameComplainReason>>() {
            @Override
            public void onSuccess(ListData<GameComplainReason> data) {
                handleReasons(data);
            }

            private void handleReasons(ListData<GameComplainReason> data) {
                if (null != mView) {
                    mView.showReasons(data.list);
                }
            }
        });
    }

    public void submitComplaint(int reasonId, String content) {
        // An empty order id sends nothing and gives no feedback. An error is shown as a toast with
        // the exception's message; success opens the confirm dialog.
        if (!TextUtils.isEmpty(orderId)) {
            GameApi.submitComplain(orderId, reasonId, content, 0, new HttpCallback<EmptyResponse>() {
                @Override
                public void onSuccess(EmptyResponse data) {
                    handleSubmit(data);
                }

                @Override
                public void onError(Throwable err) {
                    super.onError(err);
                    if (null != mView) {
                        Toaster.showShort(getActivityHandler().getActivityContext(), err.getMessage());
                    }
                }

                private void handleSubmit(EmptyResponse data) {
                    if (null != mView) {
                        mView.showComplainSuccess();
                    }
                }
            });
        }
    }
}
