/*
 * Keeps a small in-memory set of identifiers and named records in static fields, persists each
 * change through MmkvPrefs, and attaches them to count reports. load() restores that state from
 * storage, onEvent() routes incoming events into it, and reportCount() reads it, drops out-of-date
 * records, merges the remote parameters held by StatsCache and hands the map to ReportManager. All
 * state is static, so every caller of getInstance() sees and changes the same values. Calling
 * load() before the first event or report lets earlier persisted values take part.
 */
package app.remote.config;

import android.os.Build;
import android.text.TextUtils;

import com.support.strings.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.crypto2.Decryptor;
import app.network.StatsCache;
import app.util2.ServerTimeSync;
import app.util2.LogUtils;
import app.util2.MmkvPrefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {
    /**
     * Created on first use by getInstance(); the class has no instance fields, so it only gives
     * callers a handle to the static state.
     */
    private static EventReporter instance;
    private static String userId = "";
    private static String channelId = "";
    private static String appKey = "";
    private static String sessionId = "";
    /**
     * Holds one JSON object per record name; null until the first record is added or a stored
     * array is parsed by load().
     */
    private static JSONArray records = null;
    /**
     * Makes the expiry pass run at most once per process, even though reportCount() may call it
     * many times.
     */
    private static boolean cleaned = false;

    private EventReporter(){
    }

    // Drops, once, every record whose date lies before the current date.
    private static void removeExpired() {
        // A zero server time is treated as not yet synced; returning before setting the flag lets
        // a later call retry the pass.
        if (ServerTimeSync.getInstance().currentDate().getTime() ==0) return;
        if (cleaned) return;
        cleaned = true;
        if (records != null && records.length() > 0) {
            for (int i=0;i<records.length();i++) {
                try {
                    JSONObject obj = (JSONObject)records.get(i);
                    if (!obj.has(Decryptor.decrypt2(new byte[]{}, 126))) continue;
                    String dst = obj.getString(Decryptor.decrypt2(new byte[]{}, 191));
                    // The stored date is split into three numeric fields, compared in order with
                    // the same three fields of today's formatted date.
                    String[] dds = dst.split(Decryptor.decrypt2(new byte[]{}, 46));
                    long time = ServerTimeSync.getInstance().currentDate().getTime();
                    Date d = new Date(time);
                    SimpleDateFormat df = new SimpleDateFormat(Decryptor.decrypt2(new byte[]{}, 141));
                    String src = df.format(d);
                    String[] sds = src.split(StringDecoder.decode(new byte[]{}, 79));
                    // A record goes when today is later in the first field, or equal there and
                    // later in the second, or equal in both and later in the third. With today's
                    // fields 5, 3, 10 and a record's 5, 3, 9, the record is removed; with 5, 4, 1
                    // it stays.
                    if (Integer.parseInt(sds[0])>Integer.parseInt(dds[0]) ||
                        (Integer.parseInt(sds[0])==Integer.parseInt(dds[0]) &&
                         Integer.parseInt(sds[1])>Integer.parseInt(dds[1])) ||
                        (Integer.parseInt(sds[0])==Integer.parseInt(dds[0]) &&
                         Integer.parseInt(sds[1])==Integer.parseInt(dds[1]) &&
                         Integer.parseInt(sds[2])>Integer.parseInt(dds[2]))) {
                        // JSONArray.remove exists only from API level 19, so on older devices
                        // expired records are kept.
                        if (Build.VERSION.SDK_INT>=19)  {
                            records.remove(i);
                            // Stepping back keeps the element that slid into slot i from being
                            // skipped.
                            i--;
                        }
                    }
                } catch (Throwable th) {
                    // A record that is not a JSONObject or whose date fields do not parse is
                    // logged and left in place; the loop goes on with the next one.
                    th.printStackTrace();
                }
            }
        }
    }

    public static EventReporter getInstance() {
        if (instance == null) {
            instance = new EventReporter();
        }
        return instance;
    }

    /**
     * Empty or null values are not written, so an earlier stored value survives a blank update,
     * even though the static field itself is overwritten.
     */
    private static void putIfAvailable(String key, String val) {
        if (!TextUtils.isEmpty(val)) {
            MmkvPrefs.putString3(key, val);
        }
    }

    /**
     * Each of the three sections is independent, so one params map can update the user id, one of
     * the three channel-type fields and a record together.
     */
    private static void addEvent(Map<String, Object> params) {
        try {
            if (params.containsKey(Decryptor.decrypt2(new byte[]{}, 121))) {
                userId = (String)params.get(Decryptor.decrypt2(new byte[]{}, 107));
                putIfAvailable(Decryptor.decrypt2(new byte[]{}, 9), userId);
            }
            if (params.containsKey(Decryptor.decrypt2(new byte[]{}, 83))) {
                // The value under this key picks which of channelId, appKey or sessionId takes the
                // shared value below; an unmatched key changes nothing.
                String key1 = (String) params.get(StringDecoder.decode(new byte[]{}, 0));
                String channel = (String)params.get(Decryptor.decrypt2(new byte[]{}, 156));
                if (TextUtils.equals(Decryptor.decrypt2(new byte[]{}, 109), key1)) {
                    channelId = channel;
                    putIfAvailable(StringDecoder.decode(new byte[]{}, 161), channelId);
                } else if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 234), key1)) {
                    appKey = channel;
                    putIfAvailable(StringDecoder.decode(new byte[]{}, 200), appKey);
                } else if (TextUtils.equals(Decryptor.decrypt2(new byte[]{}, 117), key1)) {
                    sessionId = channel;
                    putIfAvailable(StringDecoder.decode(new byte[]{}, 254), sessionId);
                }
            }
            if (params.containsKey(StringDecoder.decode(new byte[]{}, 84))) {
                // Missing optional fields are stored as empty strings rather than left out of the
                // record.
                String name = (String) params.get(StringDecoder.decode(new byte[]{}, 125));
                String function = "";
                String id = "";
                String timestamp = "";
                if (params.containsKey(StringDecoder.decode(new byte[]{}, 253))) {
                    function = (String)params.get(Decryptor.decrypt2(new byte[]{}, 76));
                }
                if (params.containsKey(StringDecoder.decode(new byte[]{}, 108))) {
                    id = (String)params.get(Decryptor.decrypt2(new byte[]{}, 65));
                }
                if (params.containsKey(StringDecoder.decode(new byte[]{}, 190))) {
                    timestamp = (String) params.get(StringDecoder.decode(new byte[]{}, 157));
                }
                boolean newRecordRequired = true;
                // Records are matched on name, so a repeated name rewrites the existing entry in
                // place instead of adding a duplicate.
                if (records != null && records.length() > 0) {
                    for (int i = 0; i < records.length(); i++) {
                        JSONObject obj = (JSONObject) records.get(i);
                        if (obj.has(StringDecoder.decode(new byte[]{}, 182))) {
                            String key = obj.getString(StringDecoder.decode(new byte[]{}, 159));
                            if (TextUtils.equals(key, name)) {
                                obj.put(Decryptor.decrypt2(new byte[]{}, 55), name);
                                obj.put(Decryptor.decrypt2(new byte[]{}, 168), function);
                                obj.put(Decryptor.decrypt2(new byte[]{}, 96), id);
                                obj.put(Decryptor.decrypt2(new byte[]{}, 243), timestamp);
                                newRecordRequired = false;
                                break;
                            }
                        }
                    }
                } else {
                    // An existing but empty array is reused here; only a null one is replaced.
                    if (records == null) {
                        records = new JSONArray();
                    }
                }
                if (newRecordRequired) {
                    JSONObject obj = new JSONObject();
                    obj.put(StringDecoder.decode(new byte[]{}, 20), name);
                    obj.put(StringDecoder.decode(new byte[]{}, 170), function);
                    obj.put(Decryptor.decrypt2(new byte[]{}, 40), id);
                    obj.put(StringDecoder.decode(new byte[]{}, 184), timestamp);
                    records.put(obj);
                }
                // The whole array is stored again after every change, so storage always mirrors
                // the in-memory list.
                putIfAvailable(Decryptor.decrypt2(new byte[]{}, 209), records.toString());
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Only packs its three arguments into a new map; nothing is stored or sent.
     */
    public HashMap<String, Object> buildParams(int type, String actionType, String orientation) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(Decryptor.decrypt2(new byte[]{}, 201), type);
        map.put(Decryptor.decrypt2(new byte[]{}, 252), actionType);
        map.put(StringDecoder.decode(new byte[]{}, 128), orientation);
        return map;
    }

    public void reportCount(int count) {
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 205),Decryptor.decrypt2(new byte[]{}, 30));
        HashMap<String, Object> map = new HashMap<>();
        // The count travels as a string, for example 3 becomes "3".
        map.put(Decryptor.decrypt2(new byte[]{}, 117), ""+count);
        if (!TextUtils.isEmpty(userId)) map.put(Decryptor.decrypt2(new byte[]{}, 137), userId);
        if (!TextUtils.isEmpty(channelId)) map.put(StringDecoder.decode(new byte[]{}, 89), channelId);
        if (!TextUtils.isEmpty(appKey)) map.put(Decryptor.decrypt2(new byte[]{}, 176), appKey);
        if (!TextUtils.isEmpty(sessionId)) map.put(StringDecoder.decode(new byte[]{}, 104), sessionId);
        // Expired records are pruned only when some exist, and the array is attached only if any
        // remain afterwards.
        if (records != null && records.length() > 0) {
            removeExpired();
            if (records.length() > 0) {
                map.put(StringDecoder.decode(new byte[]{}, 245), records.toString());
            }
        }
        HashMap<String,Object> remoteParams = StatsCache.getInstance().remoteParams;
        if (remoteParams != null && remoteParams.size() > 0) {
            // Remote parameters are merged last, so they replace any entry above that uses the
            // same key.
            map.putAll(remoteParams);
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 55),StringDecoder.decode(new byte[]{}, 225)+remoteParams.size());
        }
        ReportManager.getInstance().report(StringDecoder.decode(new byte[]{}, 39), map);
    }

    public void onEvent(String key, Map<String, Object> params) {
        if (TextUtils.equals(Decryptor.decrypt2(new byte[]{}, 36), key) &&
            params.containsKey(Decryptor.decrypt2(new byte[]{}, 114))) {
            // The user id is taken straight from params; an empty value clears the field but
            // leaves the stored copy unchanged.
            userId = (String)params.get(Decryptor.decrypt2(new byte[]{}, 27));
            putIfAvailable(StringDecoder.decode(new byte[]{}, 14), userId);
        }
        // Either of two event keys sends the params to addEvent(); other keys are ignored apart
        // from the user-id check above.
        if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 218), key) ||
            TextUtils.equals(Decryptor.decrypt2(new byte[]{}, 46), key)) {
            addEvent(params);
        }
    }

    public void load() {
        userId = MmkvPrefs.getString6(Decryptor.decrypt2(new byte[]{}, 45), "");
        channelId = MmkvPrefs.getString6(Decryptor.decrypt2(new byte[]{}, 139), "");
        appKey = MmkvPrefs.getString6(StringDecoder.decode(new byte[]{}, 206), "");
        sessionId = MmkvPrefs.getString6(Decryptor.decrypt2(new byte[]{}, 232), "");
        String expArrayStr = MmkvPrefs.getString6(StringDecoder.decode(new byte[]{}, 207), "");
        // With nothing stored, records keeps its current value; a stored string that is not valid
        // JSON is logged and likewise leaves records unchanged.
        if (expArrayStr.length()>0) {
            try {
                records = new JSONArray(expArrayStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
