package com.netease.nim.uikit.app;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * JSONObject with the Serializable marker, so JsonGiftInfo, a Serializable GiftInfo, can keep it
 * as a field.
 */
public class SerializableJsonObject extends JSONObject implements Serializable {

	public SerializableJsonObject() {
		super();
	}

	public SerializableJsonObject(Map paramMap) {
		super(paramMap);
	}

	public SerializableJsonObject(JSONTokener paramJSONTokener)
			throws JSONException {
		super(paramJSONTokener);
	}

	public SerializableJsonObject(String source) throws JSONException {
		super(source);
	}

	public SerializableJsonObject(JSONObject paramJSONObject,
			String[] paramArrayOfString) throws JSONException {
		super(paramJSONObject, paramArrayOfString);
	}

}
