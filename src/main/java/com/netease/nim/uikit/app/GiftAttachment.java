/*
 * Custom message attachment that carries one gift and how many were sent, held as a JSON-backed
 * GiftInfo. createAttachment sets the count first, then turns the provider's gift into a
 * JsonGiftInfo whose exp and starlight are scaled by that count. toJson wraps the type and the
 * gift JSON, as a string, in an outer object, and GiftAttachmentParser rebuilds the attachment
 * from those two keys through the json constructor. Only TYPE_GIFT has a payload; any other type
 * leaves the gift null and encodes an empty string.
 */
package com.netease.nim.uikit.app;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftAttachment implements MsgAttachment {

    public static final int TYPE_GIFT = 1;

    private int type;
    private GiftProvider.GiftInfo gift;
    private int count;

    public GiftAttachment(int type) {
        this.type = type;
    }

    public GiftAttachment(int type, String json) {
        this.type = type;
        loadGift(type, json);
    }

    /**
     * The second argument is handed to both helpers as their type selector, so only TYPE_GIFT
     * yields a gift, while the scaling reads the count field; set that field with setCount before
     * calling.
     */
    public void setGift(GiftProvider.GiftInfo gift, int count) {
        this.parseGiftJson(toGiftJson(count, gift), count);
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        // An unset count of zero reads as one, so a gift with no count is still shown and scaled
        // as a single unit.
        return count == 0 ? 1 : count;
    }

    public GiftProvider.GiftInfo getGift() {
        return gift;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject object = new JSONObject();
        try {
            // The inner gift JSON is stored as a string value, not a nested object;
            // GiftAttachmentParser reads it back with a String cast.
            object.put("type", type);
            object.put("json", encodeGiftJson(type));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    private String encodeGiftJson(int type) {
        String json = "";
        switch (type) {
            case TYPE_GIFT: {
                JSONObject object = new JSONObject();
                try {
                    // Writes the stored gift's fields as they are; exp and starlight were already
                    // multiplied by the count in toGiftJson, so they are not scaled again here.
                    object.put("text", gift.getText());
                    object.put("image", gift.getImage());
                    object.put("price", gift.getPrice());
                    object.put("exp", gift.getExp());
                    object.put("starlight", gift.getStarlight());
                    object.put("count", getCount());
                } catch (JSONException e) {

                }
                json = object.toString();
                break;
            }
            default:
                break;
        }
        return json;
    }

    private void loadGift(int type, String json) {
        switch (type) {
            case TYPE_GIFT: {
                try {
                    JSONObject object = new JSONObject(json);
                    // A malformed payload leaves gift null, and GiftMessageViewHolder then skips
                    // binding the message.
                    gift = new JsonGiftInfo(object);
                } catch (JSONException e) {

                }
                break;
            }
            default:
                break;
        }
    }

    private void parseGiftJson(String json, int type) {
        switch (type) {
            case TYPE_GIFT: {
                try {
                    JSONObject object = new JSONObject(json);
                    gift = new JsonGiftInfo(object);
                } catch (JSONException e) {

                }
                break;
            }
            default:
                break;
        }
    }

    // exp and starlight are stored multiplied by the count
    private String toGiftJson(int type, GiftProvider.GiftInfo info) {
        // Example with count 3 and a gift of exp 10, starlight 5, price 20: the JSON gets exp 30,
        // starlight 15, price 20 and count 3, so the price stays per unit.
        String json = "";
        switch (type) {
            case TYPE_GIFT: {
                JSONObject object = new JSONObject();
                try {
                    object.put("text", info.getText());
                    object.put("image", info.getImage());
                    object.put("price", info.getPrice());
                    object.put("exp", info.getExp() * getCount());
                    object.put("starlight", info.getStarlight() * getCount());
                    object.put("count", getCount());
                } catch (JSONException e) {

                }
                json = object.toString();
                break;
            }
            default:
                break;
        }
        return json;
    }

    public static GiftAttachment createAttachment(GiftProvider.GiftInfo gift, int count) {
        // Order matters: the count must be in the field before setGift, because toGiftJson reads
        // it through getCount to scale exp and starlight.
        GiftAttachment attachment = new GiftAttachment(TYPE_GIFT);
        attachment.setCount(count);
        attachment.setGift(gift, TYPE_GIFT);
        return attachment;
    }
}
