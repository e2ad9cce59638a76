/*
 * Covers recharging: the banner, products per payment platform, order creation and single
 * products. Order creation sets the coin value according to whether a product id is given.
 */
package com.quarorel.claw.api;

import com.quarorel.claw.models.rich.Order;
import com.quarorel.claw.models.rich.RechargeBannerBean;
import com.quarorel.claw.models.rich.RechargeProductBean;
import com.quarorel.claw.models.rich.RechargeProductItem;
import com.quarorel.claw.ui.recharge.PayType;
import com.quararen.request.CacheConfig;
import com.quararen.request.RequestOptions;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpManager;

public class RechargeApi {

  public static rx.Subscriber getRechargeBanner(HttpCallback<RechargeBannerBean> callback) {
    return HttpManager.requestBean("/payment/order/banner", callback);
  }

  public static rx.Subscriber getRechargeProducts(int platform, HttpCallback<RechargeProductBean> callback) {
    // The platform argument goes under icPayment and is read with the CacheFirst strategy.
    RequestOptions options = new RequestOptions(CacheConfig.Strategy.CacheFirst);
    options.put("icPayment", platform);
    return HttpManager.requestBeanWithOptions("/payment/order/pirate/products", options, callback);
  }

  public static rx.Subscriber createOrder(PayType payType, int from, int pid, int amount, HttpCallback<Order> callback) {
    RequestOptions options = new RequestOptions();
    options.put("channel", payType.getValue());
    // The platform key is always sent as an empty string. The payment type travels under channel.
    options.put("platform", "");
    options.put("pid", pid);
    options.put("from", from);
    // A positive pid sends coin 0 and ignores amount. A pid of 0 or less sends the amount instead,
    // so pid 0 with amount 600 sends coin 600.
    if (pid > 0) {
      options.put("coin", 0);
    } else {
      options.put("coin", amount);
    }
    return HttpManager.requestBeanRaw("/payment/order/create", options, callback);
  }

  public static rx.Subscriber getSingleProducts(HttpCallback<RechargeProductItem> callback) {
    return HttpManager.requestBean("payment/order/pirate/products_alone", callback);
  }
}
