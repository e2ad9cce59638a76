// Stand-in for Tinker's lib LoadReporter: the type of Bugly's patch-load reporter.
package com.tencent.tinker.lib.reporter;

public interface LoadReporter {
}
