package com.adapter.kuaishou;

import app.util2.MmkvPrefs;

/** Config values kept in the app's store, by key; "" when unset. */
public class ConfigCache {

    public static String getCachedValue(String key) {
        return MmkvPrefs.getString6(key, "");
    }

    public static String getValue(String key) {
        return MmkvPrefs.getString6(key, "");
    }

    public static String getConfigValue(String key) {
        return MmkvPrefs.getString6(key, "");
    }
}
