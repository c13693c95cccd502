/*
 * Static typed access to a single SharedPreferences file whose name comes from Decryptor.decrypt2.
 * init must run first: every other method uses the shared field and throws NullPointerException
 * while it is null. Most typed keys join a prefix and a name; the string-set and map methods take
 * the key whole. The int, long, float, boolean and string writes commit synchronously, while the
 * set, map and clear writes use apply, which returns at once. Maps are kept as JSON text: saveMap
 * writes it, and getNestedJsonMap reads it back one level deeper with parseJsonMap.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

import app.crypto2.Decryptor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class PrefsStore {

    /**
     * Set once by init and never replaced.
     */
    private static SharedPreferences tab;

    public static void saveStringSet(String key, Set<String> values) {
        tab.edit().putStringSet(key, values).apply();
    }

    public static void saveFloat(String prefix, String name, float value) {
        // commit writes on the calling thread; its success flag is dropped.
        tab.edit().putFloat(buildKey(prefix, name), value).commit();
    }

    public static float getFloat(String prefix, String name, float defaultValue) {
        return tab.getFloat(buildKey(prefix, name), defaultValue);
    }

    public static void saveBoolean(String prefix, String name, boolean value) {
        tab.edit().putBoolean(buildKey(prefix, name), value).commit();
    }

    public static String getString(String prefix, String name, String defaultValue) {
        return tab.getString(buildKey(prefix, name), defaultValue);
    }

    public static void init(Context context) {
        // Only the first context sticks; later calls keep the file already opened.
        if (tab == null) {
            // Mode 0 is the private mode.
            tab = context.getSharedPreferences(Decryptor.decrypt2(new byte[]{}, 16), 0);
        }

    }

    /**
     * Removes every key in the file, whichever method wrote it.
     */
    public static void clear3() {
        tab.edit().clear().apply();
    }

    // Reads a JSON object whose values are themselves JSON objects of strings.
    public static HashMap<String, HashMap<String, String>> getNestedJsonMap(String key) {
        // An absent key reads as empty text, which returns null, whereas a stored "{}" returns an
        // empty map.
        String json = tab.getString(key, "");
        if (json.length() > 0) {
            HashMap<String, HashMap<String, String>> result = new HashMap<>();

            // If parsing fails partway, the entries read so far are still returned.
            try {
                JSONObject object = new JSONObject(json);
                Iterator<String> keys = object.keys();

                while (keys.hasNext()) {
                    String entryKey = keys.next();
                    // Each value's text is parsed on its own; a value that isn't a JSON object
                    // yields an empty inner map.
                    result.put(entryKey, parseJsonMap(object.getString(entryKey)));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return result;
        } else {
            return null;
        }
    }

    /**
     * No separator, so "a" + "bc" and "ab" + "c" name the same key.
     */
    private static String buildKey(String prefix, String name) {
        return prefix + name;
    }

    public static void saveInt(String prefix, String name, int value) {
        tab.edit().putInt(buildKey(prefix, name), value).commit();
    }

    public static void remove3(String prefix, String name) {
        tab.edit().remove(buildKey(prefix, name)).commit();
    }

    /**
     * Never returns null; malformed JSON gives the entries read before the error.
     */
    public static HashMap<String, String> parseJsonMap(String json) {
        HashMap<String, String> result = new HashMap<>();

        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();

            while (keys.hasNext()) {
                String entryKey = keys.next();
                result.put(entryKey, object.getString(entryKey));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    public static void saveString(String prefix, String name, String value) {
        tab.edit().putString(buildKey(prefix, name), value).commit();
    }

    public static boolean contains(String prefix, String name) {
        return tab.contains(buildKey(prefix, name));
    }

    public static <K, V> void saveMap(String key, Map<K, V> map) {
        SharedPreferences.Editor editor = tab.edit();

        try {
            // If the map cannot become JSON, the key is left as it was and an empty edit is
            // applied.
            editor.putString(key, new JSONObject(map).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        editor.apply();
    }

    public static boolean getBoolean(String prefix, String name, boolean defaultValue) {
        return tab.getBoolean(buildKey(prefix, name), defaultValue);
    }

    public static long getLong(String prefix, String name, long defaultValue) {
        return tab.getLong(buildKey(prefix, name), defaultValue);
    }

    /**
     * The key is used as given, with no prefix.
     */
    public static Set<String> getStringSet(String key, Set<String> defaultValues) {
        return tab.getStringSet(key, defaultValues);
    }

    public static void saveLong(String prefix, String name, long value) {
        tab.edit().putLong(buildKey(prefix, name), value).commit();
    }

    public static int getInt(String prefix, String name, int defaultValue) {
        return tab.getInt(buildKey(prefix, name), defaultValue);
    }
}
