// Stand-in for Tinker's lib DefaultLoadReporter: the base of Bugly's patch-load reporter.
package com.tencent.tinker.lib.reporter;

import android.content.Context;

public class DefaultLoadReporter implements LoadReporter {
    public DefaultLoadReporter(Context context) {
    }
}
