/*
 * Covers doll fragments: the fragment depot filtered by a flag, one doll's fragment info, share
 * info for a doll's fragments, and reporting a share URL. Doll ids go under wawaId. The two reads
 * use requestBeanWithOptions and the two share calls use requestBeanRaw.
 */
package com.quarorel.claw.api;

import com.quarorel.claw.models.ShareInfo;
import com.quarorel.claw.models.doll.DollFragmentsBean;
import com.quararen.request.RequestOptions;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpManager;
import com.gallania.base.bean.ListData;

public class SplinterApi {

    public static rx.Subscriber getSplinterDepot(int index, HttpCallback<ListData<DollFragmentsBean>> callback) {
        RequestOptions options = new RequestOptions();
        // The index argument is sent under flag.
        options.put("flag", index);
        return HttpManager.requestBeanWithOptions("/user/splinter/depot", options, callback);
    }

    public static rx.Subscriber getSplinterInfo(int wawaId, HttpCallback<DollFragmentsBean> callback) {
        RequestOptions options = new RequestOptions();
        options.put("wawaId", wawaId);
        return HttpManager.requestBeanWithOptions("/user/splinter/info", options, callback);
    }

    public static rx.Subscriber getSplinterShare(int wawaId, HttpCallback<ShareInfo> callback) {
        RequestOptions options = new RequestOptions();
        options.put("wawaId", wawaId);
        return HttpManager.requestBeanRaw("/user/splinter/share", options, callback);
    }

    /**
     * Takes a raw HttpCallback with no type argument, so this method fixes no result type.
     */
    public static rx.Subscriber shareOperation(String url, HttpCallback callback) {
        RequestOptions options = new RequestOptions();
        options.put("shareUrl", url);
        return HttpManager.requestBeanRaw("/user/splinter/shareoperation", options, callback);
    }
}
