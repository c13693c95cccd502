/*
 * Captures details of one ad from a response JSON into a per-key map, then attaches that map to
 * analytics events. afterToJson2 picks an entry from the ad array, reads its title, id, type,
 * package name and app name, derives a numeric category, and stores the map in hashMaps under the
 * ad key. setAdType must run first for that key, because the ad type is copied from adTypeMap when
 * the map is built. tjEvent and tjShowEvent later fetch the stored map by the same key, add one
 * field and send it.
 */
package com.kwad.sdk.core.response.model;

import android.text.TextUtils;

import com.adapter.kuaishou.ConfigCache;
import com.adapter.kuaishou.KuaishouAdapter;
import com.text.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ad.base.AdSlot2;
import app.core.sdk.base.config.ActivityConfig;
import app.util2.LogUtils;
import app.util2.EventSender;
import app.ads.manager.AdSdkManager;
import app.crypto2.Decryptor;

import queryTargets.sdk.internal.log.SdkContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KsGroupAgent {
    /**
     * Keyed by ad key. Both event methods add fields to these stored maps in place, so a later
     * event also carries fields written by earlier ones.
     */
    public static HashMap<String, HashMap> hashMaps = new HashMap<>();

    private static List<Object> ksAdInfos = new ArrayList<>();
    /**
     * Written by setAdType and read only when afterToJson2 builds a map, so a later change does
     * not reach maps already stored.
     */
    public static HashMap<String, String> adTypeMap = new HashMap<>();

    public static void afterToJson2(JSONObject json) {
        String adKey = json.optString(StringDecoder.decode(new byte[]{}, 173));
        String adsJson = json.optString(StringDecoder.decode(new byte[]{}, 59));

        String message = Decryptor.decrypt2(new byte[]{}, 229) + json;
        SdkContext.log(Decryptor.decrypt2(new byte[]{}, 254), message);

        try {
            JSONArray adArray = new JSONArray(adsJson);
            JSONObject ksObj = null;
            // The loop stops at the first element whose text contains the marker. If none matches,
            // ksObj is left as the last element, so the null check below returns only for an empty
            // array. For example, with three elements and no match, element 2 is used.
            for (int index = 0; index < adArray.length(); index++) {
                ksObj = adArray.getJSONObject(index);
                if (ksObj.toString().contains(Decryptor.decrypt2(new byte[]{}, 89))) {

                    break;
                }
            }
            if (ksObj == null) {
                return;
            }

            // get throws if either field is absent, and the cast throws if the value is not an
            // object. Both cases fall to the outer catch, so nothing is stored for this key.
            JSONObject mockObj = (JSONObject) ksObj.get(StringDecoder.decode(new byte[]{}, 2));
            JSONObject adBaseInfo = (JSONObject) ksObj.get(Decryptor.decrypt2(new byte[]{}, 204));


            String type = null, id = null, title = null;
            // Each optional read has its own try, so a failure leaves that value null without
            // dropping the whole record.
            try {
                title = mockObj.optString(StringDecoder.decode(new byte[]{}, 152), "");
            } catch (Throwable e) {
                e.printStackTrace();
            }
            try {
                type = mockObj.optString(Decryptor.decrypt2(new byte[]{}, 181), "");
            } catch (Throwable e) {
                e.printStackTrace();
            }


            String pkgName = adBaseInfo.optString(Decryptor.decrypt2(new byte[]{}, 253), null);
            String appName = adBaseInfo.optString(StringDecoder.decode(new byte[]{}, 217), null);
            adBaseInfo.optString(StringDecoder.decode(new byte[]{}, 3), null);

            json.optString(StringDecoder.decode(new byte[]{}, 15));
            json.optString(StringDecoder.decode(new byte[]{}, 84));
            json.optString(Decryptor.decrypt2(new byte[]{}, 145));
            json.optString(StringDecoder.decode(new byte[]{}, 159));

            try {
                mockObj.get(StringDecoder.decode(new byte[]{}, 84)).toString();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            try {
                mockObj.get(Decryptor.decrypt2(new byte[]{}, 130)).toString();
            } catch (Throwable e) {
                e.printStackTrace();
            }

            try {
                // If this field is missing, id stays null and the map stores null for it.
                id = mockObj.get(Decryptor.decrypt2(new byte[]{}, 43)).toString();
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 131), Decryptor.decrypt2(new byte[]{}, 182) + id);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            int addType;
            // Category rule: an empty title gives 1. Otherwise an empty package gives 7, else 0,
            // but an empty app name overrides either to 2. For example, a title with a package but
            // no app name yields 2.
            if (TextUtils.isEmpty(title)) {
                addType = 1;
            } else {
                addType = TextUtils.isEmpty(pkgName) ? 7 : 0;
                if (TextUtils.isEmpty(appName)) {
                    addType = 2;
                }
            }

            HashMap map = new HashMap();
            map.put(StringDecoder.decode(new byte[]{}, 244), title);
            map.put(Decryptor.decrypt2(new byte[]{}, 39), id);
            map.put(StringDecoder.decode(new byte[]{}, 139), type);
            map.put(StringDecoder.decode(new byte[]{}, 142), getAdType(adKey));
            map.put(Decryptor.decrypt2(new byte[]{}, 201), addType);
            map.put(Decryptor.decrypt2(new byte[]{}, 90), adKey);

            // A later response with the same adKey replaces the earlier map, discarding any fields
            // the event methods had added to it.
            hashMaps.put(adKey, map);
        } catch (Throwable e) {
            e.printStackTrace();
        }


    }

    private static String getAdType(String key) {
        return adTypeMap.get(key);
    }

    /**
     * Returns true only when the cached config is non-empty, parses as JSON, has the checked
     * field, and the int read from it equals 1. A missing or non-numeric int throws JSONException,
     * which is caught and gives false.
     */
    private static boolean isReportData() {
        String cachedValue = ConfigCache.getCachedValue(StringDecoder.decode(new byte[]{}, 151));

        if (!TextUtils.isEmpty(cachedValue)) {
            try {
                JSONObject config = new JSONObject(cachedValue);
                if (config.has(StringDecoder.decode(new byte[]{}, 59))) {
                    int i = config.getInt(Decryptor.decrypt2(new byte[]{}, 159));
                    LogUtils.debugTagged(KuaishouAdapter.TAG, StringDecoder.decode(new byte[]{}, 232) + i);
                    if (i == 1) {
                        return true;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            LogUtils.debugTagged(KuaishouAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 119));
            return false;
        }
        return false;
    }

    public static void setAdType(String key, String adType) {
        adTypeMap.put(key, adType);
    }

    public static void tjEvent(String key, String type, int act) {
        HashMap hashMap = hashMaps.get(key);
        // Reporting is gated by the config flag, and the event is skipped when afterToJson2 stored
        // nothing for this key. The type is written into the shared map before the tracker check,
        // so it persists even when no tracker is set.
        if (isReportData() && hashMap != null) {
            hashMap.put(Decryptor.decrypt2(new byte[]{}, 62), type);
            if (ActivityConfig.tracker != null && hashMap.size() != 0) {
                LogUtils.debug(KuaishouAdapter.TAG, StringDecoder.decode(new byte[]{}, 221) + hashMap);
                ActivityConfig.tracker.logEventWithParams(AdSdkManager.getInstance().getApplication(), StringDecoder.decode(new byte[]{}, 175), hashMap);

            }
        }
    }

    public static void tjShowEvent(AdSlot2 adSlot2) {
        // Unlike tjEvent, this path ignores the config flag. It records the slot's current show
        // count and reports whenever a map exists for the slot key.
        HashMap hashMap = hashMaps.get(adSlot2.getSlotKey());
        if (hashMap != null) {
            Integer showCount = adSlot2.getShowCount();
            hashMap.put(StringDecoder.decode(new byte[]{}, 140), showCount);

            LogUtils.debug(KuaishouAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 157) + hashMap);
            EventSender.report(AdSdkManager.getInstance().getApplication(), Decryptor.decrypt2(new byte[]{}, 30), hashMap);

        }
    }
}
