/*
 * Keeps the app's per-user key/value data in one private SharedPreferences file, reached through a
 * lazily built singleton that uses the application context from ApplicationHolder. Each typed put
 * opens an editor and calls apply(), so the in-memory map changes at once and the disk write
 * happens later with no result reported. Objects and lists are stored as JSON strings under keys
 * prefixed with "Object" or "List", so they never clash with a plain string stored under the same
 * key. Reads return the caller's default, or null for JSON values that are missing, empty or
 * unparseable.
 */
package com.quarorel.claw.cache.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.quararen.util.ApplicationHolder;
import com.quararen.util.JsonUtils;

import java.util.List;

public class UserPrefs {

    private static final String PREFS_NAME = "com.quarorel.claw:User";

    /**
     * Created on first getInstance call and then shared by every caller in the process.
     */
    private static UserPrefs instance;

    public static UserPrefs getInstance() {
        if (instance == null) {
            synchronized (UserPrefs.class) {
                if (instance == null) {
                    instance = new UserPrefs(ApplicationHolder.getApplication());
                }
            }
        }

        return instance;
    }

    private SharedPreferences prefs;

    private UserPrefs(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long def) {
        return prefs.getLong(key, def);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * The def argument is unboxed for SharedPreferences.getBoolean, so it must not be null.
     */
    public Boolean getBoolean(String key, Boolean def) {
        return prefs.getBoolean(key, def);
    }

    public void putObject(String key, Object object) {
        String value = JsonUtils.toJson(object);
        // The key gets a prefix, so putObject("a", x) writes "Objecta" and getString("a", d) will
        // not see it.
        prefs.edit().putString("Object" + key, value).apply();
    }

    /**
     * Returns null when nothing is stored under the prefixed key, when the stored string is empty,
     * or when Gson throws JsonParseException while parsing it.
     */
    public <T> T getObject(String key, Class<T> claxx) {
        T object = null;
        String value = prefs.getString("Object" + key, null);
        if (!TextUtils.isEmpty(value)) {
            try {
                object = JsonUtils.fromJson(value, claxx);
            } catch (JsonParseException e) {
            }
        }
        return object;
    }

    public void putList(String key, List<?> list) {
        String value = JsonUtils.toJson(list);
        prefs.edit().putString("List" + key, value).apply();
    }

    /**
     * The raw TypeToken carries the full generic type (for example new TypeToken<List<User>>(){}),
     * and the result is cast unchecked to whatever T the caller assigns. A mismatch therefore
     * shows up as a ClassCastException at the caller, not here.
     */
    public <T> T getList(String key, TypeToken type) {
        T object = null;
        String value = prefs.getString("List" + key, null);
        if (!TextUtils.isEmpty(value)) {
            try {
                object = (T) JsonUtils.fromJson(value, type);
            } catch (JsonParseException e) {
            }
        }
        return object;
    }

    /**
     * Removes every entry in the file, including the session id, token, user and rich entries that
     * UserSession keeps here.
     */
    public void clear() {
        prefs.edit().clear().apply();
    }

}
