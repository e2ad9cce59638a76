// Stand-in for the NetEase IM SDK's ImageAttachment: the local image file an image message sends.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageAttachment implements MsgAttachment {
    private String path;
    private String displayName;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject object = new JSONObject();
        try {
            object.put("path", path);
            object.put("name", displayName);
        } catch (JSONException e) {
            // put 只在键为空时抛出
        }
        return object.toString();
    }
}
