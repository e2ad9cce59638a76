/*
 * Drives the detail screen for one doll. setDoll stores the doll with a status label, then
 * loadDetail fetches its server detail, merges it into that same object and builds the record list
 * shown below it. The stored doll is shared state that both requests read, so setDoll has to run
 * before loadDetail. A server share flag of 1 chains a second request that builds share content
 * for the view.
 */
package com.quarorel.claw.ui.dollfragments;

import android.content.Intent;

import com.quarorel.claw.R;
import com.quarorel.claw.api.SplinterApi;
import com.quarorel.claw.models.ShareInfo;
import com.quarorel.claw.models.doll.DollFragmentsBean;
import com.quararen.http.HttpCallback;
import com.quararen.share.ShareContent;
import com.quararen.util.ApplicationHolder;
import com.gallania.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class DollDetailPresenter extends BasePresenter<DollDetailContract.DetailView> implements DollDetailContract.DetailPresenter {

    private DollFragmentsBean currentDoll;
    private List<DollFragmentsBean> dollList = new ArrayList<>();
    private ShareContent shareData;

    @Override
    public boolean handleIntent(Intent intent) {
        return true;
    }

    @Override
    public void setDoll(DollFragmentsBean doll) {
        // The label depends on isNone: the not_has string for a doll the user lacks, otherwise the
        // collecting string.
        String collected = ApplicationHolder.getApplication().getString(R.string.collecting);
        doll.setDateStr(doll.isNone() ?
                ApplicationHolder.getApplication().getString(R.string.not_has) :
                collected);
        currentDoll = doll;
    }

    @Override
    public void loadDetail() {
        SplinterApi.getSplinterInfo(currentDoll.getWawaId(), new HttpCallback<DollFragmentsBean>() {
            @Override
            public void onSuccess(DollFragmentsBean detail) {
                handleDetail(detail);
            }

            void handleDetail(DollFragmentsBean detail) {
                // Clearing first keeps a repeated load from appending a second copy of every
                // record.
                dollList.clear();
                // Marked checked so the list adapter draws this entry enlarged as the selected
                // one.
                currentDoll.isChecked = true;
                currentDoll.setAllNum(detail.getAllNum());
                currentDoll.setExpire(detail.getExpire());
                currentDoll.setTips(detail.getTips());
                view.showDoll(currentDoll);

                // The doll itself heads the list unless isDisplay is true; with it false and two
                // server dates the list holds three entries: the doll, then one record per date.
                if (!currentDoll.isDisplay()) {
                    dollList.add(currentDoll);
                }
                if (detail.getShareSwitch() == 1) {
                    loadShareInfo();
                }
                if (detail.getDate() != null && detail.getDate().size() > 0) {
                    int dateSize = detail.getDate().size();

                    for (int i = 0; i < dateSize; i++) {
                        DollFragmentsBean data = new DollFragmentsBean();
                        data.setName(currentDoll.getName());
                        data.setLevel(currentDoll.getLevel());
                        data.setShard(currentDoll.getShard());
                        // Each generated record gets a fixed score of 4 out of 4 and takes its
                        // date from the matching dateline; the other fields are copied from the
                        // doll.
                        data.setTotalScore(4);
                        data.setHasScore(4);
                        data.setWawaNum(currentDoll.getWawaNum());
                        data.setAllNum(currentDoll.getAllNum());
                        data.setDateStr(detail.getDate().get(i).getDateline());
                        dollList.add(data);
                    }
                }

                view.showRecords(dollList);
            }
        }).onStart();
    }

    @Override
    public void submitChoice(String choice) {
        SplinterApi.shareOperation(choice, new HttpCallback() {
            @Override
            public void onSuccess(Object object) {

            }
        });
    }

    private void loadShareInfo() {
        SplinterApi.getSplinterShare(currentDoll.getWawaId(), new HttpCallback<ShareInfo>() {
            @Override
            public void onSuccess(ShareInfo detail) {
                handleShareInfo(detail);
            }

            void handleShareInfo(ShareInfo detail) {
                // A null response builds no share content and shows nothing.
                if (detail != null) {
                    shareData = new ShareContent();
                    // The app name is the fallback title, replaced only when the server sends one;
                    // text stays unset without a description, while the URL is copied as is.
                    shareData.title = ApplicationHolder.getApplication().getString(R.string.app_name);
                    if (detail.title != null) {
                        shareData.title = detail.title;
                    }
                    shareData.imageResId = R.mipmap.ic_logo_share;
                    if (detail.description != null) {
                        shareData.text = detail.description;
                    }
                    shareData.url = detail.shareUrl;
                    view.showShare(shareData);
                }
            }
        }).onStart();
    }
}
