/*
 * Forwards app lifecycle, custom events, page and profile calls, and game-economy calls to Umeng's
 * MobclickAgent and UMGameAgent. init starts UmengTracker analytics once and sets the inited flag,
 * and the resume, pause and destroy callbacks do nothing until that flag is set.
 * applicationOnCreate pre-initializes Umeng with a channel from app metadata and a device
 * identifier. The three event overloads all end in the map version, which builds base params,
 * retypes one attribute for one event, sanitizes the id and picks the Umeng call. Pay calls remap
 * their source through convertPayType.
 */
package com.velraria.info;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.strings.decoder.StringDecoder;
import com.ads.adapter.UmengTracker;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import java.util.HashMap;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import app.util2.AppUtils;
import app.util2.LogUtils;
import stats.bridge.WebClient;
import app.crypto2.Decryptor;

public class UmengAnalytics extends WebClient {
    public static final String TAG = StringDecoder.decode(new byte[]{}, 162);
    /**
     * Set by init. onResume, onPause and onDestroy return early while it is false.
     */
    private boolean inited = false;

    @Override
    public boolean init(Context context) {
        // Only the first call starts UmengTracker. Later calls just return true.
        if (!inited) {
            UmengTracker.initAnalytics(context);
        }
        inited = true;
        return true;
    }

    @Override
    public void applicationAttachBaseContext(Application application) {
    }

    @Override
    public void applicationOnCreate(Application application) {
        // The channel is a metadata value looked up through AppUtils with a decoded key. It is
        // passed with the device identifier to UMConfigure.preInit.
        String channel = AppUtils.getMetaData(application, Decryptor.decrypt2(new byte[]{}, 190));
        UMConfigure.preInit(application, channel, DeviceInfo.getDeviceIdentifier());
    }

    public static String[] getTestDeviceInfo(Context context) {
        // Index 0 holds the general device id and index 1 the MAC, both read from Umeng's
        // DeviceConfig. With a null context both stay null. If the MAC call throws, index 0 stays
        // filled and index 1 stays null.
        String[] deviceInfo = new String[2];
        try {
            if (context != null) {
                deviceInfo[0] = DeviceConfig.getDeviceIdForGeneral(context);
                deviceInfo[1] = DeviceConfig.getMac(context);
            }
        } catch (Exception e) {
        }
        return deviceInfo;
    }

    @Override
    public void onActivityResult(Activity activity, int i, int i2, Intent intent) {
    }

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
        // Session calls reach Umeng only after init has started the tracker.
        if (!inited) return;
        MobclickAgent.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        if (!inited) return;
        MobclickAgent.onPause(activity);
    }

    @Override
    public void onDestroy(final Activity activity) {
        if (!inited) return;
        MobclickAgent.onKillProcess(activity);
    }

    @Override
    public void setOpenGLContext(GL10 gl10) {
    }

    @Override
    public void setDebugMode(boolean z) {
    }

    @Override
    public void event(Context context, String str) {
        // Delegates to the map overload with a null attribute map.
        event(context, str, (HashMap<String, String>) null);
    }

    @Override
    public void event(Context context, String str, String str2) {
        // Wraps the single value in a map keyed by the event id itself, so event(ctx, id, v) sends
        // {id: v}.
        HashMap<String, String> map = new HashMap<>();
        map.put(str, str2);
        event(context, str, map);
    }

    @Override
    public void event(Context context, String str, HashMap<String, String> map) {
        // All later edits act on this converted map, not on the caller's map.
        HashMap<String, Object> baseParams = UmengTracker.buildBaseParams(map);
        String TAG = Decryptor.decrypt2(new byte[]{}, 133);
        LogUtils.debug(TAG, Decryptor.decrypt2(new byte[]{}, 182) + str + StringDecoder.decode(new byte[]{}, 163) + baseParams);
        // For one event id, when a given key is present, its string value is replaced by an
        // Integer under a separately decoded key. A non-numeric value makes parseInt throw after
        // the remove has run. The exception is printed, and the map is left without that entry.
        if (TextUtils.equals(str, Decryptor.decrypt2(new byte[]{}, 74)) && baseParams.containsKey(StringDecoder.decode(new byte[]{}, 136))) {
            try {
                String value = (String) baseParams.get(Decryptor.decrypt2(new byte[]{}, 58));
                baseParams.remove(StringDecoder.decode(new byte[]{}, 149));
                baseParams.put(Decryptor.decrypt2(new byte[]{}, 50), Integer.parseInt(value));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // The id is sanitized only after the check above, so that check compares the raw id.
        str = UmengTracker.sanitizeKey(str);
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 232), StringDecoder.decode(new byte[]{}, 69) + str);
        // An empty parameter map sends a plain event. Otherwise the map is sent as event
        // attributes.
        if (baseParams.size() == 0) {
            MobclickAgent.onEvent(context, str);
        } else {
            MobclickAgent.onEventObject(context, str, baseParams);
        }
    }

    @Override
    public void setFirstLaunchEvent(Context context, List<String> list) {
        MobclickAgent.setFirstLaunchEvent(context, list);
    }

    @Override
    public void onPageStart(String str) {
        MobclickAgent.onPageStart(str);
    }

    @Override
    public void onPageEnd(String str) {
        MobclickAgent.onPageEnd(str);
    }

    @Override
    public void profileSignIn(String str) {
        MobclickAgent.onProfileSignIn(str);
    }

    @Override
    public void profileSignIn(String str, String str2) {
        MobclickAgent.onProfileSignIn(str, str2);
    }

    @Override
    public void profileSignOff() {
        MobclickAgent.onProfileSignOff();
    }

    @Override
    public void setPlayerLevel(int i) {
        UMGameAgent.setPlayerLevel(i);
    }

    @Override
    public void startLevel(String str) {
        UMGameAgent.startLevel(str);
    }

    @Override
    public void finishLevel(String str, String str2) {
        // Only the level name is forwarded, and str2 is ignored. failLevel below does the same.
        UMGameAgent.finishLevel(str);
    }

    @Override
    public void failLevel(String str, String str2) {
        UMGameAgent.failLevel(str);
    }

    @Override
    public void bonus(double d, int i) {
        UMGameAgent.bonus(d, i);
    }

    @Override
    public void bonus(String str, int i, double d, int i2) {
        UMGameAgent.bonus(str, i, d, i2);
    }

    @Override
    public void buy(String str, int i, double d) {
        UMGameAgent.buy(str, i, d);
    }

    @Override
    public void use(String str, int i, double d) {
        UMGameAgent.use(str, i, d);
    }

    @Override
    public void pay(double d, double d2, int i) {
        // The pay source is remapped by convertPayType before it reaches Umeng.
        UMGameAgent.pay(d, d2, convertPayType(i));
    }

    @Override
    public void pay(double d, String str, int i, double d2, int i2) {
        UMGameAgent.pay(d, str, i, d2, convertPayType(i2));
    }

    @Override
    public void eventValue(Context context, String event_id, HashMap<String, String> map, int val) {
        // Unlike event, the map goes straight through, with no base params and no id sanitizing.
        MobclickAgent.onEventValue(context, event_id, map, val);
    }

    // Maps the app's pay type onto the payment source passed to Umeng; anything else falls back to 1
    private static int convertPayType(int type) {
        int payType = 1;
        // Types 1 to 29 shift to 21 to 49, so 5 becomes 25.
        if (type >= 1 && type <= 29) {
            payType = type + 20;
        } else if (type >= 100 && type < 150) {
            payType = type + 50 - 100;
        }
        // Every other input, including 0 and negatives, keeps the default 1. The check keeps
        // results in 1 to 99.
        return payType > 0 && payType < 100 ? payType : 1;
    }

}
