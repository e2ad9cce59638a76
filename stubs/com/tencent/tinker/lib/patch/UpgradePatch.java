// Stand-in for Tinker's lib UpgradePatch: the patch processor Bugly creates (no patch is ever applied here).
package com.tencent.tinker.lib.patch;

public class UpgradePatch extends AbstractPatch {
}
