// Stand-in for Tinker's lib PatchReporter: the type of Bugly's patch reporter.
package com.tencent.tinker.lib.reporter;

public interface PatchReporter {
}
