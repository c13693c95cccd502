/*
 * Stand-in for Tencent MMKV (com.tencent:mmkv): its native key-value engine does not load on the JVM, and the app
 * calls the library under its shrunk member names. Each MMKV instance keeps its values in a SharedPreferences file;
 * like MMKV, reading a key as another type than it holds answers the default.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MMKV implements SharedPreferences, SharedPreferences.Editor {

    private static Context context;
    private static String rootDir;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static String initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        // The path is only reported, and no file is made under it, because values live in
        // SharedPreferences files rather than in MMKV's own files there.
        rootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        return rootDir;
    }

    public static String getRootDir() {
        return rootDir;
    }

    /** getRootDir() under its shrunk name. */
    public static String o0o0Oo0O() {
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static MMKV mmkvWithID(String mmapID) {
        return mmkvWithID(mmapID, 1);
    }

    /**
     * The mode is ignored, unlike MMKV, where it picks single- or multi-process access. Each ID
     * gets its own SharedPreferences file named from the ID, so data already in MMKV's own files
     * is not seen.
     */
    public static MMKV mmkvWithID(String mmapID, int mode) {
        if (context == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(context.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE));
    }

    public boolean encode(String key, boolean value) { prefs.edit().putBoolean(key, value).apply(); return true; }
    public boolean encode(String key, int value) { prefs.edit().putInt(key, value).apply(); return true; }
    public boolean encode(String key, long value) { prefs.edit().putLong(key, value).apply(); return true; }
    public boolean encode(String key, float value) { prefs.edit().putFloat(key, value).apply(); return true; }
    /**
     * A double is kept as the long holding its raw IEEE 754 bits, so decodeLong on the same key
     * gives those bits, not the number. Only decodeDouble turns them back.
     */
    public boolean encode(String key, double value) { prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).apply(); return true; }
    public boolean encode(String key, String value) { prefs.edit().putString(key, value).apply(); return true; }
    public boolean encode(String key, Set<String> value) { prefs.edit().putStringSet(key, value).apply(); return true; }

    public boolean encode(String key, byte[] value) {
        // Bytes are kept as one Base64 string, so decodeString on this key gives that text.
        // Parcelables take the same path after being marshalled.
        prefs.edit().putString(key, value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP)).apply();
        return true;
    }

    public boolean encode(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return encode(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public boolean decodeBool(String key, boolean defaultValue) { try { return prefs.getBoolean(key, defaultValue); } catch (ClassCastException e) { return defaultValue; } }
    public int decodeInt(String key, int defaultValue) { try { return prefs.getInt(key, defaultValue); } catch (ClassCastException e) { return defaultValue; } }
    public long decodeLong(String key) { return decodeLong(key, 0L); }
    public long decodeLong(String key, long defaultValue) { try { return prefs.getLong(key, defaultValue); } catch (ClassCastException e) { return defaultValue; } }
    public float decodeFloat(String key, float defaultValue) { try { return prefs.getFloat(key, defaultValue); } catch (ClassCastException e) { return defaultValue; } }
    public String decodeString(String key) { return decodeString(key, null); }
    public String decodeString(String key, String defaultValue) { try { return prefs.getString(key, defaultValue); } catch (ClassCastException e) { return defaultValue; } }
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) { try { return prefs.getStringSet(key, defaultValue); } catch (ClassCastException e) { return defaultValue; } }

    public double decodeDouble(String key, double defaultValue) {
        return prefs.contains(key) ? Double.longBitsToDouble(decodeLong(key, 0L)) : defaultValue;
    }

    public byte[] decodeBytes(String key) {
        String s = decodeString(key, null);
        try {
            return s == null ? null : Base64.decode(s, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] bytes = decodeBytes(key);
        if (bytes == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Field creator = tClass.getField("CREATOR");
            return ((Parcelable.Creator<T>) creator.get(null)).createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public void removeValueForKey(String key) { prefs.edit().remove(key).apply(); }

    public boolean containsKey(String key) { return prefs.contains(key); }

    public void clearAll() { prefs.edit().clear().apply(); }

    /** Copies every value of [preferences] in; the number of values copied. */
    public int importFromSharedPreferences(SharedPreferences preferences) {
        Map<String, ?> all = preferences.getAll();
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, ?> e : all.entrySet()) {
            Object v = e.getValue();
            if (v instanceof Boolean) editor.putBoolean(e.getKey(), (Boolean) v);
            else if (v instanceof Integer) editor.putInt(e.getKey(), (Integer) v);
            else if (v instanceof Long) editor.putLong(e.getKey(), (Long) v);
            else if (v instanceof Float) editor.putFloat(e.getKey(), (Float) v);
            else if (v instanceof String) editor.putString(e.getKey(), (String) v);
            else if (v instanceof Set) editor.putStringSet(e.getKey(), castSet(v));
        }
        editor.apply();
        return all.size();
    }

    @SuppressWarnings("unchecked")
    private static Set<String> castSet(Object v) {
        return (Set<String>) v;
    }

    // The library's members under their shrunk names, as the app calls them.
    public String OOOO00(String key, String defaultValue) { return decodeString(key, defaultValue); }
    public boolean o0ooO0O(String key, String value) { return encode(key, value); }
    public boolean o00oo0O0(String key, int value) { return encode(key, value); }
    public boolean oo0O00(String key, long value) { return encode(key, value); }
    public boolean oOoOOoO0(String key, boolean value) { return encode(key, value); }
    public boolean ooO0O0OO(String key, float value) { return encode(key, value); }
    public boolean oO0O000O(String key, byte[] value) { return encode(key, value); }
    public boolean oOOOo0oo(String key, Set<String> value) { return encode(key, value); }
    public int ooOoOoo(String key, int defaultValue) { return decodeInt(key, defaultValue); }
    public long oOOOo0O(String key, long defaultValue) { return decodeLong(key, defaultValue); }
    public boolean o00O0o00(String key, boolean defaultValue) { return decodeBool(key, defaultValue); }
    public float o0O00oO0(String key, float defaultValue) { return decodeFloat(key, defaultValue); }
    public Set<String> oOOO0OOo(String key, Set<String> defaultValue) { return decodeStringSet(key, defaultValue); }
    public void oo0O0o(String key) { removeValueForKey(key); }

    // SharedPreferences
    @Override public Map<String, ?> getAll() { return prefs.getAll(); }
    @Override public String getString(String key, String defValue) { return decodeString(key, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return decodeStringSet(key, defValues); }
    @Override public int getInt(String key, int defValue) { return decodeInt(key, defValue); }
    @Override public long getLong(String key, long defValue) { return decodeLong(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return decodeFloat(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return decodeBool(key, defValue); }
    @Override public boolean contains(String key) { return prefs.contains(key); }
    @Override public Editor edit() { return this; }
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { prefs.registerOnSharedPreferenceChangeListener(l); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { prefs.unregisterOnSharedPreferenceChangeListener(l); }

    // SharedPreferences.Editor: every change is written at once
    @Override public Editor putString(String key, String value) { encode(key, value); return this; }
    @Override public Editor putStringSet(String key, Set<String> values) { encode(key, values == null ? null : new HashSet<>(values)); return this; }
    @Override public Editor putInt(String key, int value) { encode(key, value); return this; }
    @Override public Editor putLong(String key, long value) { encode(key, value); return this; }
    @Override public Editor putFloat(String key, float value) { encode(key, value); return this; }
    @Override public Editor putBoolean(String key, boolean value) { encode(key, value); return this; }
    @Override public Editor remove(String key) { removeValueForKey(key); return this; }
    @Override public Editor clear() { clearAll(); return this; }
    /**
     * This is true at once. Each put, remove or clear was already passed to
     * SharedPreferences.apply, which writes to disk in the background, so commit does not wait for
     * the disk.
     */
    @Override public boolean commit() { return true; }
    @Override public void apply() { }
}
