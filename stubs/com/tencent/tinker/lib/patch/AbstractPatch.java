// Stand-in for Tinker's lib AbstractPatch: the type of the patch processor Bugly hands to TinkerInstaller.
package com.tencent.tinker.lib.patch;

public abstract class AbstractPatch {
}
