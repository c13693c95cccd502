/*
 * Reports events to Umeng's MobclickAgent after adding device identifiers. Its lifecycle callbacks
 * and the two short event overloads do nothing. The map overload first looks up a category for six
 * recognized ids. It then copies the caller's attributes, skipping one key and turning numeric
 * values under marked keys into Integers, adds ids from DeviceInfo, and passes the result through
 * UmengTracker.buildCommonParams. Recognized events go out under composed names, and all other
 * events go out under their own id. Pay calls reach UMGameAgent unchanged.
 */
package com.velraria.info;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.strings.decoder.StringDecoder;
import com.ads.adapter.UmengTracker;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;

import analytics.event.SdkAdapter;
import app.util2.LogUtils;
import app.crypto2.Decryptor;

public class UmengEventAdapter extends SdkAdapter {
    private static final String TAG = Decryptor.decrypt2(new byte[]{}, 197);

    @Override
    public boolean init(Context context) {
        LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 121), StringDecoder.decode(new byte[]{}, 58));
        // There is no guard here, so each call starts UmengTracker again.
        UmengTracker.initAnalytics(context);
        return true;
    }

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onActivityResult(Activity activity, int i, int i2, Intent intent) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    /**
     * Both short overloads drop the event. Only the map overload reports anything.
     */
    @Override
    public void event(Context context, String str) {
    }

    @Override
    public void event(Context context, String str, String str2) {
    }

    @Override
    public void event(Context context, String str, HashMap<String, String> map) {
        HashMap<String, Object> newHashMap = new HashMap<>();
        // Known event ids get a category name; all others are sent unchanged
        String str3;
        if (str.equals(StringDecoder.decode(new byte[]{}, 51))) {
            str3 = Decryptor.decrypt2(new byte[]{}, 167);
        } else if (str.equals(StringDecoder.decode(new byte[]{}, 35))) {
            str3 = StringDecoder.decode(new byte[]{}, 206);
        } else if (str.equals(StringDecoder.decode(new byte[]{}, 237))) {
            str3 = Decryptor.decrypt2(new byte[]{}, 8);
        } else if (str.equals(Decryptor.decrypt2(new byte[]{}, 65))) {
            str3 = Decryptor.decrypt2(new byte[]{}, 255);
        } else if (str.equals(Decryptor.decrypt2(new byte[]{}, 156))) {
            str3 = Decryptor.decrypt2(new byte[]{}, 93);
        } else if (str.equals(Decryptor.decrypt2(new byte[]{}, 99))) {
            str3 = StringDecoder.decode(new byte[]{}, 127);
        } else {
            // An empty category marks an unrecognized id and selects the plain send at the end.
            str3 = "";
        }

        // map must be non-null, since keySet on null throws NullPointerException. One decoded key
        // is left out of the copy.
        for (String str2 : map.keySet()) {
            if (!StringDecoder.decode(new byte[]{}, 46).equals(str2)) {
                String value = map.get(str2);
                // A value stays a string unless its key contains a decoded marker and the value is
                // non-empty. In that case Integer.valueOf is tried, and a non-numeric value such
                // as "abc" falls back to the string.
                if (!str2.contains(StringDecoder.decode(new byte[]{}, 240)) || TextUtils.isEmpty(value)) {
                    newHashMap.put(str2, value);
                } else {
                    try {
                        newHashMap.put(str2, Integer.valueOf(value));
                    } catch (Exception e) {
                        newHashMap.put(str2, value);
                    }
                }
            }
        }
        // These identifiers overwrite any caller entry under the same keys. The secure id and the
        // OAID are added only when non-empty.
        newHashMap.put(StringDecoder.decode(new byte[]{}, 192), DeviceInfo.getUniqueDeviceId());
        newHashMap.put(StringDecoder.decode(new byte[]{}, 18), DeviceInfo.getInstallId());
        newHashMap.put(Decryptor.decrypt2(new byte[]{}, 80), DeviceInfo.getHashId());
        if (!TextUtils.isEmpty(DeviceInfo.getSecureId())) {
            newHashMap.put(StringDecoder.decode(new byte[]{}, 42), DeviceInfo.getSecureId());
        }
        if (!TextUtils.isEmpty(DeviceInfo.getCachedOaid())) {
            newHashMap.put(StringDecoder.decode(new byte[]{}, 161), DeviceInfo.getCachedOaid());
        }
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 227), Decryptor.decrypt2(new byte[]{}, 233) + str + StringDecoder.decode(new byte[]{}, 254) + str3 + StringDecoder.decode(new byte[]{}, 164) + newHashMap);
        // The map returned here is the one actually sent.
        newHashMap = UmengTracker.buildCommonParams(newHashMap);
        if (str3.length() > 0) {
            // Three of the recognized ids also send an extra event. Its name joins a prefix, one
            // caller attribute and the category.
            if (str.equals(Decryptor.decrypt2(new byte[]{}, 178)) || str.equals(StringDecoder.decode(new byte[]{}, 209)) || str.equals(Decryptor.decrypt2(new byte[]{}, 158))) {
                MobclickAgent.onEventObject(context, Decryptor.decrypt2(new byte[]{}, 135) + map.get(StringDecoder.decode(new byte[]{}, 117)) + Decryptor.decrypt2(new byte[]{}, 3) + str3, newHashMap);
            }
            // The second name joins a prefix, one attribute, str4 and the category. str4 is forced
            // to a fixed value when the category contains a given marker. An absent key gives
            // null, which string concatenation writes as "null".
            String str4 = map.get(Decryptor.decrypt2(new byte[]{}, 4));
            if (str3.contains(StringDecoder.decode(new byte[]{}, 127))) {
                str4 = Decryptor.decrypt2(new byte[]{}, 64);
            }
            MobclickAgent.onEventObject(context, Decryptor.decrypt2(new byte[]{}, 79) + map.get(Decryptor.decrypt2(new byte[]{}, 229)) + Decryptor.decrypt2(new byte[]{}, 67) + str4 + Decryptor.decrypt2(new byte[]{}, 39) + str3, newHashMap);
            // Returning here stops recognized events from also being sent under their raw id.
            return;
        }
        MobclickAgent.onEventObject(context, str, newHashMap);
    }

    @Override
    public void pay(double d, double d2, int i) {
        // There is no convertPayType remapping here, so the pay source reaches Umeng as given.
        UMGameAgent.pay(d, d2, i);
    }

    @Override
    public void pay(double d, String str, int i, double d2, int i2) {
        UMGameAgent.pay(d, str, i, d2, i2);
    }
}
