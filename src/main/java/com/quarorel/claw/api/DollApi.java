/*
 * Builds the doll requests by joining the caller's ints into the request path. The options carry
 * only uwid, and only when it is zero or more.
 */
package com.quarorel.claw.api;

import com.quarorel.claw.models.ExchangeCoin;
import com.quarorel.claw.models.doll.DollBean;
import com.quarorel.claw.models.doll.DollItemData;
import com.quararen.request.RequestOptions;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpManager;
import com.gallania.base.bean.ListData;

/**
 * Static wrappers over HttpManager for doll endpoints. Each call returns the rx.Subscriber the manager
 * gives back for the request it starts.
 */
public class DollApi {

  public static rx.Subscriber getDollInfo(int dollId, int uwid, HttpCallback<DollBean> callback) {
    RequestOptions options = new RequestOptions();
    // A negative uwid leaves the option out, so uwid -1 sends only common/wawa/info/<dollId>,
    // while 0 is still sent.
    if (uwid >= 0) {
      options.put("uwid", uwid);
    }
    return HttpManager.requestBeanWithOptions("common/wawa/info/"
        + dollId, options, callback);
  }

  /**
   * Room id and page become path segments, so roomId 12 and page 2 give common/room/wawa/12/2.
   */
  public static rx.Subscriber getRoomDollList(int roomId, int page, HttpCallback<ListData<DollItemData>> callback) {
    return HttpManager.requestBean("common/room/wawa/" + roomId + "/"
        + page, callback);

  }

  public static rx.Subscriber getCoinWorth(HttpCallback<ExchangeCoin> callback) {
    return HttpManager.requestBean("/user/wawa/worth", callback);

  }
}
