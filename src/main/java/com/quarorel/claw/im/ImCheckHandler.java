/*
 * Answers the IM UI kit's check before a chat from uid to toUid: it calls the imCheck API and
 * reduces the reply to a code of 0, 1 or 2 plus a reason string for the kit's callback. Also
 * supplies the kit's dialog for a banned user and its toast display.
 */
package com.quarorel.claw.im;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.quarorel.claw.R;
import com.quarorel.claw.api.ImApi;
import com.quarorel.claw.models.nim.ImCheck;
import com.quarorel.claw.ui.web.BrowserActivity;
import com.quarorel.claw.utils.Constants;
import com.quarorel.claw.utils.DialogUtils;
import com.quararen.http.HttpCallback;
import com.quararen.toast.Toaster;
import com.quararen.util.ApplicationHolder;

public class ImCheckHandler implements com.netease.nim.uikit.app.ImCheckProvider {
    private static final String TAG = ImCheckHandler.class.getSimpleName();

    @Override
    public void check(@Nullable String uid, @NonNull String toUid,
                  @NonNull com.netease.nim.uikit.app.ImCheckProvider.CheckCallback callback) {
        // An empty uid answers the callback with 2. No imCheck request is made in that case.
        if (TextUtils.isEmpty(uid)) {
            callback.onChecked(2, "");
            return;
        }

        // Each check is one asynchronous request, and the callback receives exactly one onChecked
        // per reply.
        ImApi.imCheck(uid, toUid, new HttpCallback<ImCheck>() {
            @Override
            public void onSuccess(ImCheck data) {
                this.handleImCheck(data);
            }

            public void handleImCheck(ImCheck imCheck) {
                // enable is tested first. Examples: enable 0 gives 1 whatever receive is; enable 1
                // with receive 1 gives 0; enable 1 with receive 0 gives 2. The server's
                // disableReason is passed along in every case.
                if (imCheck.enable == 0) {
                    callback.onChecked(1, imCheck.disableReason);
                } else if (imCheck.receive == 1) {
                    callback.onChecked(0, imCheck.disableReason);
                } else {
                    callback.onChecked(2, imCheck.disableReason);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // A failed request reports the same code 1 as a disabled chat, but with a null
                // reason.
                callback.onChecked(1, null);
                Log.w(TAG, ", [imCheck]" + throwable.getMessage());
            }
        });
    }

    @Override
    public com.netease.nim.uikit.app.ImCheckProvider.BannedHandler getBannedHandler() {
        // Shows a confirm dialog with appeal and give-up buttons; choosing appeal opens the appeal
        // page in BrowserActivity. The subscription uses an empty consumer, so the dialog's result
        // is not used further.
        return (context, errorMessage) -> DialogUtils.showConfirm(context, errorMessage,
                context.getString(R.string.im_banned_appeal),
                context.getString(R.string.im_banned_give_up),
                () -> BrowserActivity.start(context, Constants.WebUrls.APPEAL_URL))
                .subscribe(enable -> {

                });
    }

    @Override
    public com.netease.nim.uikit.app.ImCheckProvider.ToastHandler getToastHandler() {
        // The toast uses the application context, not the context the kit passes in.
        return (context, message) -> Toaster.showShort(ApplicationHolder.getApplication(), message);
    }
}
