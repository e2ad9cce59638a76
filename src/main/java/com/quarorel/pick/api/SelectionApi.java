/*
 * Static helpers that put request parameters into RequestOptions and pass them, with an endpoint
 * path and a callback, to HttpManager, returning the Subscriber for the request. The list, header
 * and click calls use requestBean or requestBeanWithOptions. The thumb-up, delete and unfollow
 * calls use requestBeanRaw.
 */
package com.quarorel.pick.api;

import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.pick.models.ProductBean;
import com.quarorel.pick.models.SelectionHeaderBean;
import com.quararen.request.RequestOptions;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpManager;
import com.gallania.base.bean.EmptyResponse;
import com.gallania.base.bean.ListData;

import rx.Subscriber;

public class SelectionApi {
    /**
     * Page size sent only by getSelectionList; because it is a mutable static, any change affects
     * all later calls.
     */
    public static int pageSize = 10;

    // 精选商品列表
    public static Subscriber getSelectionList(int page, int scheduleId, String category,
                                              HttpCallback<ListData<ProductBean>> callback) {
        RequestOptions options = new RequestOptions();
        // Sends the page index as given; this class neither adds nor checks any numbering base.
        options.put("page", page);
        options.put("category", category);
        options.put("scheduleId", scheduleId);
        options.put("size", pageSize);
        return HttpManager.requestBeanWithOptions("selection/selection/list", options, callback);
    }

    // 获取精选头部
    public static Subscriber getSelectionHeader(HttpCallback<SelectionHeaderBean> callback) {
        return HttpManager.requestBean("selection/selection/header", callback);
    }

    // 我的精选商品列表
    public static Subscriber getMySelectionList(int page,
                                                HttpCallback<ListData<ProductBean>> callback) {
        RequestOptions options = new RequestOptions();
        options.put("page", page);
        // The uid is read from the session at call time, not stored here.
        options.put("uid", UserSession.getUid());
        return HttpManager.requestBeanWithOptions("/selection/selection/mySelectionList", options, callback);
    }

    // 点赞
    public static Subscriber thumbUp(int fid, int type, int extra, HttpCallback<Void> callback) {
        RequestOptions options = new RequestOptions();
        options.put("fid", fid);
        options.put("type", type);
        return HttpManager.requestBeanRaw("/user/focus/thumpup", options, callback);
    }

    // 删除精选商品
    public static Subscriber deleteSelection(int selectionId,
                                             HttpCallback<Void> callback) {
        RequestOptions options = new RequestOptions();
        options.put("selectionId", selectionId);
        return HttpManager.requestBeanRaw("/selection/selection/delete", options, callback);
    }

    // 获取关注的精选商品列表
    public static Subscriber getFocusSelectionList(int page,
                                                   HttpCallback<ListData<ProductBean>> callback) {
        RequestOptions options = new RequestOptions();
        options.put("page", page);
        // Followed-selection pages use a fixed size of 20 rather than pageSize.
        options.put("size", 20);
        return HttpManager.requestBeanWithOptions("/user/focus/selectionList", options, callback);
    }

    // 取消关注
    public static Subscriber cancelFocus(int fid, HttpCallback<ListData<ProductBean>> callback) {
        RequestOptions options = new RequestOptions();
        options.put("fid", fid);
        // Type is fixed at 1 for every unfollow request.
        options.put("type", 1);
        return HttpManager.requestBeanRaw("/user/focus/focusDelete", options, callback);
    }

    /**
     * 点击精选商品
     */
    public static Subscriber clickSelection(int selectionId, HttpCallback<EmptyResponse> callback) {
        RequestOptions options = new RequestOptions();
        options.put("selectionId", selectionId);
        return HttpManager.requestBeanWithOptions("/selection/selection/click", options, callback);
    }
}
