/*
 * Gathers device and install facts as static getters that read the Application stored by init,
 * Build fields and system properties, or the key-value store behind MmkvPrefs. init must run
 * first: while context is null, the context-based getters return 0, "" or null, and getVersionName
 * catches the resulting NullPointerException. Ids are layered: a stored device id wins over the
 * Android id, and that result feeds the MD5 hash id. The install id and the seed are random UUIDs
 * that are created once and then read back.
 */
package com.velraria.info;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import app.util2.MainHandler;
import app.util2.MmkvPrefs;

/**
 * Facts about the device and this install: build fields, Android and install ids, network, battery
 * and volume, and values kept in the app's store.
 */
public class DeviceInfo {

    /**
     * Store keys. KEY_PROPERTY is a prefix joined directly to the caller's key, with no separator.
     */
    private static final String KEY_INSTALL_ID = "device_info_install_id";
    private static final String KEY_DEVICE_ID = "device_info_device_id";
    private static final String KEY_OAID = "device_info_oaid";
    private static final String KEY_SEED = "device_info_seed";
    private static final String KEY_FLAG = "device_info_flag";
    private static final String KEY_CHANNEL = "device_info_channel";
    private static final String KEY_PROPERTY = "device_info_property_";

    /**
     * Set by init to the Application, which lives as long as the process. Each context getter
     * checks it for null, except getVersionName, which catches the failure instead.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    public static void init(Application application) {
        context = application;
    }

    // ---- build ----

    public static String getDeviceIdentifier() { return Build.MODEL; }
    public static String getBrand() { return Build.BRAND; }
    public static String getHardwareName() { return Build.HARDWARE; }
    public static String getBuildId() { return Build.ID; }

    @SuppressWarnings("deprecation")
    public static String getSerial() { return Build.SERIAL; }

    public static String getSerialNumber() { return getSystemProperty("ro.serialno"); }

    public static String getSerialPrefix() {
        // Returns the first four characters; a null serial, or one shorter than four such as "ab",
        // comes back unchanged.
        String serial = getSerial();
        return serial == null || serial.length() < 4 ? serial : serial.substring(0, 4);
    }

    /** A system property, or "" when it is not set or cannot be read. */
    public static String getSystemProperty(String key) {
        // SystemProperties is a hidden platform class, so it is reached by reflection. The
        // two-argument get returns the given default "" for an unset key, and any reflection
        // failure also yields "".
        try {
            @SuppressLint("PrivateApi") Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (ReflectiveOperationException e) {
            return "";
        }
    }

    public static String getBootId() {
        // Reads the first line of the kernel's per-boot random id and trims it; an empty file or
        // any read error gives "". The value changes on every reboot.
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/sys/kernel/random/boot_id"))) {
            String line = reader.readLine();
            return line == null ? "" : line.trim();
        } catch (IOException e) {
            return "";
        }
    }

    public static long getElapsedRealtime() { return SystemClock.elapsedRealtime(); }
    public static String defaultCountry() { return Locale.getDefault().getCountry(); }
    public static String defaultLanguage() { return Locale.getDefault().getLanguage(); }

    /** 1 on a tablet-sized screen, else 0. */
    public static int getDeviceType() {
        if (context == null) return 0;
        // Masks the screen-size bits: LARGE and XLARGE count as tablet, while SMALL and NORMAL
        // count as phone. Before init the method reports 0.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? 1 : 0;
    }

    /**
     * The same 0 or 1 as getDeviceType, as a string.
     */
    public static String getDeviceTypeLabel() { return String.valueOf(getDeviceType()); }

    // ---- app ----

    public static String getAppId() { return context == null ? "" : context.getPackageName(); }

    public static String getVersionName() {
        try {
            // There is no null check here, so a missing context surfaces as a NullPointerException
            // and, like an unknown package, yields "".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            return "";
        }
    }

    /** Opens the installed app the params name by package; false if it is not installed. */
    public static boolean launchInstalledApp(Activity activity, HashMap<String, String> params) {
        if (activity == null || params == null) return false;
        // Only the map's values are used, in HashMap iteration order, which is unspecified. The
        // first value with a launch intent is started and the rest are ignored, so when several
        // are installed, which one opens is not fixed. Null values are skipped.
        for (String value : params.values()) {
            Intent intent = value == null ? null : activity.getPackageManager().getLaunchIntentForPackage(value);
            if (intent != null) {
                activity.startActivity(intent);
                return true;
            }
        }
        return false;
    }

    // ---- ids ----

    @SuppressLint("HardwareIds")
    public static String getSecureId() {
        if (context == null) return "";
        // Reads ANDROID_ID from secure settings; a missing setting gives "", as does a call before
        // init.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * Returns the Android id itself; nothing is cached separately.
     */
    public static String getCachedAdIdA() { return getSecureId(); }

    /** A random id made on first use and kept for this install. */
    public static String getInstallId() { return storedOrNew(KEY_INSTALL_ID); }

    /**
     * Follows the same create-once rule as getInstallId but under its own key, so the two are
     * different UUIDs.
     */
    public static String getOrCreateSeed() { return storedOrNew(KEY_SEED); }

    private static String storedOrNew(String key) {
        // An empty or missing entry gets a fresh random UUID written back, so later calls return
        // the same value until the store is cleared.
        String id = MmkvPrefs.getString6(key, "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            MmkvPrefs.putString3(key, id);
        }
        return id;
    }

    public static String fetchStoredDeviceId() { return MmkvPrefs.getString6(KEY_DEVICE_ID, ""); }

    public static void saveIfNotEmpty(String id) {
        // Null or empty ids are ignored, so a stored id is never replaced with nothing; a
        // non-empty id overwrites the old one.
        if (!TextUtils.isEmpty(id)) MmkvPrefs.putString3(KEY_DEVICE_ID, id);
    }

    /** The stored device id, else the Android id. */
    public static String getUniqueDeviceId() {
        String id = fetchStoredDeviceId();
        // The stored device id comes first. If none was saved through saveIfNotEmpty, the method
        // falls back to ANDROID_ID, which is "" before init.
        return TextUtils.isEmpty(id) ? getSecureId() : id;
    }

    /**
     * Both aliases return getUniqueDeviceId unchanged.
     */
    public static String getUserId() { return getUniqueDeviceId(); }
    public static String getStoredIdentifier() { return getUniqueDeviceId(); }

    /** The advertising id (OAID) kept in the store; none is read on this build. */
    public static String getCachedOaid() { return MmkvPrefs.getString6(KEY_OAID, ""); }
    /**
     * Both aliases return the stored OAID as-is, "" while KEY_OAID is unset.
     */
    public static String getOaid() { return getCachedOaid(); }
    public static String getAttributionId() { return getCachedOaid(); }

    /** MD5 of the unique device id, as hex. */
    public static String getHashId() {
        try {
            // Hashes the UTF-8 bytes of getUniqueDeviceId, so the hash follows whichever id that
            // method picked.
            byte[] digest = MessageDigest.getInstance("MD5").digest(getUniqueDeviceId().getBytes(StandardCharsets.UTF_8));
            // Signum 1 makes the digest a positive number, and %032x left-pads it with zeros, so a
            // digest that starts with zero bytes still gives 32 hex characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static String getDeviceHashId() { return getHashId(); }

    // ---- stored values ----

    public static int getStoredFlag() { return MmkvPrefs.getInt4(KEY_FLAG, 0); }
    /**
     * Writes the same KEY_FLAG that getStoredFlag, getChannelType, getAllowedValue and
     * getStoredValue read; the last two return it as a decimal string, so 3 gives "3".
     */
    public static void storeInt(int value) { MmkvPrefs.putInt3(KEY_FLAG, value); }
    public static int getChannelType() { return getStoredFlag(); }
    /**
     * KEY_CHANNEL is only read in this class, giving "" when unset.
     */
    public static String getChannel() { return MmkvPrefs.getString6(KEY_CHANNEL, ""); }
    public static String getAllowedValue() { return String.valueOf(getStoredFlag()); }
    public static String getStoredValue() { return String.valueOf(getStoredFlag()); }

    /**
     * The stored key is the prefix plus the caller's key, so setDeviceProperty("sub", v) is read
     * back by getSubId.
     */
    public static void setDeviceProperty(String key, String value) { MmkvPrefs.putString3(KEY_PROPERTY + key, value); }

    /** A value kept under a group and key, or "". */
    public static String getEncryptedParams(String group, String key) {
        // group and key are joined with no separator, so ("a","bc") and ("ab","c") hit the same
        // entry; with an empty group this matches setDeviceProperty(key, ...).
        return MmkvPrefs.getString6(KEY_PROPERTY + group + key, "");
    }

    public static String getSubId() { return getEncryptedParams("", "sub"); }

    public static String getStringOrEmpty(Map<String, String> map, String key) {
        // A null map, a missing key and a null value all give "".
        String value = map == null ? null : map.get(key);
        return value == null ? "" : value;
    }

    /** Re-reads the device id a little later, once the app's start work is done. */
    public static void scheduleDelayedCheck() {
        // Runs fetchStoredDeviceId on the main handler after 3000 ms; its returned id is not used
        // here.
        MainHandler.postDelayed2(DeviceInfo::fetchStoredDeviceId, 3000);
    }

    // ---- network, battery, sound ----

    /** 0 without a connection, else the connected network's type + 1. */
    @SuppressWarnings("deprecation")
    public static int getNetworkType() {
        if (context == null) return 0;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Uses the deprecated NetworkInfo API. The +1 keeps 0 for "no connection", so TYPE_MOBILE
        // (0) gives 1 and TYPE_WIFI (1) gives 2.
        return info == null || !info.isConnected() ? 0 : info.getType() + 1;
    }

    @SuppressWarnings("deprecation")
    private static WifiInfo wifiInfo() {
        if (context == null) return null;
        // Taken from the application context's WIFI_SERVICE; the result is null before init or
        // when no WifiManager is available.
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi == null ? null : wifi.getConnectionInfo();
    }

    public static String getWifiSsid() {
        WifiInfo info = wifiInfo();
        // Returns the SSID as the platform reports it, which may be quoted; "" when there is no
        // Wi-Fi info.
        return info == null || info.getSSID() == null ? "" : info.getSSID();
    }

    @SuppressLint("HardwareIds")
    public static String getCachedWifiMac() {
        WifiInfo info = wifiInfo();
        // A null WifiInfo or a null MAC gives "".
        return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
    }

    public static int getBatteryLevel() {
        BatteryManager battery = context == null ? null : (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        // The charge as a percentage capacity; 0 before init or when the service is missing.
        return battery == null ? 0 : battery.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    public static int getBatteryStatus() {
        BatteryManager battery = context == null ? null : (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        // One of BatteryManager's BATTERY_STATUS_* codes, or 0 when it is unavailable.
        return battery == null ? 0 : battery.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS);
    }

    public static int getMusicVolume() {
        AudioManager audio = context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The music stream's volume index, not a percentage; 0 before init.
        return audio == null ? 0 : audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }
}
