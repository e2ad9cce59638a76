/*
 * Null-tolerant string helpers. For example, join on [1, 2] with ", " gives "1, 2".
 */
package com.quararen.util;

import android.text.TextUtils;

import java.util.List;

public class StringUtils {

    /** null 变为空串 */
    public static String safe(String text) {
        return text == null ? "" : text;
    }

    /** list 为 null 时返回 null */
    public static String join(List<?> list, String separator) {
        return list == null ? null : TextUtils.join(separator, list);
    }
}
