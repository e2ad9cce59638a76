package com.quararen.util;

public class FlagUtils {

    /** flags 中是否有 flag 的全部位 */
    public static boolean hasFlag(int flags, int flag) {
        return (flags & flag) == flag;
    }
}
