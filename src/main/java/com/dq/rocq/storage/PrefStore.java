/*
 * Reads and writes one string entry of the SDK's private shared-preferences file; several stores
 * share the file, each under its own key.
 */
package com.dq.rocq.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One string value of the SDK's shared preferences, under its key, with a default.
 */
public class PrefStore {

    private static final String PREFS_NAME = "rocq";

    private final SharedPreferences preferences;
    private final String key;
    private final String defaultValue;

    public PrefStore(Context context, String key, String defaultValue) {
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public String get() {
        return preferences.getString(key, defaultValue);
    }

    public void set(String value) {
        // commit writes to disk before returning, so the value survives even if the process ends
        // right after.
        preferences.edit().putString(key, value).commit();
    }

    public void clear() {
        preferences.edit().remove(key).commit();
    }
}
