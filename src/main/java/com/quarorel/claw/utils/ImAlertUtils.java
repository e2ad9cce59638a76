/*
 * Shows a short toast with the number of received private messages, such as 收到3条新私信 for three.
 * Nothing is shown for a null or finishing activity, or for a null or empty list.
 */
package com.quarorel.claw.utils;

import android.app.Activity;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.quararen.toast.Toaster;

import java.util.List;

/**
 * 直播间里收到私信时的提示。
 */
public class ImAlertUtils {

    public static void showImAlerts(Activity activity, List<IMMessage> messages) {
        if (activity == null || activity.isFinishing() || messages == null || messages.isEmpty()) {
            return;
        }
        Toaster.showShort(activity, String.format("收到%d条新私信", messages.size()));
    }
}
