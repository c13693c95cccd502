/*
 * Wraps one MMKV store as static typed getters and setters. MMKV must be initialized before getKv
 * works, and the first init4 call does that when no root directory is set yet. That first call
 * also runs migrateLegacy, and every init4 call calls the usage tracker's init. Each accessor
 * reopens the store by id through getKv instead of holding a handle.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.crypto2.Decryptor;
import com.s.j.StringDecoder;
import com.tencent.mmkv.MMKV;

public final class MmkvPrefs {

    private static final String storeId = new String(xorDecode(
            new byte[]{}, 29));
    /**
     * Set at the end of init4, so later calls skip the MMKV setup and the migration.
     */
    private static boolean initialized;

    private MmkvPrefs() {
    }

    // each byte is chained with the one before it, the first one with the key
    private static byte[] xorDecode(byte[] encoded, Integer key) {
        if (encoded.length == 0) {
            return encoded; // a hidden name: empty, like every hidden string at run time
        }
        // Goes from the end backwards, so each byte is XORed with its still-encoded neighbour. For
        // example, {5, 3, 6} with key 1: the last byte becomes 6^3=5, the middle 3^5=6, and the
        // first 1^5=4, giving {4, 6, 5}. The array is changed in place and returned.
        for (int end = encoded.length - 1; end > 0; end--) {
            encoded[end] ^= encoded[end - 1];
        }
        encoded[0] = (byte) (key.byteValue() ^ encoded[0]);
        return encoded;
    }

    public static MMKV getKv() {
        // All the accessors below go through this call on every read or write.
        return MMKV.mmkvWithID(storeId, 2);
    }

    public static void init4(Context context) {
        if (!initialized) {
            String root = MMKV.getRootDir();
            // Skips MMKV.initialize when a root directory was already set elsewhere.
            if (TextUtils.isEmpty(root)) {
                MMKV.initialize(context);
            }

            migrateLegacy(context);
        }

        // Runs on every call, not only the first.
        UsageTracker.instance().init();
        initialized = true;
    }

    public static int getInt4(String key, int defaultValue) {
        return getKv().getInt(key, defaultValue);
    }

    public static void putInt3(String key, int value) {
        getKv().putInt(key, value);
    }

    public static long getLong4(String key, long defaultValue) {
        return getKv().getLong(key, defaultValue);
    }

    public static void putLong3(String key, long value) {
        getKv().putLong(key, value);
    }

    public static float getFloat3(String key, float defaultValue) {
        return getKv().getFloat(key, defaultValue);
    }

    public static void putFloat3(String key, float value) {
        getKv().putFloat(key, value);
    }

    public static boolean getBoolean3(String key, boolean defaultValue) {
        return getKv().getBoolean(key, defaultValue);
    }

    public static void putBoolean3(String key, boolean value) {
        getKv().putBoolean(key, value);
    }

    public static String getString6(String key, String defaultValue) {
        return getKv().getString(key, defaultValue);
    }

    public static void putString3(String key, String value) {
        getKv().putString(key, value);
    }

    public static void remove4(String key) {
        getKv().remove(key);
    }

    public static boolean contains2(String key) {
        return getKv().contains(key);
    }

    public static void clearAll2() {
        getKv().clearAll();
    }

    // one-time move of older stored data into this store
    private static void migrateLegacy(Context context) {
        // Migrates only when the int under the first key reads 0 (missing or zero) and the boolean
        // under the second key is false or missing.
        if (getInt4(Decryptor.decrypt2(new byte[]{-105, -15, 116, 58, 54, 66, 116, -100, -87, 23, -96, 104}, 153), 0) == 0
                && !getBoolean3(StringDecoder.decode(new byte[]{113, -64, -119, 96, -47, 67, 60, 66, -116, -2, -13, -1, 73, 76, 124, 26, 114, 123, -1, 64}, 70), false)) {
            int mig = MMKV.defaultMMKV().getInt(Decryptor.decrypt2(new byte[]{-29, -40, 65, -4, -63, 66, 15, 59, 33, 35, 108, 9, -69, 93, -90, -89}, 1), 0);
            // A zero or missing value in the default MMKV store copies one int across. Any other
            // value imports every entry of the legacy SharedPreferences file instead.
            if (mig == 0) {
                int oldVersion = MMKV.defaultMMKV().getInt(Decryptor.decrypt2(new byte[]{-22, 127, -33, 15, 86, -84, -75, -127, 52, 70, -33}, 250), 0);
                putInt3(StringDecoder.decode(new byte[]{115, 42, 59, -79, -29, -101, 58, 87, 82, 93}, 195), oldVersion);
            } else {
                SharedPreferences legacyPreference = context.getSharedPreferences(StringDecoder.decode(new byte[]{}, 191), 0);
                getKv().importFromSharedPreferences(legacyPreference);
            }

            // Writes a true flag after either branch.
            putBoolean3(Decryptor.decrypt2(new byte[]{-22, 127, -33, 15, 86, -84, -75, -127, 52, 70, -33}, 195), true);
        }
    }
}
