/*
 * Wraps one app-wide SharedPreferences file in a lazily created singleton with typed getters and
 * setters. Objects and lists are stored as JSON strings under prefixed keys. getPrefs opens any
 * other named file from the application held by ApplicationHolder. Writes use apply and return
 * before reaching disk, but clear uses commit and waits for the write.
 */
package com.quararen.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class PreferenceHelper {

	private static final String CONFIG_PREFS_NAME = "com.quararen.ut:Config";
	public static final String RECHARGE_PREFS_NAME = "com.quararen.ut:recharge";

	private static PreferenceHelper instance;

	public static SharedPreferences getPrefs(String prefsName) {
		return ApplicationHolder.getApplication().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
	}

	private SharedPreferences prefs;

	private PreferenceHelper(Context context) {
		prefs = context.getSharedPreferences(CONFIG_PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Double-checked locking makes concurrent first calls build only one instance;
	 * ApplicationHolder must already hold the application at that point.
	 */
	public static PreferenceHelper getInstance() {
		if (instance == null) {
			synchronized (PreferenceHelper.class) {
				if (instance == null) {
					instance = new PreferenceHelper(ApplicationHolder.getApplication());
				}
			}
		}
		return instance;
	}

	public void putLong(String key, long value) {
		prefs.edit().putLong(key, value).apply();
	}

	public long getLong(String key, long defaultValue) {
		return prefs.getLong(key, defaultValue);
	}

	public void putInt(String key, int value) {
		prefs.edit().putInt(key, value).apply();
	}

	public void remove(String key) {
		prefs.edit().remove(key).apply();
	}

	public int getInt(String key, int defaultValue) {
		return prefs.getInt(key, defaultValue);
	}

	public void putString(String key, String value) {
		prefs.edit().putString(key, value).apply();
	}

	public String getString(String key, String defaultValue) {
		return prefs.getString(key, defaultValue);
	}

	public void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).apply();
	}

	public Boolean getBoolean(String key, Boolean defaultValue) {
		return prefs.getBoolean(key, defaultValue);
	}

	/**
	 *
	 * 写入java对象
	 */
	public void putObject(String key, Object object) {
		String json = JsonUtils.toJson(object);
		// The "Object" prefix keeps these entries apart from plain strings and from lists saved
		// under the same key.
		prefs.edit().putString("Object" + key, json).apply();
	}

	public <T> T getObject(String key, Class<T> clazz) {
		T result = null;
		// Returns null when nothing is stored or the text is empty, and also when parsing throws a
		// JsonParseException, which is swallowed.
		String json = prefs.getString("Object" + key, null);
		if (!TextUtils.isEmpty(json)) {
			try {
				result = JsonUtils.fromJson(json, clazz);
			} catch (com.google.gson.JsonParseException ignore) {
			}
		}
		return result;
	}

	public void putList(String key, List<?> list) {
		String json = JsonUtils.toJson(list);
		prefs.edit().putString("List" + key, json).apply();
	}

	/**
	 * The TypeToken carries the full generic type, such as a list of a specific element class, so
	 * it can be passed through to JSON parsing.
	 */
	public <T> T getList(String key, TypeToken<T> type) {
		T result = null;
		String listAsJson = prefs.getString("List" + key, null);
		if (!TextUtils.isEmpty(listAsJson)) {
			try {
				result = JsonUtils.fromJson(listAsJson, type);
			} catch (com.google.gson.JsonParseException ignore) {
			}
		}
		return result;
	}

	public void clear() {
		// The write is synchronous, so the values are gone from disk on return; only the config
		// file is emptied, not files opened through getPrefs.
		prefs.edit().clear().commit();
	}

}
