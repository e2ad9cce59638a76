/*
 * Asks the version API for update info and reports through UpdateCallback whether an update should
 * be offered.
 */
package com.quarorel.claw.utils;

import com.quarorel.claw.api.MiscApi;
import com.quarorel.claw.models.update.UpdateInfo;
import com.quararen.http.HttpCallback;

import java.io.File;

public class UpdateChecker {
    public interface UpdateCallback {
        void onNoUpdate();
        void onUpdate(UpdateInfo info, File file);
    }

    public static void checkUpdate(final UpdateCallback callback) {
        MiscApi.getVersionInfo(new HttpCallback<UpdateInfo>() {
            @Override
            public void onSuccess(UpdateInfo data) {
                // A non-zero force flag alone triggers onUpdate, with a null file argument; any
                // other value reports no update.
                if (data.force != 0) {
                    callback.onUpdate(data, null);
                } else {
                    callback.onNoUpdate();
                }
            }
        });
    }
}
