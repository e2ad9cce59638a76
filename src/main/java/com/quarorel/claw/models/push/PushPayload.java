/*
 * The content and url of one push. It counts as available only when both are non-null and
 * non-empty.
 */
package com.quarorel.claw.models.push;

import android.text.TextUtils;

import java.io.Serializable;

public class PushPayload implements Serializable {
    public String content;
    public String url;

    public boolean isAvailable() {
        return !TextUtils.isEmpty(url) && !TextUtils.isEmpty(content);
    }

    @Override
    public String toString() {
        return "PushInfo{" +
                ", content='" + content + '\'' +
                ", url=" + url +
                '}';
    }
}
