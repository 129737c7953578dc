/*
 * Wraps one SharedPreferences instance with typed getters, reading of JSON-stored objects through
 * GsonUtils, chainable setters and a bulk import. Each put opens its own editor and calls apply,
 * so a chain of puts makes separate commits, while importFrom gathers all entries into a single
 * apply. Instances are made only inside this package, as KeyValueUtils does when it opens the
 * store.
 */
package com.welvarix.commonlibrary.utils.kv;

import android.content.SharedPreferences;

import com.blankj.utilcode.util.GsonUtils;

import java.util.Map;
import java.util.Set;

/**
 * A persistent key/value store. Writes are applied at once in memory and saved in the background.
 */
public class KeyValue {

    private final SharedPreferences preferences;

    KeyValue(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Returns null when the key is absent. */
    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        // SharedPreferences throws ClassCastException when the key holds a value of another type,
        // such as an int written by putInt.
        return preferences.getString(key, defaultValue);
    }

    /** Returns the value stored under the key as JSON, read into the given class; null when absent. */
    public <T> T getObject(String key, Class<T> type) {
        String json = getString(key);
        // Only an absent key skips parsing; any stored text is handed to GsonUtils as it is.
        return json == null ? null : GsonUtils.fromJson(json, type);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLong(String key) {
        // An absent key reads as 0, so a stored 0 and a missing key look the same to callers.
        return preferences.getLong(key, 0L);
    }

    public KeyValue putString(String key, String value) {
        // apply changes memory at once and writes to disk in the background, so a get right after
        // sees the new value even before it is saved.
        preferences.edit().putString(key, value).apply();
        return this;
    }

    public KeyValue putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
        return this;
    }

    public KeyValue putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
        return this;
    }

    public KeyValue putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
        return this;
    }

    public KeyValue remove(String key) {
        preferences.edit().remove(key).apply();
        return this;
    }

    /** Copies every entry of {@code source} into this store; existing keys are overwritten. */
    @SuppressWarnings("unchecked")
    public void importFrom(SharedPreferences source) {
        SharedPreferences.Editor editor = preferences.edit();
        // The branches cover the value types SharedPreferences stores; an entry of any other type
        // is left out.
        for (Map.Entry<String, ?> entry : source.getAll().entrySet()) {
            Object value = entry.getValue();
            String key = entry.getKey();
            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Set) {
                // The cast is unchecked; SharedPreferences sets hold strings, so the elements are
                // strings.
                editor.putStringSet(key, (Set<String>) value);
            }
        }
        // One apply for the whole batch makes the import reach memory as a single change instead
        // of one per entry.
        editor.apply();
    }
}
