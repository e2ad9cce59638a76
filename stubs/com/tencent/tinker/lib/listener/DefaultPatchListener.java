// Stand-in for Tinker's lib DefaultPatchListener: the base of Bugly's patch listener.
package com.tencent.tinker.lib.listener;

import android.content.Context;

public class DefaultPatchListener implements PatchListener {
    public DefaultPatchListener(Context context) {
    }
}
