// Stand-in for Bugly's Beta (hot-patch upgrade): no patch is ever offered, so the listener hears nothing.
package com.tencent.bugly.beta;

import com.tencent.bugly.beta.download.DownloadListener;

public class Beta {

    public static void installTinker(Object applicationLike) {
    }

    public static void registerDownloadListener(DownloadListener listener) {
    }
}
