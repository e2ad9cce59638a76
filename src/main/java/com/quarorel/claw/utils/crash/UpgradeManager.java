/*
 * Enables Bugly Beta hot-patching through Tinker for builds whose channel is permitted, and shows
 * a short toast asking the user to restart once a patch download completes.
 */
package com.quarorel.claw.utils.crash;

import android.text.TextUtils;

import com.quararen.toast.Toaster;
import com.quararen.util.ChannelUtil;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;
import com.tencent.tinker.entry.ApplicationLike;

public class UpgradeManager {
    private static UpgradeManager instance = new UpgradeManager();

    private UpgradeManager() {
    }

    public static UpgradeManager getInstance() {
        return instance;
    }


    public void initUpgrade(ApplicationLike applicationLike) {
        String channel = ChannelUtil.getChannel(applicationLike.getApplication());
        if (isChannelAllowed(channel)) {
            // Installation and listener registration happen only for permitted channels, so other
            // channels get neither patches nor the toast.
            Beta.installTinker(applicationLike);
            Beta.registerDownloadListener(new DownloadListener() {

                @Override
                public void onReceive(DownloadTask downloadTask) {

                }

                @Override
                public void onCompleted(DownloadTask downloadTask) {
                    Toaster.showShort(applicationLike.getApplication(), "收到新补丁，重启app生效");
                }

                @Override
                public void onFailed(DownloadTask downloadTask, int i, String s) {

                }
            });
        }
    }

    /**
     * Null or empty channels are allowed, and matching ignores case. Example: "GooglePlay"
     * contains "google" and is refused, and "360" is refused. "360market" passes because that
     * check needs an exact match.
     */
    public static boolean isChannelAllowed(String channel) {
        boolean allowed = true;
        if (!TextUtils.isEmpty(channel)) {
            String lowerCase = channel.toLowerCase();
            if (lowerCase.contains("google")) {
                allowed = false;
            } else if (lowerCase.equals("360")) {
                allowed = false;
            }
        }

        return allowed;
    }
}
