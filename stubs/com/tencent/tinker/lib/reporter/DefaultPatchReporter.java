// Stand-in for Tinker's lib DefaultPatchReporter: the base of Bugly's patch reporter.
package com.tencent.tinker.lib.reporter;

import android.content.Context;

public class DefaultPatchReporter implements PatchReporter {
    public DefaultPatchReporter(Context context) {
    }
}
