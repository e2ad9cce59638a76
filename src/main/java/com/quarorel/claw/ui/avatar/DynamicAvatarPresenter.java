/*
 * Fetches the dynamic avatar data through AvatarApi and passes it to the attached view. The
 * success callback casts the response to DynamicAvatarBean and drops it when no view is attached,
 * so a reply that arrives after detaching is ignored.
 */
package com.quarorel.claw.ui.avatar;

import android.content.Intent;

import com.quarorel.claw.api.AvatarApi;
import com.quarorel.claw.models.avatar.DynamicAvatarBean;
import com.quararen.http.HttpCallback;
import com.gallania.base.BasePresenter;

public class DynamicAvatarPresenter extends BasePresenter<DynamicAvatarContract.View2>
        implements DynamicAvatarContract.Presenter {

    @Override
    public void requestAvatars() {
        AvatarApi.getDynamicAvatar(new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                handleAvatar((DynamicAvatarBean) data);
            }

            public void handleAvatar(DynamicAvatarBean bean) {
                if (view == null) {
                    return;
                }

                view.showAvatar(bean);
            }
        });
    }

    @Override
    public boolean handleIntent(Intent argsFromIntent) {
        // Accepts every launching intent without reading it.
        return true;
    }
}
