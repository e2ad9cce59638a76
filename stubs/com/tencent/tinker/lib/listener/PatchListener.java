// Stand-in for Tinker's lib PatchListener: the type of Bugly's patch listener.
package com.tencent.tinker.lib.listener;

public interface PatchListener {
}
