/*
 * Lists mall goods one page at a time and exchanges one good by its wid. The list goes through
 * requestBeanWithOptions and the exchange through requestBeanRaw.
 */
package com.quarorel.claw.api;

import com.quarorel.claw.models.FishBallModel;
import com.quararen.request.RequestOptions;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpManager;
import com.gallania.base.bean.EmptyResponse;
import com.gallania.base.bean.ListData;

public class MallApi {

    public static rx.Subscriber getGoodsList(int page, HttpCallback<ListData<FishBallModel>> callback) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.put("page", page);
        return HttpManager.requestBeanWithOptions("mall/goods/lists", requestOptions, callback);
    }

    public static rx.Subscriber exchangeGoods(int wid, HttpCallback<EmptyResponse> callback) {
        RequestOptions options = new RequestOptions();
        // The wid is sent unchanged, and the reply is typed as EmptyResponse.
        options.put("wid", wid);
        return HttpManager.requestBeanRaw("mall/goods/exchange", options, callback);

    }
}
