/*
 * Fetches an item's detail and sends the use request for the pack detail dialog, passing results
 * to the attached view. The loaded detail is kept so canUse can answer later. Each request toasts
 * the server's error message when it fails.
 */
package com.quarorel.claw.ui.backpack.dialog;

import android.content.Intent;

import com.quarorel.claw.api.BagApi;
import com.quarorel.claw.models.BagUseModel;
import com.quarorel.claw.models.PackDetailModel;
import com.quararen.core.error.ErrorInfo;
import com.quararen.http.HttpCallback;
import com.quararen.toast.Toaster;
import com.gallania.base.BasePresenter;

public class BackPackDetailPresenter extends BasePresenter<BackPackDetailContract.View2>
        implements BackPackDetailContract.Presenter {
    /**
     * Null until getPropInfo succeeds; canUse treats null as not usable.
     */
    private PackDetailModel detail;

    @Override
    public boolean handleIntent(Intent intent) {
        return true;
    }

    /**
     * onDetailLoaded stores the detail even when the view has gone, and forwards it only while a
     * view is attached.
     */
    void loadDetail(int propId) {
        BagApi.getPropInfo(propId, new HttpCallback<PackDetailModel>(){

            @Override
            public void onSuccess(PackDetailModel data) {
                onDetailLoaded(data);
            }

            public void onDetailLoaded(PackDetailModel data) {
                detail = data;
                if (null != mView) {
                    mView.showPackDetail(data);
                }
            }

            @Override
            public void onFinish(ErrorInfo error) {
                super.onFinish(error);
                // Only an unsuccessful result shows a toast, and only while a view is attached.
                if (!error.isSuccess()) {
                    if (null != mView) {
                        Toaster.showShort(getMvpView().getActivityContext(), error.getErrorMessage());
                    }
                }
            }
        });
    }

    boolean canUse() {
        return null != detail && detail.isCanUse();
    }

    void useProp(int propId) {
        // Sends the use request with 1 as its second argument; on success the result goes to
        // showBagUse.
        BagApi.usePropItem(propId, 1, new HttpCallback<BagUseModel>(){
            @Override
            public void onSuccess(BagUseModel data) {
                onBagUsed(data);
            }

            public void onBagUsed(BagUseModel data) {
                if (null != mView) {
                    mView.showBagUse(data);
                }
            }

            @Override
            public void onFinish(ErrorInfo error) {
                super.onFinish(error);
                if (!error.isSuccess()) {
                    if (null != mView) {
                        Toaster.showShort(getMvpView().getActivityContext(), error.getErrorMessage());
                    }
                }
            }
        });
    }
}
