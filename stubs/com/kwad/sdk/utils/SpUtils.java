// Stand-in for the Kuaishou ad SDK's SharedPreferences helpers (outside code): named stores and the SDK's own
// records (interstitial caps, device ids, push time, session id), all kept in the host app's preferences.
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.kwad.sdk.service.ServiceProvider;

import java.util.UUID;

public final class SpUtils {
    private static final String SDK_STORE = "ksadsdk_pref";
    private static final String KEY_INTERSTITIAL_DAILY = "interstitial_daily_record";
    private static final String KEY_INTERSTITIAL_FREQUENCY = "interstitial_frequency_record";
    private static final String KEY_DFP_ID = "dfp_id";
    private static final String KEY_DEVICE_MARK = "device_mark";
    private static final String KEY_EGID = "egid";
    private static final String KEY_EGID_TIME = "egid_time";
    private static final String KEY_LAST_PUSH_TIME = "last_ad_push_time";
    private static String sessionId;

    private SpUtils() {
    }

    private static SharedPreferences prefs(Context context, String name) {
        Context ctx = context != null ? context : ServiceProvider.getContext();
        return ctx == null ? null : ctx.getSharedPreferences(name.isEmpty() ? SDK_STORE : name, Context.MODE_PRIVATE);
    }

    public static int getInt(String name, String key, int defaultValue) {
        SharedPreferences sp = prefs(null, name);
        return sp == null ? defaultValue : sp.getInt(key, defaultValue);
    }

    public static void putInt(String name, String key, int value) {
        SharedPreferences sp = prefs(null, name);
        if (sp != null) {
            sp.edit().putInt(key, value).apply();
        }
    }

    public static long getLong(String name, String key, long defaultValue) {
        SharedPreferences sp = prefs(null, name);
        return sp == null ? defaultValue : sp.getLong(key, defaultValue);
    }

    public static void putLong(String name, String key, long value) {
        SharedPreferences sp = prefs(null, name);
        if (sp != null) {
            sp.edit().putLong(key, value).apply();
        }
    }

    public static String getString(String name, String key, String defaultValue) {
        SharedPreferences sp = prefs(null, name);
        return sp == null ? defaultValue : sp.getString(key, defaultValue);
    }

    public static void putString(String name, String key, String value) {
        SharedPreferences sp = prefs(null, name);
        if (sp != null) {
            sp.edit().putString(key, value).apply();
        }
    }

    public static boolean getBoolean(String name, String key, boolean defaultValue) {
        SharedPreferences sp = prefs(null, name);
        return sp == null ? defaultValue : sp.getBoolean(key, defaultValue);
    }

    public static void putBoolean(String name, String key, boolean value) {
        SharedPreferences sp = prefs(null, name);
        if (sp != null) {
            sp.edit().putBoolean(key, value).apply();
        }
    }

    public static String getInterstitialDailyRecord() {
        return getString(SDK_STORE, KEY_INTERSTITIAL_DAILY, null);
    }

    public static void saveInterstitialDailyRecord(Context context, String json) {
        save(context, KEY_INTERSTITIAL_DAILY, json);
    }

    public static String getInterstitialFrequencyRecord() {
        return getString(SDK_STORE, KEY_INTERSTITIAL_FREQUENCY, null);
    }

    public static void saveInterstitialFrequencyRecord(Context context, String json) {
        save(context, KEY_INTERSTITIAL_FREQUENCY, json);
    }

    public static String getDfpId(Context context) {
        return read(context, KEY_DFP_ID);
    }

    public static void saveDfpId(Context context, String value) {
        save(context, KEY_DFP_ID, value);
    }

    public static String getDeviceMark(Context context) {
        return read(context, KEY_DEVICE_MARK);
    }

    public static void saveDeviceMark(Context context, String value) {
        save(context, KEY_DEVICE_MARK, value);
    }

    public static String getEgid(Context context) {
        return read(context, KEY_EGID);
    }

    public static void saveEgid(Context context, String value) {
        save(context, KEY_EGID, value);
    }

    public static long getEgidTime(Context context) {
        SharedPreferences sp = prefs(context, SDK_STORE);
        return sp == null ? 0L : sp.getLong(KEY_EGID_TIME, 0L);
    }

    public static void saveEgidTime(Context context, long time) {
        SharedPreferences sp = prefs(context, SDK_STORE);
        if (sp != null) {
            sp.edit().putLong(KEY_EGID_TIME, time).apply();
        }
    }

    public static long getLastAdPushTime() {
        return getLong(SDK_STORE, KEY_LAST_PUSH_TIME, 0L);
    }

    public static void setLastPushTime(long time) {
        putLong(SDK_STORE, KEY_LAST_PUSH_TIME, time);
    }

    // One id per process run of the SDK.
    public static synchronized String getSessionId() {
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString();
        }
        return sessionId;
    }

    private static String read(Context context, String key) {
        SharedPreferences sp = prefs(context, SDK_STORE);
        return sp == null ? "" : sp.getString(key, "");
    }

    private static void save(Context context, String key, String value) {
        SharedPreferences sp = prefs(context, SDK_STORE);
        if (sp != null) {
            sp.edit().putString(key, value).apply();
        }
    }
}
