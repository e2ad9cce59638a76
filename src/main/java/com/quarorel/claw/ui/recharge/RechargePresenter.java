/*
 * Presenter for the recharge screen. It reads whether this is a repeat recharge and the entry
 * source from the intent. It serves a lazily built adapter filled from RechargeProductCache, and
 * loads the user, banner, products and privilege through the API classes. recharge creates an
 * order and pays it through PayUtil. A successful payment saves the payment type, plays a sound
 * and shows the result. Two seconds later it either claims a card reward or refreshes the user and
 * the products. Every view update is skipped when the view has been detached.
 */
package com.quarorel.claw.ui.recharge;

import android.content.Intent;

import com.braberex.log.Logger;
import com.quarorel.claw.api.NoviceApi;
import com.quarorel.claw.api.PopupTaskApi;
import com.quarorel.claw.api.RechargeApi;
import com.quarorel.claw.api.UserApi;
import com.quarorel.claw.bean.FlagHolder;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.cache.util.AppConfigUtil;
import com.quarorel.claw.models.level.PrivilegeChangeBean;
import com.quarorel.claw.models.rich.Order;
import com.quarorel.claw.models.rich.RechargeBannerBean;
import com.quarorel.claw.models.rich.RechargeProductItem;
import com.quarorel.claw.models.user.Rich;
import com.quarorel.claw.ui.live.SoundManager;
import com.quarorel.claw.utils.listener.ListenerDispatcher;
import com.quararen.core.callback.ResponseCallback;
import com.quararen.core.error.ErrorInfo;
import com.quararen.http.HttpCallback;
import com.quararen.toast.Toaster;
import com.quararen.util.MainThreadUtils;
import com.gallania.base.BasePresenter;
import com.gallania.base.bean.EmptyResponse;
import com.gallania.base.event.EventBusHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值的presenter
 */
public class RechargePresenter extends BasePresenter<RechargeContract.View> implements RechargeContract.Presenter {

    /**
     * Created on the first getAdapter call, then reused.
     */
    RechargeAdapter adapter;

    private int source;

    public static final String SOURCE_KEY = ":source";
    public static final String AGAIN_KEY = ":again";
    /**
     * 标志是否是续充
     */
    private boolean isAgain = false;

    /**
     * Given to the adapter, so coin cells can ask for the product list to be fetched again.
     */
    private RechargeAdapter.RefreshListener refreshCallback = () -> refreshProducts();

    /**
     * When the intent has no extras, isAgain stays false and source stays 0. When extras exist but
     * lack the source key, source becomes the Room value.
     */
    @Override
    public boolean handleIntent(Intent intent) {
        if (intent.getExtras() != null) {
            this.isAgain = intent.getExtras().getBoolean(AGAIN_KEY);
            this.source = intent.getExtras().getInt(SOURCE_KEY, RechargeSource.Room.getValue());
        }
        return true;
    }

    /**
     * The first list is filtered with the isAgain value current at that moment, so handleIntent
     * has to run before the first call.
     */
    public RechargeAdapter getAdapter() {
        if (adapter == null) {
            adapter = new RechargeAdapter(getProductItems(), refreshCallback);
        }
        return adapter;
    }

    public int getSource() {
        return source;
    }

    private List<RechargeProductItem> getProductItems() {
        List<RechargeProductItem> items = RechargeProductCache.getInstance().getProducts();
        return filterProducts(items);
    }

    /**
     * Always returns a new list. In repeat mode, every item whose isIcPayment is true is dropped.
     * For example, for [A(ic), B, C(ic)] only [B] is kept; otherwise all three are copied.
     */
    private List<RechargeProductItem> filterProducts(List<RechargeProductItem> items) {
        List<RechargeProductItem> filters = new ArrayList<>();
        if (isAgain) {
            for (RechargeProductItem item : items) {
                if (!item.isIcPayment()) {
                    filters.add(item);
                }
            }
        } else {
            filters.addAll(items);
        }
        return filters;
    }

    @Override
    public void refreshUser() {
        UserApi.getRichInfo(new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                handleUser((Rich) data);
            }

            public void handleUser(Rich rich) {
                UserSession.setRich(rich);
                // FlagHolder tells other screens to reload the user's balance.
                EventBusHolder.getBus().post(new FlagHolder());
                // The rich data is saved to UserSession and the event is posted even when the view
                // is gone. Only the view update depends on the view.
                if (view != null) {
                    view.showUser(rich);
                }
            }
        });
    }

    @Override
    public void loadBanner() {
        RechargeApi.getRechargeBanner(new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                handleBanner((RechargeBannerBean) data);
            }

            public void handleBanner(RechargeBannerBean banner) {
                if (view != null) {
                    view.showBanner(banner);
                }
            }

            // On failure the view is still called, with null, so it can handle a missing banner.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view != null) {
                    view.showBanner(null);
                }
            }
        });
    }


    @Override
    public void loadProducts() {
        // The list is filtered and saved as the last charge list only while a view is attached.
        // When the view is gone, the fetched list is discarded.
        RechargeProductCache.getInstance().fetchProducts(new ResponseCallback<List<RechargeProductItem>>() {
            @Override
            public void onSuccess(List<RechargeProductItem> items) {
                if (view != null) {
                    List<RechargeProductItem> filters = filterProducts(items);
                    view.showProducts(filters);
                    AppConfigUtil.getInstance().setLastChargeList(filters);
                }
            }
        });
    }

    /**
     * 创建订单并付款
     */
    public void recharge(PayType type, int rechargeFrom, RechargeProductItem t) {
        // rechargeFrom is sent as createOrder's second argument. Once payment starts, the
        // dispatcher's callback is paused. An order-creation error is shown as a toast, and no pay
        // result reaches the view.
        RechargeApi.createOrder(type, rechargeFrom, t.getPid(), t.getCoin(), new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                handleOrder((Order) data);
            }

            public void handleOrder(Order order) {
                payOrder(type, order, t);
                ListenerDispatcher.getCallback().onPause();
            }

            @Override
            public void onFinish(ErrorInfo errorInfo) {
                super.onFinish(errorInfo);
                if (!errorInfo.isSuccess()) {
                    Toaster.showShort(getView().getActivityContext(), errorInfo.getErrorMessage());
                }
            }
        });
    }

    /**
     * PayUtil may call back on a background thread, so all handling is moved to the main thread.
     * Only -1 and 1 are handled. A cancel (-2) or any other code falls to the default case and
     * changes nothing on screen.
     */
    private void payOrder(PayType type, Order order, RechargeProductItem t) {
        PayUtil.payOrder(getView().getActivityContext(), type, order, (result) -> {
            MainThreadUtils.runOnMainThread(() -> {
                Logger.info("支付结果：" + result);
                switch (result) {
                    case -1:
                        if (view != null) {
                            view.showPayResult(false, "");
                        }
                        break;
                    case 1:
                        // 保存上一次的支付方式
                        AppConfigUtil.getInstance().setLastPaymentType(type);
                        SoundManager.getInstance().play(SoundManager.SoundType.MuchMoney);
                        if (view != null) {
                            view.showPayResult(true, order.sendPrize);
                        }
                        // The follow-up is delayed by 2000 ms. Card products (type 4 or 5) claim
                        // their reward first, and that claim refreshes afterwards. Any other
                        // product refreshes the user and the products right away.
                        MainThreadUtils.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //赠送道具则优先领取道具
                                if (t.getType() == 4 || t.getType() == 5) {
                                    redeemProduct(t);
                                } else {
                                    refreshUser();
                                    refreshProducts();
                                }
                            }
                        }, 2000);
                        break;
                    default:
                        break;
                }
            });
        });
    }

    /**
     * 获取升级礼物
     */
    void loadPrivilege() {
        // Level info is requested with argument 0. The privilege is shown only if the response is
        // non-null and reports available.
        NoviceApi.getChangeLevelInfo(0, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                handlePrivilege((PrivilegeChangeBean) data);
            }

            public void handlePrivilege(PrivilegeChangeBean bean) {
                if (view != null && bean != null && bean.available()) {
                    view.showPrivilege(bean);
                }
            }
        });

    }

    /**
     * 领取卡类商品的奖励
     */
    public void redeemProduct(RechargeProductItem t) {
        // Type 4 claims reward kind 1 and type 5 claims kind 2; any other type makes no request.
        // The user and products are refreshed only when the claim succeeds.
        if (t.getType() == 4 || t.getType() == 5) {
            PopupTaskApi.claimCardAward(t.getType() == 4 ? 1 : 2, new HttpCallback() {
                @Override
                public void onSuccess(Object data) {
                    handleResponse((EmptyResponse) data);
                }

                public void handleResponse(EmptyResponse response) {
                    refreshUser();
                    refreshProducts();
                }

                @Override
                public void onFinish(ErrorInfo errorInfo) {
                    super.onFinish(errorInfo);
                }
            });
        }
    }


    /**
     * 更新数据
     */
    public void refreshProducts() {
        // Unlike loadProducts, this does not update the saved last list.
        RechargeProductCache.getInstance().fetchProducts(new ResponseCallback<List<RechargeProductItem>>() {
            // The result is filtered the same way as the first load, and is dropped when no view
            // is attached.
            @Override
            public void onSuccess(List<RechargeProductItem> o) {
                if (view != null) {
                    view.showProducts(filterProducts(o));
                }
            }
        });
    }
}
