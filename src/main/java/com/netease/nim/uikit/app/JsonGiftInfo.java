/*
 * Read-only GiftInfo over a private copy of a gift JSON object, used when a GiftAttachment is
 * built or parsed. Each getter reads its key on demand and falls back to an empty string or zero
 * when the key is missing or has the wrong type.
 */
package com.netease.nim.uikit.app;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGiftInfo implements GiftProvider.GiftInfo {

	private SerializableJsonObject json;

	public JsonGiftInfo(JSONObject json) {
		try {
			// Copies through the JSON text into a SerializableJsonObject so that this Serializable
			// GiftInfo can keep it.
			this.json = new SerializableJsonObject(json.toString());
		} catch (JSONException e) {
		}
		// If the copy could not be parsed the field stays null, and construction fails here
		// instead of later in a getter.
		if (this.json == null) {
			throw new NullPointerException();
		}
	}

	@Override
	public String getId() {
		// No key is read; every instance reports "-1".
		return "-1";
	}

	@Override
	public String getImage() {
		String image = "";
		try {
			image = json.getString("image");
		} catch (JSONException e) {
		}
		return image;
	}

	@Override
	public String getText() {
		String text = "";
		try {
			text = json.getString("text");
		} catch (JSONException e) {
		}
		return text;
	}

	@Override
	public long getPrice() {
		long price = 0;
		try {
			price = json.getLong("price");
		} catch (JSONException e) {
		}
		return price;
	}

	@Override
	public int getExp() {
		int exp = 0;
		try {
			exp = json.getInt("exp");
		} catch (JSONException e) {
		}
		return exp;
	}

	@Override
	public int getStarlight() {
		int starlight = 0;
		try {
			starlight = json.getInt("starlight");
		} catch (JSONException e) {
		}
		return starlight;
	}

	@Override
	public int getBatch() {
		int batch = 0;
		try {
			batch = json.getInt("batch");
		} catch (JSONException e) {
		}
		return batch;
	}

	@Override
	public int getAttrId() {
		int attrId = 0;
		try {
			attrId = json.getInt("attrId");
		} catch (JSONException e) {
		}
		return attrId;
	}

	@Override
	public int getCount() {
        int count = 0;
        try {
            // For an attachment built by createAttachment this is the count sent, e.g. 3 for three
            // gifts.
            count = json.getInt("count");
        } catch (JSONException e) {
        }
        return count;
    }
}
