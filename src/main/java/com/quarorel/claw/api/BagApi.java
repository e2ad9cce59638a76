/*
 * Wraps the bag and prop endpoints as static HttpManager calls that each return an rx.Subscriber.
 * Every call builds a RequestOptions of int parameters. The four lookups (props, list, info,
 * discount) go through requestBeanWithOptions, while using or applying a prop goes through
 * requestBeanRaw.
 */
package com.quarorel.claw.api;

import com.quarorel.claw.models.BagUseModel;
import com.quarorel.claw.models.PackDetailModel;
import com.quarorel.claw.models.pack.PackListBean;
import com.quarorel.claw.models.pack.PropInfoBean;
import com.quarorel.claw.models.pack.PropUseResultBean;
import com.quarorel.claw.models.pack.PropUserInfoBean;
import com.quararen.request.RequestOptions;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpManager;

/**
 * 背包与道具。
 */
public class BagApi {

    public static rx.Subscriber getOwnProps(int uid, HttpCallback<PropInfoBean> callback) {
        RequestOptions options = new RequestOptions();
        options.put("uid", uid);
        return HttpManager.requestBeanWithOptions("/user/bag/props", options, callback);
    }

    public static rx.Subscriber getPackList(int wawaId, HttpCallback<PackListBean> callback) {
        RequestOptions options = new RequestOptions();
        // The filter is sent under the key wawaId, as the caller passes it.
        options.put("wawaId", wawaId);
        return HttpManager.requestBeanWithOptions("/user/bag/list", options, callback);
    }

    public static rx.Subscriber getPropInfo(int propId, HttpCallback<PackDetailModel> callback) {
        RequestOptions options = new RequestOptions();
        options.put("propId", propId);
        return HttpManager.requestBeanWithOptions("/user/bag/info", options, callback);
    }

    public static rx.Subscriber usePropItem(int propId, int num, HttpCallback<BagUseModel> callback) {
        RequestOptions options = new RequestOptions();
        options.put("propId", propId);
        // propId names the prop and num is how many to use, both sent as given with no range check
        // here.
        options.put("num", num);
        return HttpManager.requestBeanRaw("/user/bag/use", options, callback);
    }

    /**
     * 对 toUserId 使用道具 useId。
     */
    public static rx.Subscriber applyEquipment(int useId, int toUserId, HttpCallback<PropUseResultBean> callback) {
        RequestOptions options = new RequestOptions();
        options.put("useId", useId);
        // The target user is sent under the key toUid, not the parameter's own name.
        options.put("toUid", toUserId);
        return HttpManager.requestBeanRaw("/user/bag/apply", options, callback);
    }

    public static rx.Subscriber getUserDiscount(int obId, int roomId, HttpCallback<PropUserInfoBean> callback) {
        RequestOptions options = new RequestOptions();
        // Both ids are sent as given, and the reply is parsed as a PropUserInfoBean.
        options.put("obId", obId);
        options.put("roomId", roomId);
        return HttpManager.requestBeanWithOptions("/user/bag/discount", options, callback);
    }
}
