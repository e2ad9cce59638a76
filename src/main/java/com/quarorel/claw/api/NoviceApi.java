/*
 * Fetches novice and privilege-level data: novice info, pirate novice info by release type, novice
 * products, the privilege level list and level-change info. Three of the calls send no options
 * through requestBean, and the other two go through requestBeanWithOptions.
 */
package com.quarorel.claw.api;

import com.quarorel.claw.models.NoviceModel;
import com.quarorel.claw.models.level.LevelInfo;
import com.quarorel.claw.models.level.PrivilegeChangeBean;
import com.quarorel.hd.models.PirateNovice;
import com.quarorel.hd.models.ProductItemEntity;
import com.quararen.request.RequestOptions;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpManager;
import com.gallania.base.bean.ListData;

public class NoviceApi {
    public static rx.Subscriber getNoviceInfo(HttpCallback<NoviceModel> callback) {
        return HttpManager.requestBean("user/privilege/novice", callback);
    }

    public static rx.Subscriber getPirateNovice(String releaseType, HttpCallback<PirateNovice> callback) {
        RequestOptions options = new RequestOptions();
        // The release type is sent under requestFrom.
        options.put("requestFrom", releaseType);
        return HttpManager.requestBeanWithOptions("/user/Privilege/pirateNovice", options, callback);
    }

    public static rx.Subscriber getNoviceProducts(HttpCallback<ListData<ProductItemEntity>> callback) {

        return HttpManager.requestBean("/user/Privilege/pirateNoviceProduct", callback);
    }

    public static rx.Subscriber getPrivilegeLevels(HttpCallback<ListData<LevelInfo>> callback) {
        return HttpManager.requestBean("common/setting/getHDPrivilege", callback);
    }

    public static rx.Subscriber getChangeLevelInfo(int displayed, HttpCallback<PrivilegeChangeBean> callback) {
        RequestOptions options = new RequestOptions();
        // infoVer is always 2. The caller's displayed flag goes under showed.
        options.put("infoVer", 2);
        options.put("showed", displayed);

        return HttpManager.requestBeanWithOptions("user/Privilege/getChangeLevelInfo", options, callback);
    }
}
