/*
 * Fetches one doll's info by doll id and prize id and hands the result to the attached view. Only
 * a successful response reaches the view.
 */
package com.quarorel.claw.ui.fragment.detail;

import android.content.Intent;

import com.quarorel.claw.api.DollApi;
import com.quarorel.claw.models.doll.DollBean;
import com.quararen.http.HttpCallback;
import com.gallania.base.BasePresenter;

public class DollDetailPresenter extends
        BasePresenter<DollDetailContract.View2> implements DollDetailContract.Presenter {

    @Override
    public boolean handleIntent(Intent it) {
        // Accepts any intent; the ids come through loadDetail instead.
        return true;
    }

    void loadDetail(int dollId, int prizeId) {
        DollApi.getDollInfo(dollId, prizeId, new HttpCallback<DollBean>() {

            @Override
            public void onSuccess(DollBean dollBean) {
                // The view may have detached while the request was in flight, so a late response
                // is dropped.
                if (mView != null) {
                    mView.showDoll(dollBean);
                }
            }
        });
    }
}
