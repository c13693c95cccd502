/*
 * Keeps per-key timing records for web page and resource loads, and sends load reports for hybrid
 * packages and web pages through CommercialReporter. The record* methods stamp the current time
 * into a JSON object held in the static infoMap, under a key the caller chooses. When
 * recordPageEvent sees its one handled event, it merges the page's payload into that record and
 * sends a success or failure report through reportWebViewLoad. reportWebViewLoad works out an
 * interval from a stored start time, sends the whole record as text and then drops it. The hybrid
 * methods read a start timestamp from ApkInfo's size field.
 */
package com.kwad.sdk.core.webview.cache;

import android.text.TextUtils;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.webview.preload.H5PreloadManager;
import com.kwad.sdk.apk.ApkInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.s.j.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class CacheStatsReporter {


    /**
     * Per-key records shared by every method here. getOrCreateInfo creates them on first use, and
     * removeInfo drops them, either after reportWebViewLoad sends a report or in recordPageEvent's
     * finally block.
     */
    public static final Map<String, JSONObject> infoMap = new HashMap<>();
    /**
     * Stays true until the first recordPageFinish call, which writes 1 and clears it, so every
     * later call writes 2.
     */
    public static boolean firstLoad = true;

    public static final class ReportData {
        public String msg;
    }

    public static void reportHybridLoadState(ApkInfo apkInfo, int state) {
        // getSize() holds a start timestamp, not a size: the downloader stores currentTimeMillis
        // there just before calling this. A size of 1000 with a current time of 1250 sends "250".
        long interval = System.currentTimeMillis() - apkInfo.getSize();
        CommercialReporter.report(StringDecoder.decode(new byte[]{}, 245), new HybridLoadMsg()
                .setSceneId(apkInfo.packageName)
                .setH5Version(apkInfo.version)
                .setLoadType(apkInfo.loadType)
                .setState(state)
                .setPackageUrl(apkInfo.packageUrl)
                .setInterval(String.valueOf(interval)));
    }

    public static void recordEvent(String key, String event) {
        JSONObject object = getOrCreateInfo(key);
        // The field name is a fixed prefix plus the event name, so a repeated event for the same
        // key writes to the same field.
        JsonUtils.putValue(object, Decryptor.decrypt2(new byte[]{}, 63) + event, System.currentTimeMillis());
    }

    private static void reportH5Success(String url, String key) {
        reportWebViewLoad(url, key, 1, "");
    }

    public static void reportH5Failure(String url, String key, String msg) {
        reportWebViewLoad(url, key, 2, msg);
    }

    public static void recordResourceLoad(String key, String event, String url) {
        // When the url contains the marker, only the text after the last separator is kept. If
        // there is no separator, lastIndexOf gives -1 and substring(0) keeps the whole url.
        if (url.contains(Decryptor.decrypt2(new byte[]{}, 87))) {
            url = url.substring(url.lastIndexOf(Decryptor.decrypt2(new byte[]{}, 183)) + 1);
        }
        JSONObject object = getOrCreateInfo(key);
        
        // The field name joins prefix, event, separator and the shortened url, so each resource
        // gets its own timestamp.
        JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 190) + event + Decryptor.decrypt2(new byte[]{}, 217) + url,
                System.currentTimeMillis());
    }

    public static void recordResourceEvent(String key, String event, String url) {
        if (url.contains(StringDecoder.decode(new byte[]{}, 208))) {
            url = url.substring(url.lastIndexOf(Decryptor.decrypt2(new byte[]{}, 100)) + 1);
        }
        JSONObject object = getOrCreateInfo(key);
        // Builds its field names the same way as recordResourceLoad but with its own prefix and
        // separator constants.
        JsonUtils.putValue(object, Decryptor.decrypt2(new byte[]{}, 192) + event + Decryptor.decrypt2(new byte[]{}, 22) + url,
                System.currentTimeMillis());
    }

    private static JSONObject getOrCreateInfo(String key) {
        JSONObject object = infoMap.get(key);
        if (object == null) {
            object = new JSONObject();
            infoMap.put(key, object);
        }
        return object;
    }

    private static void removeInfo(String key) {
        infoMap.remove(key);
    }

    public static void recordPageFinish(String key) {
        JSONObject object = getOrCreateInfo(key);
        long initTime = H5PreloadManager.getInstance().getInitTime();
        // Elapsed time since the preload manager's init time, or -1 when that time is not
        // positive; an init time of 5000 with a current time of 5800 gives 800.
        long interval = initTime <= 0 ? -1 : System.currentTimeMillis() - initTime;
        JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 29),  System.currentTimeMillis());
        JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 102), interval);
        JsonUtils.putValue(object, Decryptor.decrypt2(new byte[]{}, 189), firstLoad ? 1 : 2);
        firstLoad = false;
    }

    public static void reportHybridLoadFailure(ApkInfo apkInfo, int state, int failType, String msg) {
        long interval = System.currentTimeMillis() - apkInfo.getSize();
        // Always sends state 0, together with failType, msg and the same getSize-based interval as
        // reportHybridLoadState.
        CommercialReporter.report(Decryptor.decrypt2(new byte[]{}, 201), new HybridLoadMsg()
                .setSceneId(apkInfo.packageName)
                .setH5Version(apkInfo.version)
                .setLoadType(apkInfo.loadType)
                .setState(0)
                .setPackageUrl(apkInfo.packageUrl)
                .setFailState(failType)
                .setInterval(String.valueOf(interval))
                .setFailReason(msg));
    }

    public static void reportHybridUrlLoad(String url, String key, int state, String msg, long interval) {
        String type = StringDecoder.decode(new byte[]{}, 33);
        if (state == 2) {
            // State 2 picks the second event type; any other state keeps the first.
            type = StringDecoder.decode(new byte[]{}, 132);
        }
        // intervals outside 0..60000 ms are reported as -1
        if (interval > 60000 || interval < 0) {
            // The bounds are exclusive: 61000 and -5 are both sent as -1, while 60000 is kept.
            interval = -1;
        }
        CommercialReporter.reportSampled(type, new HybridLoadMsg()
                .setSceneId(key)
                .setUrl(url)
                .setState(state)
                .setInterval(String.valueOf(interval))
                .setFailReason(msg));
    }

    /**
     * Every event stamps its time into the record, but only the one matching event with a
     * non-empty msg leads to a report. In that case msg must parse as JSON holding a state, an
     * error text and an optional nested JSON payload.
     */
    public static void recordPageEvent(String url, String key, String event, String msg) {
        JSONObject object = getOrCreateInfo(key);
        JsonUtils.putValue(object, Decryptor.decrypt2(new byte[]{}, 212) + event, System.currentTimeMillis());
        if (event.equals(StringDecoder.decode(new byte[]{}, 81)) && !TextUtils.isEmpty(msg)) {
            try {
                JSONObject data = new JSONObject(msg);
                int state = data.optInt(Decryptor.decrypt2(new byte[]{}, 162));
                String errData = data.optString(Decryptor.decrypt2(new byte[]{}, 104), "");
                String logPayload = data.optString(StringDecoder.decode(new byte[]{}, 198), "");
                Iterator<String> iterator;
                String tmpKey;
                if (!TextUtils.isEmpty(logPayload)) {
                    JSONObject logPayloadObj = new JSONObject(logPayload);
                    iterator = logPayloadObj.keys();
                    while (iterator.hasNext()) {
                        tmpKey = iterator.next();
                        // Payload entries overwrite record fields of the same name, and they end
                        // up in the report's cost-time text.
                        object.put(tmpKey, logPayloadObj.opt(tmpKey));
                    }
                }
                // With an empty url nothing is reported, but the finally block still discards the
                // record. A state of 1 counts as success; anything else is a failure carrying
                // errData.
                if (!TextUtils.isEmpty(url)) { 
                    if (state == 1) {
                        reportH5Success(url, key);
                    } else {
                        reportH5Failure(url, key, errData);
                    }
                }
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            } finally {
                // Runs even when msg is not valid JSON, so the next load under this key starts
                // from an empty record. It also runs after reportWebViewLoad has already removed
                // the record, which is harmless because HashMap.remove ignores absent keys.
                removeInfo(key);
            }
        }
    }

    private static void reportWebViewLoad(String url, String key, int state, String msg) {
        JSONObject object = infoMap.get(key);
        // -3: no record for the key, -2: no start time, -1: interval out of range
        long interval;
        if (object == null) {
            interval = -3;
        } else {
            
            // optLong gives 0 when the field is missing or not a number, and that leads to the -2
            // branch.
            long time = object.optLong(Decryptor.decrypt2(new byte[]{}, 163));
            
            if (time <= 0) {
                interval = -2;
            } else {
                // A start of 10000 with a current time of 10400 gives 400; anything over 100000 ms
                // becomes -1.
                interval = System.currentTimeMillis() - time;
                if (interval > 100000 || interval < 0) {
                    interval = -1;
                }
            }
        }
        
        String type = Decryptor.decrypt2(new byte[]{}, 221);
        if (state == 2) {
            type = Decryptor.decrypt2(new byte[]{}, 167);
        }
        String info = "";
        if (object != null) {
            // With no record, the cost-time field is sent as an empty string.
            info = object.toString();
        }
        CommercialReporter.report(type, new WebViewLoadMsg()
                .setUrl(url)
                .setState(state)
                .setCostTime(info)
                .setInterval(String.valueOf(interval))
                .setFailReason(msg));

        removeInfo(key);
    }
    
}
