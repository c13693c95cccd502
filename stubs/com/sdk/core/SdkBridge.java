/* Stand-in for the Java side of the app's native SDK engine (its native library can't be had): values set are kept here and read back; the engine's reports, payloads and callbacks never come. */
package com.sdk.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * A static facade with no engine behind it. initOnce and shutdown flip a started flag that
 * checkSdkStatus reports. The property setters and postParams fill one shared map, which the three
 * lookups read and clearCache empties. Reports, callbacks, config setters and fetch calls do
 * nothing or return null.
 */
public final class SdkBridge {
    public interface ResultCallback {
    }

    public interface ResponseCallback {
    }

    public interface LogCallback {
    }

    public interface EventListener {
    }

    /**
     * setProperty, setUserProperty, setExtra and postParams all write into this one map, so a
     * later write under any of them replaces an earlier value for the same key.
     */
    private static final Map<String, String> values = new HashMap<>();
    private static String userId;
    private static boolean started;

    private SdkBridge() {
    }

    public static void initOnce() {
        started = true;
    }

    /** Whether the engine was started. */
    public static boolean checkSdkStatus(Context context) {
        return started;
    }

    public static void notifySdk(Context context, int event) {
    }

    public static void prepare() {
    }

    public static void release() {
    }

    public static void shutdown() {
        started = false;
    }

    public static void setForeground(int foreground) {
    }

    public static void postParams(Map<String, String> params) {
        if (params != null) {
            synchronized (values) {
                values.putAll(params);
            }
        }
    }

    public static void setLogLevel(int level) {
    }

    public static void recordEvent(int code, String key, String value, String tag, String label, int arg1, int arg2,
                                   int arg3, int arg4, String extra1, String extra2, String extra3, String src) {
    }

    public static void reportRaw(String event, String key, String value, String tag, String label, int count) {
    }

    public static void reportStat(int type, String name, int arg1, int arg2, int arg3, String extra1, String extra2,
                                  String extra3) {
    }

    public static void reportCustomEvent(String first, String second, String third, String fourth) {
    }

    public static void resetSession() {
    }

    public static void setResultCallback(ResultCallback callback) {
    }

    public static void setResponseCallback(ResponseCallback callback) {
    }

    public static void setLogCallback(LogCallback callback) {
    }

    public static void addListener(EventListener listener) {
    }

    public static synchronized void setUserId(String id) {
        userId = id;
    }

    public static synchronized String getUserId() {
        return userId;
    }

    public static void setProperty(String key, String value) {
        put(key, value);
    }

    public static void setUserProperty(String key, String value) {
        put(key, value);
    }

    public static void setExtra(String key, String value) {
        put(key, value);
    }

    public static void setChannel(String channel) {
    }

    public static void setAppKey(String appKey) {
    }

    public static void setServer(String server) {
    }

    public static void setMode(int mode) {
    }

    public static String resolveValue(String key) {
        return get(key);
    }

    public static String lookupValue(String key) {
        return get(key);
    }

    public static String getValueOf(String key) {
        return get(key);
    }

    public static void clearCache() {
        synchronized (values) {
            values.clear();
        }
    }

    public static void notifyUpdate() {
    }

    public static void flush() {
    }

    public static void syncNow() {
    }

    public static void refresh() {
    }

    /** The engine's payloads: there is no engine, so none. */
    public static String fetchLatestId() {
        return null;
    }

    public static String fetchUpdatePayload() {
        return null;
    }

    public static String fetchXmlPayload() {
        return null;
    }

    private static void put(String key, String value) {
        synchronized (values) {
            values.put(key, value);
        }
    }

    private static String get(String key) {
        synchronized (values) {
            return values.get(key);
        }
    }
}
