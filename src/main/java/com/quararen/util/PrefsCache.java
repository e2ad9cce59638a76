/*
 * Wraps one SharedPreferences file, named at construction, with typed getters and setters. Each
 * getter without a default delegates to its two-argument form with false, 0, 0L or null. Each put
 * writes one key through its own editor with apply, and clearCache is the only method that uses
 * commit.
 */
package com.quararen.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 一个 SharedPreferences 文件的读写，未设置的键读出 false、0 或 null
 */
public class PrefsCache {
    private final SharedPreferences prefs;

    public PrefsCache(Context context, String name) {
        // MODE_PRIVATE limits the file to this app.
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply changes the in-memory value at once, so a get right after sees it, while the disk
        // write finishes later in the background.
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /** 清空整个文件；写入是同步的，崩溃处理中随后退出进程也不会丢失 */
    public void clearCache() {
        prefs.edit().clear().commit();
    }
}
