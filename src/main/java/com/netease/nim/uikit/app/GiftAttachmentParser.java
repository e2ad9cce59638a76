/*
 * Rebuilds a GiftAttachment from the outer JSON written by GiftAttachment.toJson, reading the
 * integer "type" and the string "json" keys; text that cannot be parsed or lacks either key is
 * logged and yields null.
 */
package com.netease.nim.uikit.app;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftAttachmentParser implements MsgAttachmentParser {

    @Override
    public MsgAttachment parse(String json) {
        GiftAttachment attachment = null;
        try {
            JSONObject object = new JSONObject(json);
            // get throws JSONException for a missing key, which lands in the catch below.
            Integer type = (Integer)(object.get("type"));
            String jsonInner = (String)(object.get("json"));
            attachment = new GiftAttachment(type.intValue(), jsonInner);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return attachment;
    }
}
