/*
 * Builds request parameters for the prize calls: list, shipping, exchange, receipt and reminder.
 * Each method passes them to one of three HttpManager entry points: requestBeanRaw,
 * requestBeanWithOptions or requestRawWithOptions. Every method is static and independent, so no
 * state is shared and calls can be made in any order. The paged list methods always request a
 * limit of 20. Methods that take several prize or order ids first join them into one
 * comma-separated string.
 */
package com.quarorel.claw.api;

import android.text.TextUtils;

import com.quarorel.claw.models.express.ExpressTip;
import com.quarorel.claw.models.prizes.ExpressStatus;
import com.quarorel.claw.models.prizes.PrizesData;
import com.quarorel.claw.models.rich.ExchangeBean;
import com.quarorel.claw.ui.recharge.PayType;
import com.quararen.request.RequestOptions;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpManager;
import com.quararen.http.bean.BaseBean;
import com.quararen.util.StringUtil;
import com.gallania.base.bean.EmptyResponse;

import java.util.List;

/**
 * Static wrappers for prize endpoints; each returns the rx.Subscriber handle from HttpManager, and the
 * result is delivered through the callback.
 */
public class PrizeApi {
    /**
     * Sends type deposit to user/wawa/lists; page is always sent, even when it is 0 or negative,
     * unlike getPirateList.
     */
    public static rx.Subscriber getDepositList(int page, HttpCallback<PrizesData> callback) {
        RequestOptions options = new RequestOptions();
        options.add("type", "deposit");
        options.add("page", page);
        options.add("limit", 20);
        return HttpManager.requestBeanRaw("user/wawa/lists", options, callback);
    }
    /**
     * Same request as getDepositList but with type express.
     */
    public static rx.Subscriber getExpressList(int page, HttpCallback<PrizesData> callback) {
        RequestOptions options = new RequestOptions();
        options.add("type", "express");
        options.add("page", page);
        options.add("limit", 20);
        return HttpManager.requestBeanRaw("user/wawa/lists", options, callback);
    }

    /**
     * Same request as getDepositList but with type exchange.
     */
    public static rx.Subscriber getExchangeList(int page, HttpCallback<PrizesData> callback) {
        RequestOptions options = new RequestOptions();
        options.add("type", "exchange");
        options.add("page", page);
        options.add("limit", 20);
        return HttpManager.requestBeanRaw("user/wawa/lists", options, callback);
    }

    /**
     * Passing page 0 means getPirateList adds no page key, so the request carries only type notify
     * and limit 20.
     */
    public static rx.Subscriber getNotifyList(HttpCallback<PrizesData> callback) {
        return getPirateList(0, "notify", callback);
    }

    /**
     * Unlike getDepositList, this goes to user/wawa/pirateLists through requestBeanWithOptions.
     */
    public static rx.Subscriber getDepositPage(int page, HttpCallback<PrizesData> callback) {
        return getPirateList(page, "deposit", callback);
    }

    public static rx.Subscriber getPirateList(int page, String type, HttpCallback<PrizesData> callback) {
        RequestOptions options = new RequestOptions();
        // Only a positive page is sent; for example, page 3 adds page=3, while 0 or -1 leaves the
        // key out.
        if(page>0){
            options.add("page", page);
        }
        options.add("type", type);
        options.add("limit", 20);
        return HttpManager.requestBeanWithOptions("user/wawa/pirateLists", options, callback);
    }

    /**
     * Sends the combined type value deposit,express with no page or limit, so both kinds come back
     * in one request.
     */
    public static rx.Subscriber getDepositAndExpressList(HttpCallback<PrizesData> callback) {
        RequestOptions options = new RequestOptions();
        options.add("type", "deposit,express");
        return HttpManager.requestBeanWithOptions("user/wawa/lists", options, callback);
    }

    /**
     * Gets an ExpressTip for the given address id from the address check path.
     */
    public static rx.Subscriber checkAddress(String addressId, HttpCallback<ExpressTip> callback) {
        RequestOptions options = new RequestOptions();
        options.add("id", addressId);
        return HttpManager.requestBeanRaw("/user/address/check", options, callback);
    }

    /**
     * The callback is typed to the BaseBean wrapper around PrizesData, which is why
     * requestRawWithOptions is used here. An empty prizes list sends an empty ids value.
     */
    public static rx.Subscriber submitExpress(String addressId, List<Integer> prizes, PayType payType, String buyerMessage, HttpCallback<BaseBean<PrizesData>> callback) {
        StringBuffer ids = new StringBuffer();
        for (int i = 0; i < prizes.size(); i++) {
            // The last element gets no trailing comma; for example, [5, 9, 12] becomes 5,9,12.
            if (i == prizes.size() - 1) {
                ids.append(prizes.get(i));
            } else {
                ids.append(prizes.get(i)).append(",");
            }
        }

        RequestOptions options = new RequestOptions();
        options.add("ids", ids.toString());
        options.add("addressId", addressId);
        options.add("buyerMessage",buyerMessage);
        // payChannel is sent only when a pay type is given; a null payType leaves the key out.
        if (payType != null) {
            options.add("payChannel", payType.getValue());
        }
        return HttpManager.requestRawWithOptions("user/wawa/express", options, callback);
    }

    /**
     * Looks up the shipping payment state by the pay order id.
     */
    public static rx.Subscriber getExpressStatus(String payOrderId, HttpCallback<ExpressStatus> callback) {
        RequestOptions options = new RequestOptions();
        options.add("payOrderId", payOrderId);
        return HttpManager.requestBeanWithOptions("user/wawa/express_status", options, callback);
    }

    /**
     * Uses the same comma join as submitExpress and sends the result as ids; a one-element list
     * like [7] gives 7.
     */
    public static rx.Subscriber exchangeItems(List<Integer> ids, HttpCallback<ExchangeBean> callback) {

        StringBuffer items = new StringBuffer();
        for (int i = 0; i < ids.size(); i++) {
            if (i == ids.size() - 1) {
                items.append(ids.get(i));
            } else {
                items.append(ids.get(i)).append(",");
            }
        }

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.add("ids", items.toString());
        return HttpManager.requestBeanRaw("/user/wawa/exchange", requestOptions, callback);
    }

    /**
     * Uses the same exchange path as exchangeItems, but the joined strings go under orderIds
     * instead of ids.
     */
    public static rx.Subscriber exchangeOrders(List<String> orders, HttpCallback<ExchangeBean> callback) {

        StringBuffer items = new StringBuffer();
        for (int i = 0; i < orders.size(); i++) {
            if (i == orders.size() - 1) {
                items.append(orders.get(i));
            } else {
                items.append(orders.get(i)).append(",");
            }
        }

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.add("orderIds", items.toString());
        return HttpManager.requestBeanRaw("/user/wawa/exchange", requestOptions, callback);
    }

    /**
     * Puts both exchange forms in one request. Each key is added only when its joined text is not
     * null or empty (per TextUtils.isEmpty), so an empty side is left out of the request.
     */
    public static rx.Subscriber exchangeItemsAndOrders(List<Integer> ids, List<String> orders, HttpCallback<ExchangeBean> callback) {
        RequestOptions requestOptions = new RequestOptions();

        //ids
        String idsText = StringUtil.join(ids, ",");
        if (!TextUtils.isEmpty(idsText)) {
            requestOptions.add("ids", idsText);
        }

        //orderIds
        String ordersText = StringUtil.join(orders, ",");
        if (!TextUtils.isEmpty(ordersText)) {
            requestOptions.add("orderIds", ordersText);
        }
        return HttpManager.requestBeanRaw("/user/wawa/exchange", requestOptions, callback);
    }

    /**
     * Marks an order as received; the EmptyResponse callback type means no payload is read back.
     */
    public static rx.Subscriber confirmReceived(String orderId, HttpCallback<EmptyResponse> callback) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.add("orderId", orderId);
        return HttpManager.requestBeanRaw("user/wawa/received", requestOptions, callback);
    }

    /**
     * The pay order id is sent under the key orderId, not payOrderId.
     */
    public static rx.Subscriber remindExpress(String payOrderId, HttpCallback<EmptyResponse> callback) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.add("orderId", payOrderId);
        return HttpManager.requestBeanRaw("user/express/remind", requestOptions, callback);
    }

    //获取运费文案
    public static rx.Subscriber getExpressTip(String addressId, List<Integer> prizes, HttpCallback<ExpressTip> callback) {
        // Builds the same comma-joined ids as submitExpress, for example [2, 4] gives 2,4, and
        // sends them together with the address id to user/wawa/expressMsg.
        StringBuffer ids = new StringBuffer();
        for (int i = 0; i < prizes.size(); i++) {
            if (i == prizes.size() - 1) {
                ids.append(prizes.get(i));
            } else {
                ids.append(prizes.get(i)).append(",");
            }
        }

        RequestOptions options = new RequestOptions();
        options.add("ids", ids.toString());
        options.add("addressId", addressId);
        return HttpManager.requestBeanWithOptions("user/wawa/expressMsg", options, callback);
    }
}
