/*
 * Extends JSONObject so that it can pass through Java serialization: writeObject stores the
 * object's JSON text after the default fields, and readObject parses that text and copies every
 * key back into the new instance. The constructors only forward to JSONObject.
 */
package com.netease.nim.uikit.app;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * JSONObject with the Serializable marker, so JsonGiftInfo, a Serializable GiftInfo, can keep it
 * as a field. JSONObject itself is not Serializable, so its keys travel as the JSON text.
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

	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
		// The JSON text is the only data written, and readObject must read it back at the same
		// position in the stream.
		out.writeObject(toString());
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		try {
			// A corrupt text is reported as InvalidObjectException, the exception serialization
			// expects for bad stream content.
			JSONObject source = new JSONObject((String) in.readObject());
			for (Iterator<String> keys = source.keys(); keys.hasNext(); ) {
				String key = keys.next();
				// Deserialization runs only JSONObject's no-argument constructor, leaving this
				// object empty, so each key is put back one by one.
				put(key, source.get(key));
			}
		} catch (JSONException e) {
			throw new InvalidObjectException(e.getMessage());
		}
	}

}
