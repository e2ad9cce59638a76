/*
 * Holds the daily sign-in task parsed from the "item_info" JSON and sends the claim for it. The
 * fragment reads the task through getTask. A claim's award goes to showReceivedPrize; a failure
 * re-enables the claim button and toasts the server message.
 */
package com.quarorel.claw.ui.daily;

import android.content.Intent;
import android.os.Bundle;

import com.quarorel.claw.api.PopupTaskApi;
import com.quarorel.claw.models.prize.DailyTaskItem;
import com.quarorel.claw.models.prize.GiftBag;
import com.quararen.core.error.ErrorInfo;
import com.quararen.http.HttpCallback;
import com.quararen.toast.Toaster;
import com.quararen.util.JsonUtils;
import com.gallania.base.BasePresenter;

public class DailyLoginPresenter extends BasePresenter<DailyLoginContract.View2>
        implements DailyLoginContract.Presenter {

    private DailyTaskItem task;

    @Override
    public boolean handleIntent(Intent intent) {
        // False when the extras lack "item_info" or it parses to null.
        boolean ret = false;
        Bundle bundle = intent.getExtras();
        if (null != bundle && bundle.containsKey("item_info")) {
            task = JsonUtils.fromJson(bundle.getString("item_info"),
                    DailyTaskItem.class);
            ret = null != task;
        }
        return ret;
    }

    DailyTaskItem getTask() {
        return task;
    }

    /**
     * An empty identity stands in when no task is set, so the request never gets null.
     */
    private String getTaskIdentity() {
        return null == task ? "" : task.identity;
    }

    void claimReward() {
        PopupTaskApi.receiveGiftBag(getTaskIdentity(), new HttpCallback<GiftBag>() {
            @Override
            public void onSuccess(GiftBag data) {
                onGiftReceived(data);
            }

            public void onGiftReceived(GiftBag data) {
                if (null != mView) {
                    mView.showReceivedPrize(data.award);
                }
            }

            @Override
            public void onFinish(ErrorInfo error) {
                super.onFinish(error);
                // Any non-zero error code counts as failure. The button is re-enabled only while a
                // view is attached, and the message is toasted.
                if (error.getErrorCode() != 0) {
                    if (null != mView) {
                        mView.enableClaim();
                    }
                    Toaster.showShort(getMvpView().getActivityContext(), error.getErrorMessage());
                }
            }
        });
    }
}
