// Stand-in for Tinker's lib TinkerInstaller: what Bugly's Beta.installTinker calls; it installs a Tinker that loads no patch.
package com.tencent.tinker.lib.tinker;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.listener.PatchListener;
import com.tencent.tinker.lib.patch.AbstractPatch;
import com.tencent.tinker.lib.reporter.LoadReporter;
import com.tencent.tinker.lib.reporter.PatchReporter;

public class TinkerInstaller {

    public static Tinker install(ApplicationLike applicationLike, LoadReporter loadReporter,
                                 PatchReporter patchReporter, PatchListener listener,
                                 Class<?> resultServiceClass, AbstractPatch upgradePatchProcessor) {
        return new Tinker();
    }
}
