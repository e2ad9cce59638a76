// Stand-in for Tinker's lib Tinker: the installed hot-patch instance, which loads no patch.
package com.tencent.tinker.lib.tinker;

public class Tinker {
}
