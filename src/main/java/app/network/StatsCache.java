/*
 * Keeps one shared cache of remote parameters, local parameters and a timestamped event log, and
 * writes each of them out as a JSON string through MmkvPrefs. It also offers helpers for device
 * identity, counters, intervals, GZIP, asset reading, network state and event reporting. The load
 * methods parse stored JSON and merge it into the maps. applyRemoteConfig, updateLocalParams and
 * recordEvent change a map and then write it back as JSON. All state lives in the one instance
 * from getInstance, and callers can also change the public maps directly. reportEvent turns an
 * event code and string parameters into ReportManager calls, choosing a path from the code.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.velraria.info.DeviceInfo;
import com.strings.codec.StringCodec;
import com.umeng.commonsdk.UMConfigure;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.remote.config.ReportManager;
import app.util2.FileUtils;
import app.util2.LogUtils;
import app.util2.CipherUtil;
import app.util2.DigestUtil;
import app.util2.ServerTimeSync;
import app.util2.MmkvPrefs;
import app.ads.manager.AdSdkManager;
import app.ads.manager.EventReporter;
import app.device.db.EventStore;
import app.device.clock.ClockInfo;
import app.strings.constants.StringConstants;
import app.crypto2.Decryptor;

import org.json.JSONObject;

public class StatsCache {
    private static StatsCache instance;
    /**
     * Filled by applyRemoteConfig and loadRemoteParams, which add or overwrite keys but never
     * remove any, so values from several sources build up.
     */
    public HashMap<String, Object> remoteParams = new HashMap<>();
    /**
     * Filled by loadLocalParams and replaced as a whole by updateLocalParams.
     */
    public HashMap<String, Object> localParams = new HashMap<>();
    /**
     * Each key is the event name with the millisecond time appended; each value is that event's
     * parameter map.
     */
    public HashMap<String, Map<String, Object>> eventLog = new HashMap<>();

    private StatsCache() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static StatsCache getInstance() {
        if (instance == null) {
            instance = new StatsCache();
        }
        return instance;
    }

    public String getDeviceId(Context context) {
        // Reads the stored id first, so UMConfigure is only asked when nothing is stored yet.
        String deviceId = MmkvPrefs.getString6(StringCodec.decode(new byte[]{}, 213), "");
        try {
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UMConfigure.getUmengZID(context);
                // An empty id from UMConfigure is returned as "" and not written, so a later call
                // asks again.
                if (TextUtils.isEmpty(deviceId)) return "";
                MmkvPrefs.putString3(StringCodec.decode(new byte[]{}, 53), deviceId);
            }
        } catch (Throwable e) {
            // If anything throws, the method still returns whatever deviceId held at that point,
            // which may be the stored value or "".
            e.printStackTrace();
        }
        return deviceId;
    }

    public void markStartTime() {
        // Overwrites the shared ClockInfo timestamp with the current wall-clock millis.
        ClockInfo.getInstance().timestamp = System.currentTimeMillis();
    }

    public void applyRemoteConfig(String config) {
        LogUtils.debug(StringCodec.decode(new byte[]{}, 31), Decryptor.decrypt(new byte[]{}, 60) + config);
        try {
            // An empty config skips the merge, but the save below still runs; it writes nothing
            // while remoteParams is empty.
            if (!TextUtils.isEmpty(config)) {
                JSONObject jsonObject = new JSONObject(config);
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = jsonObject.get(key);
                    // Each top-level key overwrites any earlier value with the same name; nested
                    // objects are kept as JSONObject values, not as maps.
                    remoteParams.put(key, value);
                    LogUtils.debug(Decryptor.decrypt(new byte[]{}, 104), StringCodec.decode(new byte[]{}, 15) + key + StringCodec.decode(new byte[]{}, 46) + value);
                }
            }
            // Only reached when the JSON parsed, because a malformed config throws in the
            // constructor before any key is merged.
            saveRemoteParams();
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.debug(Decryptor.decrypt(new byte[]{}, 248), Decryptor.decrypt(new byte[]{}, 153) + e);
        }
    }

    public String getAppKey() {
        String server = MmkvPrefs.getString6(StringCodec.decode(new byte[]{}, 75), "");
        // A stored non-empty value takes priority; otherwise StringConstants.defaultAppKey is
        // returned.
        return TextUtils.isEmpty(server) ? StringConstants.defaultAppKey : server;
    }

    public String getAssetConfigValue(String key) {
        // The asset file name is the hex digest of the install id, so each install looks for its
        // own asset.
        String assetName = DigestUtil.digestHex(DeviceInfo.getInstallId());
        String str = "";
        try {
            byte[] assetBytes = readAsset(assetName, AdSdkManager.getInstance().getContext());
            if (assetBytes != null) {
                byte[] unzipBytes = gunzip(assetBytes);
                // If gunzip returned null, new String throws; the catch below then leaves the
                // result at "".
                str = CipherUtil.decrypt(new String(unzipBytes), key);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.debug(StringCodec.decode(new byte[]{}, 44), StringCodec.decode(new byte[]{}, 171) + e);
        }
        // Returns "" when the asset is missing or when reading, unzipping or decrypting fails.
        return str;
    }

    public byte[] readAsset(String fileName, Context context) {
        // A missing asset returns null without trying to open it.
        boolean exists = FileUtils.assetExists(fileName, context);
        byte[] buffer = null;
        if (exists) {
            try {
                InputStream is = context.getAssets().open(fileName);
                // The buffer is sized from available(), and the single read below fills it in one
                // call.
                int size = is.available();
                buffer = new byte[size];
                is.read(buffer);
                is.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return buffer;
    }

    // Decompresses GZIP data; yields null when decompression fails.
    public static byte[] gunzip(byte[] data) {
        // The streams are declared outside the try so both the error path and the success path can
        // close them.
        ByteArrayInputStream bis = null;
        GZIPInputStream zip = null;
        ByteArrayOutputStream bos = null;
        byte[] result = null;
        try {
            bis = new ByteArrayInputStream(data);
            zip = new GZIPInputStream(bis);
            byte[] buf = new byte[1024];
            bos = new ByteArrayOutputStream();
            while (true) {
                // Reads in 1024-byte chunks until -1. For example, 2500 bytes of output arrive as
                // 1024, 1024 and 452.
                int read = zip.read(buf, 0, 1024);
                if (read == -1) {
                    break;
                }
                bos.write(buf, 0, read);
            }
            result = bos.toByteArray();
            bos.flush();
        } catch (Throwable e) {
            try {
                e.printStackTrace();
                LogUtils.debugMessage(Decryptor.decrypt(new byte[]{}, 160), StringCodec.decode(new byte[]{}, 53) + e);
            } finally {
                // The finally block closes the streams even if logging throws, and each stream is
                // closed only if it was created.
                try {
                    if (bos != null) {
                        bos.close();
                    }
                    if (zip != null) {
                        zip.close();
                    }
                    if (bis != null) {
                        bis.close();
                    }
                } catch (Throwable t2) {
                    t2.printStackTrace();
                    LogUtils.debugMessage(Decryptor.decrypt(new byte[]{}, 51), Decryptor.decrypt(new byte[]{}, 239) + t2);
                }
            }
            return result;
        }
        // Success path: all three streams exist here, so they are closed without null checks, and
        // result is returned even if closing fails.
        try {
            bos.close();
            zip.close();
            bis.close();
            return result;
        } catch (Throwable t) {
            t.printStackTrace();
            LogUtils.debugMessage(StringCodec.decode(new byte[]{}, 188), StringCodec.decode(new byte[]{}, 137) + t);
            return result;
        }
    }

    /**
     * Synchronized so that two callers of this method cannot both read the same old value and lose
     * one increment. setCounter is not synchronized.
     */
    public synchronized int incrementCounter(String key, int delta) {
        // A missing key counts as 0. For example, a stored 4 with delta 3 is saved as 7 and 7 is
        // returned.
        int store = MmkvPrefs.getInt4(key, 0) + delta;
        MmkvPrefs.putInt3(key, store);
        return store;
    }

    public void loadRemoteParams() {
        try {
            String params = MmkvPrefs.getString6(Decryptor.decrypt(new byte[]{}, 139), "");
            if (!TextUtils.isEmpty(params)) {
                LogUtils.debug(StringCodec.decode(new byte[]{}, 109), Decryptor.decrypt(new byte[]{}, 14) + params);
                JSONObject jsonObject = new JSONObject(params);
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = jsonObject.get(key);
                    // Merges into remoteParams without clearing it first, so keys already in
                    // memory and not in the stored JSON survive.
                    remoteParams.put(key, value);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.debug(Decryptor.decrypt(new byte[]{}, 47), StringCodec.decode(new byte[]{}, 27) + e);
        }
    }

    public void saveLocalParams() {
        // An empty map is never written, so clearing localParams in memory leaves the earlier
        // stored JSON in place.
        if (localParams != null && localParams.size() > 0) {
            JSONObject params = new JSONObject(localParams);
            MmkvPrefs.putString3(StringCodec.decode(new byte[]{}, 102), params.toString());
        }
    }

    public void loadLocalParams() {
        try {
            String params = MmkvPrefs.getString6(Decryptor.decrypt(new byte[]{}, 93), "");
            if (!TextUtils.isEmpty(params)) {
                LogUtils.debug(StringCodec.decode(new byte[]{}, 230), StringCodec.decode(new byte[]{}, 137) + params);
                JSONObject jsonObject = new JSONObject(params);
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = jsonObject.get(key);
                    localParams.put(key, value);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.debug(Decryptor.decrypt(new byte[]{}, 55), StringCodec.decode(new byte[]{}, 120) + e);
        }
    }

    public void updateLocalParams(Map<String, Object> params) {
        try {
            // A null or empty argument changes nothing, so this method cannot be used to empty
            // localParams.
            if (params != null && params.size() > 0) {
                LogUtils.debug(Decryptor.decrypt(new byte[]{}, 9), Decryptor.decrypt(new byte[]{}, 47) + params);
                if (localParams != null) {
                    // Clears first, so keys missing from params are dropped rather than merged,
                    // and then the whole map is saved.
                    localParams.clear();
                    localParams.putAll(params);
                    saveLocalParams();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.debug(StringCodec.decode(new byte[]{}, 117), StringCodec.decode(new byte[]{}, 136) + e);
        }
    }

    public void recordEvent(String event, Map<String, Object> ids) {
        try {
            // Events with no ids are only logged, not stored.
            if (ids != null && ids.size() > 0 && eventLog != null) {
                long time = System.currentTimeMillis();
                // Two calls with the same event name in the same millisecond share one key, so the
                // second replaces the first.
                eventLog.put(event + time, ids);
                // The whole log is written again on every recorded event, so the stored string
                // grows with the number of entries in eventLog.
                JSONObject json = new JSONObject(eventLog);
                MmkvPrefs.putString3(StringCodec.decode(new byte[]{}, 238), json.toString());
            }
            LogUtils.debug(StringCodec.decode(new byte[]{}, 233), Decryptor.decrypt(new byte[]{}, 185) + event);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the top-level entries of a JSON object string; if parsing fails, it returns only the
     * entries read before the failure, which is usually an empty map.
     */
    private HashMap<String, Object> jsonToMap(String content) {
        HashMap<String, Object> result = new HashMap<>();
        try {
            JSONObject json = new JSONObject(content);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = json.get(key);
                result.put(key, value);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    public void loadEventLog() {
        try {
            String data = MmkvPrefs.getString6(StringCodec.decode(new byte[]{}, 37), "");
            if (!TextUtils.isEmpty(data)) {
                LogUtils.debug(StringCodec.decode(new byte[]{}, 58), StringCodec.decode(new byte[]{}, 23) + data);
                JSONObject jsonObject = new JSONObject(data);
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = jsonObject.get(key);
                    // Each value is turned back into text and parsed again, so a value that is not
                    // a JSON object gives an empty map.
                    HashMap<String, Object> map = jsonToMap(value.toString());
                    if (eventLog != null) {
                        eventLog.put(key, map);
                    }
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.debug(Decryptor.decrypt(new byte[]{}, 146), StringCodec.decode(new byte[]{}, 113) + e);
        }
    }

    public int getReportInterval() {
        // Falls back to 60 when nothing is stored.
        return MmkvPrefs.getInt4(StringCodec.decode(new byte[]{}, 91), 60);
    }

    public int getUploadInterval() {
        // Falls back to 30 when nothing is stored.
        return MmkvPrefs.getInt4(StringCodec.decode(new byte[]{}, 163), 30);
    }

    // Elapsed seconds above 40 are reported as a capped value.
    public HashMap<String, Object> buildReportParams(String a2List, int timeNow) {
        HashMap<String, Object> timesMap = new HashMap<>();
        // Milliseconds between the synced server time and the ReportManager session start; a
        // negative gap, such as a session start ahead of server time, is clamped to 0.
        int sessionDuration = (int) (ServerTimeSync.getInstance().currentDate().getTime() - ReportManager.getInstance().sessionStartTime);
        if (sessionDuration < 0) {
            sessionDuration = 0;
        }
        timesMap.put(StringCodec.decode(new byte[]{}, 120), sessionDuration);
        // A timeNow of 0 means the caller has no value, so seconds since the EventReporter start
        // time are used instead.
        if (timeNow == 0) {
            // The cast applies before the division, so a gap of 125000 ms becomes 125 by integer
            // division.
            timeNow = (int) (ServerTimeSync.getInstance().currentDate().getTime() - EventReporter.getStartTimeMillis()) / 1000;
        }
        // With 125, two keys get 40 and a third key gets a fixed string; with 30, the else branch
        // stores 30 under two keys.
        if (timeNow > 40) {
            timesMap.put(StringCodec.decode(new byte[]{}, 101), 40);
            timesMap.put(StringCodec.decode(new byte[]{}, 102), 40);
            timesMap.put(StringCodec.decode(new byte[]{}, 74), StringCodec.decode(new byte[]{}, 86));
        } else {
            timesMap.put(Decryptor.decrypt(new byte[]{}, 42), timeNow);
            timesMap.put(StringCodec.decode(new byte[]{}, 240), timeNow);
        }

        return timesMap;
    }

    public void loadCachedServices() {
        try {
            String store = MmkvPrefs.getString6(Decryptor.decrypt(new byte[]{}, 68), "");
            if (!TextUtils.isEmpty(store)) {
                JSONObject jsonObject = new JSONObject(store);
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = jsonObject.get(key);
                    // Each stored entry is turned into a map and inserted into EventStore, keyed
                    // by one field of that map; if the field is missing, String.valueOf gives
                    // "null".
                    HashMap<String, Object> map = jsonToMap(value.toString());
                    EventStore.getInstance().insertRecord(String.valueOf(map.get(StringCodec.decode(new byte[]{}, 250))), new JSONObject(map).toString());
                }
                // Runs only after every entry is inserted; an exception partway through skips this
                // write.
                MmkvPrefs.putString3(StringCodec.decode(new byte[]{}, 179), "");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public void saveRemoteParams() {
        if (remoteParams != null && remoteParams.size() > 0) {
            // Like saveLocalParams, this skips an empty map, so an earlier stored value stays in
            // place.
            JSONObject params = new JSONObject(remoteParams);
            MmkvPrefs.putString3(StringCodec.decode(new byte[]{}, 215), params.toString());
        }
    }

    public byte[] gzip(String str) {
        // The output buffer starts at the input's byte length, and the bytes come from the
        // platform default charset.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(str.getBytes().length);
        byte[] result = null;

        try {
            GZIPOutputStream zip = new GZIPOutputStream(bos);
            zip.write(str.getBytes());
            // Closing the GZIP stream writes the trailer, so the bytes must be taken only after
            // close.
            zip.close();
            result = bos.toByteArray();
            bos.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        // Returns null if compression throws an IOException.
        return result;
    }

    public void setCounter(String key, int value) {
        // Writes the value directly, replacing any count that incrementCounter built up.
        MmkvPrefs.putInt3(key, value);
    }

    public String getStringSetting() {
        return MmkvPrefs.getString6(StringCodec.decode(new byte[]{}, 182), "");
    }

    public boolean isEnabled() {
        return MmkvPrefs.getBoolean3(Decryptor.decrypt(new byte[]{}, 27), false);
    }

    public int getSessionCount() {
        // Defaults to 1, not 0, when nothing is stored.
        return MmkvPrefs.getInt4(Decryptor.decrypt(new byte[]{}, 230), 1);
    }

    public String getDeviceKey() {
        String deviceKey = MmkvPrefs.getString6(StringCodec.decode(new byte[]{}, 68), "");
        // When no non-empty value is stored, the key comes from DeviceInfo.getEncryptedParams
        // instead.
        return TextUtils.isEmpty(deviceKey) ? DeviceInfo.getEncryptedParams(Decryptor.decrypt(new byte[]{}, 143), StringCodec.decode(new byte[]{}, 37)) : deviceKey;
    }

    // The Wi-Fi IPv4 address is stored with its lowest byte first.
    public String getLocalIp(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(StringCodec.decode(new byte[]{}, 254));
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int ipAddress = wifiInfo.getIpAddress();
            // Each & 0xFF keeps one byte and drops the sign bits that >> copies down. So bytes
            // 192, 168, 0, 1, from low to high, come out in that order between the separator
            // strings.
            return (ipAddress & 0xFF) + Decryptor.decrypt(new byte[]{}, 26) + (ipAddress >> 8 & 0xFF) + StringCodec.decode(new byte[]{}, 216) + (ipAddress >> 16 & 0xFF) + Decryptor.decrypt(new byte[]{}, 100) + (ipAddress >> 24 & 0xFF);
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.debugMessage(StringCodec.decode(new byte[]{}, 101), Decryptor.decrypt(new byte[]{}, 17) + e);
        }
        return "";
    }

    public boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getApplicationContext().getSystemService(StringCodec.decode(new byte[]{}, 32));
            // No connectivity service is treated as offline.
            if (connectivity == null) {
                return false;
            } else {
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                // Online only when an active network exists and reports itself available.
                if (info != null && info.isAvailable()) {
                    return true;
                }
                return false;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.debugMessage(Decryptor.decrypt(new byte[]{}, 151), StringCodec.decode(new byte[]{}, 33) + e);
        }

        // Reached only after an exception, so a failed check counts as online.
        return true;
    }


    public void reportEvent(String eventCode, HashMap<String, String> paramsMap) {
        HashMap<String, Object> params = new HashMap<>();
        String path = "";
        // The hash code picks a case and the equals call confirms the match, so another code with
        // the same hash leaves path empty.
        switch (eventCode.hashCode()) {
            case -1434360120:
                if (eventCode.equals(StringCodec.decode(new byte[]{}, 91))) {
                    path = Decryptor.decrypt(new byte[]{}, 148);
                }
                break;
            case -1274241265:
                if (eventCode.equals(StringCodec.decode(new byte[]{}, 208))) {
                    path = StringCodec.decode(new byte[]{}, 172);
                }
                break;
            case 207125154:
                if (eventCode.equals(StringCodec.decode(new byte[]{}, 160))) {
                    path = Decryptor.decrypt(new byte[]{}, 49);
                }
                break;
            case 264576131:
                if (eventCode.equals(Decryptor.decrypt(new byte[]{}, 5))) {
                    path = StringCodec.decode(new byte[]{}, 9);
                }
                break;
            case 270055497:
                if (eventCode.equals(StringCodec.decode(new byte[]{}, 19))) {
                    path = Decryptor.decrypt(new byte[]{}, 129);
                }
                break;
            case 1818829815:
                if (eventCode.equals(StringCodec.decode(new byte[]{}, 53))) {
                    path = StringCodec.decode(new byte[]{}, 133);
                }
                break;
            default:
                break;
        }
        // eventCode and paramsMap must not be null; either one throws, and this method has no
        // catch.
        for (String field : paramsMap.keySet()) {
            // One named field is left out of the outgoing parameters.
            if (Decryptor.decrypt(new byte[]{}, 97).equals(field)) {
                continue;
            }
            String value = paramsMap.get(field);
            // Fields whose name contains a given substring are sent as Integer when they parse;
            // otherwise, or when empty, the raw string is kept.
            if (field.contains(Decryptor.decrypt(new byte[]{}, 135)) && !TextUtils.isEmpty(value)) {
                try {
                    params.put(field, Integer.valueOf(value));
                } catch (Exception ex) {
                    params.put(field, value);
                }
            } else {
                params.put(field, value);
            }
        }
        // A code with a path can cause none, one or two reports, depending on the two checks
        // below. Any other code is reported once under its own name.
        if (path.length() > 0) {
            if (eventCode.equals(Decryptor.decrypt(new byte[]{}, 67)) || eventCode.equals(Decryptor.decrypt(new byte[]{}, 248)) || eventCode.equals(StringCodec.decode(new byte[]{}, 98))) {
                // The report name is built from a prefix, a value taken from paramsMap, a
                // separator and the path.
                ReportManager.getInstance().report(Decryptor.decrypt(new byte[]{}, 189) + paramsMap.get(Decryptor.decrypt(new byte[]{}, 232)) + Decryptor.decrypt(new byte[]{}, 2) + path, params);
            }
            String extraValue = paramsMap.get(StringCodec.decode(new byte[]{}, 46));
            // A second report is sent when the path contains a given substring; its name joins a
            // paramsMap value, a fixed sub-type and the path.
            if (path.contains(Decryptor.decrypt(new byte[]{}, 210))) {
                String subType = Decryptor.decrypt(new byte[]{}, 140);
                String subEvent = StringCodec.decode(new byte[]{}, 151) + paramsMap.get(StringCodec.decode(new byte[]{}, 34)) + Decryptor.decrypt(new byte[]{}, 249) + subType + Decryptor.decrypt(new byte[]{}, 157) + path;
                ReportManager.getInstance().report(subEvent, params);
            }
        } else {
            ReportManager.getInstance().report(eventCode, params);
        }
    }
}
