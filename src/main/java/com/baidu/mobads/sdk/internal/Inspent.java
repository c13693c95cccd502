/*
 * Collects the fields of a bidding-result JSON payload and reports them later as analytics events.
 * emSong copies the payload into a fresh map and keeps it in map1 only when a reject reason or
 * extra field is present. tjEvent then adds the slot's id, type, the caller's extra and a fixed 0.
 * It files that map in common_maps under the slot id and sends it through the tracker when the
 * cached config flag equals 1. tjShowEvent later fetches the map by slot id and sends it through
 * EventSender. All state is static, so the calls must run in the order emSong, tjEvent,
 * tjShowEvent.
 */
package com.baidu.mobads.sdk.internal;

import android.text.TextUtils;

import com.config.AdConfig;
import com.adapter.kuaishou.ConfigCache;
import com.text.decode.StringDecoder;

import java.util.HashMap;

import ad.base.AdSlot2;
import ads.plugin.EventTracker;
import ads.ActivityConfig;
import app.util2.LogUtils;
import app.util2.EventSender;
import app.ads.manager.AdSdkManager;
import ad.bidding.LogUtil;
import app.crypto2.Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class Inspent {

    // Report parameters keyed by slot id, kept for the later show event
    private static HashMap<Integer, HashMap> common_maps = new HashMap<>();

    // Parameters of the last emSong call; null when there is nothing to report
    public static HashMap map1;


    public static void emSong(JSONObject mdata)  {
        // The whole payload is logged in chunks before any field is read.
        LogUtil.logChunked(Decryptor.decrypt2(new byte[]{}, 60), Decryptor.decrypt2(new byte[]{}, 222) + mdata);
        String type = mdata.optString(Decryptor.decrypt2(new byte[]{}, 221));
        String result_code = mdata.optString(Decryptor.decrypt2(new byte[]{}, 226));
        String reject_reason = mdata.optString(StringDecoder.decode(new byte[]{}, 155));
        mdata.optString(StringDecoder.decode(new byte[]{}, 156));
        String extra = mdata.optString(Decryptor.decrypt2(new byte[]{}, 40));
        HashMap map = new HashMap();
        map.put(Decryptor.decrypt2(new byte[]{}, 15),result_code);
        map.put(StringDecoder.decode(new byte[]{}, 246),reject_reason);
        map.put(StringDecoder.decode(new byte[]{}, 149),type);
        // Cleared first so that a payload with neither reject reason nor extra leaves nothing for
        // tjEvent to report, instead of the previous call's map.
        map1=null;
        // With both fields empty the map is only debug-logged and then dropped.
        if (TextUtils.isEmpty(reject_reason) && TextUtils.isEmpty(extra)) {
            LogUtils.debug(AdConfig.TAG, StringDecoder.decode(new byte[]{}, 22) + map);
        } else {
            map1 = map;
        }
    }

    /**
     * Returns true only when the cached config string parses as JSON, has the checked key, and the
     * int read equals 1. Empty config, an absent key or any JSONException gives false.
     */
    private static boolean isReportData() {

            String customData = ConfigCache.getCachedValue(StringDecoder.decode(new byte[]{}, 41));

            if (!TextUtils.isEmpty(customData)) {
                try {
                    JSONObject json = new JSONObject(customData);
                    if (json.has(StringDecoder.decode(new byte[]{}, 188))) {
                        // 获取配置信息，1-开启上报，0-不上报
                        int value_int = json.getInt(StringDecoder.decode(new byte[]{}, 253));
                        LogUtils.debugTagged(AdConfig.TAG, Decryptor.decrypt2(new byte[]{}, 67) + value_int);
                        if (value_int == 1) {
                            return true;
                        }
                        return false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                LogUtils.debugTagged(AdConfig.TAG, StringDecoder.decode(new byte[]{}, 9));
            }


            return false;
    }

    public static void tjEvent(AdSlot2 mSlot , String extra){
        if (map1 != null) {

            // The map is mutated in place and stored by reference, not copied.
            map1.put(Decryptor.decrypt2(new byte[]{}, 49), mSlot.getSlotId());
            map1.put(StringDecoder.decode(new byte[]{}, 215), mSlot.getType());
            map1.put(Decryptor.decrypt2(new byte[]{}, 164), extra);
            map1.put(StringDecoder.decode(new byte[]{}, 71),0);

            // Stored before the config check, so tjShowEvent can find the map even when tracker
            // reporting is turned off.
            common_maps.put(mSlot.getSlotId(), map1);
            if(isReportData()){

                EventTracker tracker =ActivityConfig.tracker; // 核心对象
                // With no tracker set, the event is skipped, but the map stays stored.
                if (tracker != null) {
                    tracker.logEventWithParams(AdSdkManager.getInstance().getApplication(), StringDecoder.decode(new byte[]{}, 127), map1);
                }
            }


        }
    }

    public static void tjShowEvent(AdSlot2 mSlot){
        // The local name shadows the field. A slot id never stored by tjEvent gives null here, and
        // that is what gets passed on.
        HashMap map1 = common_maps.get(mSlot.getSlotId());

        EventSender.report(AdSdkManager.getInstance().getApplication(), StringDecoder.decode(new byte[]{}, 80), map1);

    }
}
