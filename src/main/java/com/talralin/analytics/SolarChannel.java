/*
 * Connects the SolarEngine attribution SDK to the app's analytics adapter. init registers two
 * callbacks with AnalyticsManager: a progress listener that pre-initialises and initialises the
 * SDK, and a pair callback that feeds named events into reportTj. Events that arrive before
 * initialisation succeeds wait in eventQueue and are replayed when the SDK reports code 0.
 * reportkafka sends at most one tracking event per value through ActivityConfig. Attribution
 * results go to parseJson, which either reports the channel to AdSdkManager directly or starts a
 * BuyChannelTask lookup whose reply is handled by BuyChannelCallback.
 */
package com.talralin.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.velraria.info.DeviceInfo;
import com.reyun.solar.engine.OnAttributionListener;
import com.reyun.solar.engine.OnInitializationCallback;
import com.reyun.solar.engine.SolarEngineConfig;
import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SECustomEventModel;
import com.reyun.solar.engine.infos.SEPurchaseEventModel;
import com.reyun.solar.engine.infos.SERegisterEventModel;
import com.text.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import analytics.event.AnalyticsManager;
import analytics.event.SdkAdapter;
import app.net.callback.PairCallback;
import app.net.callback.ProgressCallback;
import app.ads.manager.AdSdkManager;
import app.core.lib.common.messaging.ActivityConfig;
import app.core.lib.common.messaging.callback.DoneListener;
import app.task.ThreadPoolManager;
import app.util2.LogUtils;
import app.util2.AppUtils;
import app.util2.MmkvPrefs;
import app.util2.StringConstants;
import app.crypto2.Decryptor;

import org.json.JSONObject;

public class SolarChannel extends SdkAdapter {

    public static final String TAG = Decryptor.decrypt2(new byte[]{}, 24);
    /**
     * Static, so one listener is shared by all instances and by BuyChannelCallback. It may be
     * null, which is why every call site checks it before calling onFinish.
     */
    static DoneListener mSolarAttributionResultListener;
    /**
     * Set to true only in the initialize callback on code 0. Until then reportTj queues events
     * instead of tracking them.
     */
    public boolean isSolarInitSuccess = false;
    /**
     * 初始化前事件队列
     */
    private List<String> eventQueue = new ArrayList<>();

    /**
     * Sets the SDK channel and debug mode, then attaches the attribution listener unless a stored
     * flag says attribution already finished, then initialises. In the finished case the
     * DoneListener is notified immediately, before initialize runs.
     */
    private void initSDKAndAttribution(Context context, String appKey) {
        String channelId = DeviceInfo.getDeviceIdentifier();
        SolarEngineManager.getInstance().setChannel(channelId);
        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 157), Decryptor.decrypt2(new byte[]{}, 130) + channelId);
        // Debug mode is on only when the stored flag is exactly 1. Any other value, including 0,
        // gives false.
        boolean isDebug = (DeviceInfo.getStoredFlag() == 1);
        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 49), Decryptor.decrypt2(new byte[]{}, 54) + isDebug);
        SolarEngineConfig config = new SolarEngineConfig.Builder()
                .logEnabled()
                .enable2GReporting(true)
                .isDebugModel(isDebug)
                .build();
        boolean isFinishAttribution = MmkvPrefs.getBoolean3(StringDecoder.decode(new byte[]{}, 13), false);
        LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 114), Decryptor.decrypt2(new byte[]{}, 188) + isFinishAttribution);
        if (!isFinishAttribution) {
            config.setOnAttributionListener(new OnAttributionListener() {
                @Override
                public void onAttributionFail(int err) {
                    LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 238), StringDecoder.decode(new byte[]{}, 181) + err);
                    //失败
                    //获取本地归因数据
                    JSONObject attribution = SolarEngineManager.getInstance().getAttribution();
                    LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 64), StringDecoder.decode(new byte[]{}, 153) + attribution);
                    // On failure the SDK's locally cached attribution is parsed if there is one.
                    // With none, the listener is notified directly so anything waiting on
                    // attribution still finishes.
                    if (attribution != null) {
                        parseJson(attribution);
                    } else if (mSolarAttributionResultListener != null) {
                        mSolarAttributionResultListener.onFinish();
                    }
                }

                @Override
                public void onAttributionSuccess(JSONObject attribution) {
                    LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 59), Decryptor.decrypt2(new byte[]{}, 62) + attribution);
                    parseJson(attribution);
                }
            });
            LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 0), StringDecoder.decode(new byte[]{}, 53));
        } else {
            //假如已经回调过了 就直接调接口
            if (mSolarAttributionResultListener != null) {
                mSolarAttributionResultListener.onFinish();
            }
        }
        SolarEngineManager.getInstance().initialize(context, appKey, config, new OnInitializationCallback() {
            @Override
            public void onInitializationCompleted(int code) {
                // A nonzero code leaves isSolarInitSuccess false, so later events keep
                // accumulating in eventQueue.
                if (code == 0) {
                    // 已初始化成功，可以开始上报
                    reportkafka(Decryptor.decrypt2(new byte[]{}, 10));
                    isSolarInitSuccess = true;
                    String distinct = SolarEngineManager.getInstance().getDistinctId();
                    LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 54), StringDecoder.decode(new byte[]{}, 29) + code + StringDecoder.decode(new byte[]{}, 34) + distinct);

                    // Queued events are replayed in arrival order. The queue is then cleared so
                    // they are not replayed again.
                    if (eventQueue != null && eventQueue.size() > 0) {
                        for (String s : eventQueue) {
                            trackSoarEngine(s);
                        }
                        eventQueue.clear();
                    }
                } else {
                    LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 90), StringDecoder.decode(new byte[]{}, 79) + code);
                }
            }
        });
    }

    @Override
    public boolean init(Context context) {
        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 120), StringDecoder.decode(new byte[]{}, 231));

        DeviceInfo.setDeviceProperty(Decryptor.decrypt2(new byte[]{}, 57), Decryptor.decrypt2(new byte[]{}, 28));

        AnalyticsManager.getDefault().registerListener(new ProgressCallback() {
            @Override
            public void onProgress(String pkg) {
                LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 191), Decryptor.decrypt2(new byte[]{}, 6) + pkg);
                // Only an empty package name, or one equal to the decoded value, starts the SDK;
                // other progress signals are just logged. The app key is read with
                // AppUtils.getMetaData and passed to preInit before initSDKAndAttribution runs.
                if (TextUtils.isEmpty(pkg) || TextUtils.equals(Decryptor.decrypt2(new byte[]{}, 159), pkg)) {
                    String keys = AppUtils.getMetaData(AdSdkManager.getInstance().getContext(), Decryptor.decrypt2(new byte[]{}, 92));
                    SolarEngineManager.getInstance().preInit(context, keys);
                    LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 121), StringDecoder.decode(new byte[]{}, 131) + keys);
                    initSDKAndAttribution(context, keys);
                }
            }
        });
        AnalyticsManager.getDefault().addCallback(Decryptor.decrypt2(new byte[]{}, 69), new PairCallback() {
            @Override
            public void onPair(String key, String val) {
                LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 144), StringDecoder.decode(new byte[]{}, 55) + key + StringDecoder.decode(new byte[]{}, 131) + val);
                // Only pairs whose key matches the decoded name become tracking events. key is
                // dereferenced directly, so a null key would throw here.
                if (key.equals(StringDecoder.decode(new byte[]{}, 52))) {
                    reportTj(val);
                }
            }
        });

        return true;
    }

    /**
     * The lifecycle, event and pay hooks inherited from SdkAdapter do nothing. Events reach this
     * adapter only through the pair callback registered in init.
     */
    @Override
    public void onPause(Activity paramActivity) {
    }

    @Override
    public void onActivityResult(Activity paramActivity, int paramInt1, int paramInt2, Intent paramIntent) {
    }

    @Override
    public void onResume(Activity paramActivity) {
    }

    @Override
    public void onCreate(Activity paramActivity) {
    }

    @Override
    public void onDestroy(Activity paramActivity) {
    }

    @Override
    public void event(Context context, String key) {
    }

    @Override
    public void event(Context context, String key, String val) {
    }

    @Override
    public void event(Context context, String key, HashMap<String, String> map) {
    }

    @Override
    public void pay(double price, String market, int itemId, double itemPrice, int cost) {
    }

    @Override
    public void pay(double price, double orderCost, int itemId) {
    }

    /**
     * 上报事件到SolarEngine与kafka，未初始化时先入队
     */
    private void reportTj(String val) {
        // One special value is gated by a stored int. A nonzero value drops the event entirely.
        // Zero replaces val with a different decoded event value and writes 1 under a preference
        // key.
        if (val.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 172))) {
            int enc = MmkvPrefs.getInt4(Decryptor.decrypt2(new byte[]{}, 34), 0);
            if (enc != 0) {
                LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 194), Decryptor.decrypt2(new byte[]{}, 106));
                return;
            } else {
                val = Decryptor.decrypt2(new byte[]{}, 230);
                MmkvPrefs.putInt3(StringDecoder.decode(new byte[]{}, 85), 1);
            }
        }
        // Before initialisation succeeds the value is queued for trackSoarEngine. reportkafka runs
        // in both cases, so it never waits on the SDK.
        if (!isSolarInitSuccess) {
            if (eventQueue != null) {
                eventQueue.add(val);
            }
        } else {
            trackSoarEngine(val);
        }
        reportkafka(val);
    }

    /**
     * 渠道是否上报kafka
     */
    private void reportkafka(String eventValue) {
        // These four values are only logged and never sent.
        if (Decryptor.decrypt2(new byte[]{}, 234).equals(eventValue) ||
                Decryptor.decrypt2(new byte[]{}, 39).equals(eventValue) ||
                Decryptor.decrypt2(new byte[]{}, 216).equals(eventValue) ||
                StringDecoder.decode(new byte[]{}, 235).equals(eventValue)) {
            LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 244), Decryptor.decrypt2(new byte[]{}, 118));
        } else {
            // The dedup key is a fixed prefix plus the event value. For example, two calls with
            // the same value while ActivityConfig.instance is set send one event: the first call
            // tracks it and stores true, and the second returns early.
            String key = Decryptor.decrypt2(new byte[]{}, 238) + eventValue;
            if (MmkvPrefs.getBoolean3(key, false)) {
                LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 167), eventValue + Decryptor.decrypt2(new byte[]{}, 17));
                return;
            }

            // With a null instance nothing is sent and the flag stays unset, so a later call with
            // the same value tries again.
            if (ActivityConfig.instance != null) {
                HashMap<String, String> event = new HashMap<>();
                event.put(Decryptor.decrypt2(new byte[]{}, 96), eventValue);
                event.put(StringDecoder.decode(new byte[]{}, 35), DeviceInfo.getStoredIdentifier());
                event.put(StringDecoder.decode(new byte[]{}, 139), DeviceInfo.getStoredValue());
                event.put(Decryptor.decrypt2(new byte[]{}, 200), DeviceInfo.getCachedWifiMac());
                event.put(StringDecoder.decode(new byte[]{}, 193), DeviceInfo.getAllowedValue());
                ActivityConfig.instance.track(AdSdkManager.getInstance().getContext(), StringDecoder.decode(new byte[]{}, 169), event);
                MmkvPrefs.putBoolean3(key, true);
            }
        }
    }

    /**
     * Package-private hook used by BuyChannelCallback. It forwards the channel and its data to
     * AdSdkManager with 0 as the last argument, the same call parseJson makes for channels that
     * skip the lookup.
     */
    final void setBuyChannel(String channel, String data) {
        AdSdkManager.getInstance().trackAdEvent(channel, data, 0);
    }

    private void parseJson(JSONObject jsonObject) {
        try {
            LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 146), Decryptor.decrypt2(new byte[]{}, 22) + jsonObject.toString());
            if (jsonObject == null)
                return;
            // optString returns an empty string for missing keys, so the later toLowerCase on
            // channel works even when fields are absent.
            String app_name = jsonObject.optString(StringDecoder.decode(new byte[]{}, 78));
            String app_id = jsonObject.optString(Decryptor.decrypt2(new byte[]{}, 36));

            String google_aid = jsonObject.optString(Decryptor.decrypt2(new byte[]{}, 50));
            String idfa = jsonObject.optString(StringDecoder.decode(new byte[]{}, 52));
            String channel = jsonObject.optString(Decryptor.decrypt2(new byte[]{}, 162));

            // One specific channel value is replaced by another before any later use.
            if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 123), channel)) {
                channel = Decryptor.decrypt2(new byte[]{}, 250);
            }

            // Each id is stored only when isAllNumStr accepts it. An empty or rejected value
            // leaves any earlier stored value untouched.
            if (isAllNumStr(google_aid)) {
                MmkvPrefs.putString3(StringConstants.googleAidKey, google_aid);
            }
            if (isAllNumStr(idfa)) {
                MmkvPrefs.putString3(StringConstants.idfaKey, idfa);
            }
            if (isAllNumStr(app_id)) {
                MmkvPrefs.putString3(StringConstants.appIdKey, app_id);
            }

            MmkvPrefs.putInt3(Decryptor.decrypt2(new byte[]{}, 59), 1);
            String lowerChannel = channel.toLowerCase();
            String aid = DeviceInfo.getCachedOaid();
            LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 216), Decryptor.decrypt2(new byte[]{}, 204) + lowerChannel + Decryptor.decrypt2(new byte[]{}, 82) + aid);

            // When the lowercased channel contains the marker and no cached OAID exists, the
            // lookup runs on a pool thread and this method returns early. BuyChannelCallback then
            // notifies the listener and stores its flag. Otherwise the channel is reported with
            // app_name as its data, and the listener and flag are handled below.
            if (lowerChannel.contains(Decryptor.decrypt2(new byte[]{}, 87)) && TextUtils.isEmpty(aid)) {
                LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 10), StringDecoder.decode(new byte[]{}, 36));
                oppoStoreAccountIdHandle(channel, app_id);
                return;
            } else {
                LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 235), Decryptor.decrypt2(new byte[]{}, 229));
                AdSdkManager.getInstance().trackAdEvent(channel, app_name, 0);
            }

            if (mSolarAttributionResultListener != null) {
                mSolarAttributionResultListener.onFinish();
                LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 215), StringDecoder.decode(new byte[]{}, 137));
            }
            MmkvPrefs.putBoolean3(Decryptor.decrypt2(new byte[]{}, 151), true);
        } catch (Throwable e) {
            // Errors are logged and swallowed, so for this result the listener is not notified and
            // the flag is not written.
            e.printStackTrace();
            LogUtils.debugMessage(Decryptor.decrypt2(new byte[]{}, 216), StringDecoder.decode(new byte[]{}, 120) + e);
        }
    }

    //判断字符串是是否由数字组成
    private boolean isAllNumStr(String str) {
        // Null or empty input is rejected. A string that starts with the decoded prefix is checked
        // with one pattern on everything after its first character. Any other string is checked
        // with a second pattern over its whole length.
        if (!TextUtils.isEmpty(str)) {
            if (str.startsWith(Decryptor.decrypt2(new byte[]{}, 66))) {
                if (str.substring(1, str.length()).matches(Decryptor.decrypt2(new byte[]{}, 156))) {
                    return true;
                }
            } else if (str.matches(Decryptor.decrypt2(new byte[]{}, 119))) {
                return true;
            }
        }
        return false;
    }

    //通过接口获取渠道账号ID
    private void oppoStoreAccountIdHandle(String channel, String imei) {
        // app_id arrives through the parameter named imei and becomes BuyChannelTask's accountId.
        // The task runs on the pool, so this method returns at once.
        ThreadPoolManager.getInstance().post(new BuyChannelTask(this, imei, channel));
    }

    /**
     * 上报SolarEngine渠道参数
     */
    private void trackSoarEngine(String val) {
        try {
            LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 230), Decryptor.decrypt2(new byte[]{}, 91) + val);
            // Values are matched case-insensitively into three cases: a registration event, a
            // purchase event built from fixed values including an amount of 1.00, or a custom
            // event named by val itself.
            if (val.equalsIgnoreCase(Decryptor.decrypt2(new byte[]{}, 168))) {
                SERegisterEventModel sERegisterEventModel = new SERegisterEventModel(StringDecoder.decode(new byte[]{}, 176), StringDecoder.decode(new byte[]{}, 103), null);
                SolarEngineManager.getInstance().trackAppRegister(sERegisterEventModel);
            } else if (val.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 229))) {
                //充值
                SEPurchaseEventModel sePurchaseEventModel = new SEPurchaseEventModel("", 1.00, Decryptor.decrypt2(new byte[]{}, 31), "", "", "", 1, 1, "", null);
                SolarEngineManager.getInstance().trackPurchase(sePurchaseEventModel);
            } else {
                SECustomEventModel seCustomEventModel = new SECustomEventModel(val, null, null);
                SolarEngineManager.getInstance().track(seCustomEventModel);
            }
        } catch (Throwable e) {
            // SDK failures are printed and dropped, so one bad event does not stop the replay loop
            // in the initialize callback.
            e.printStackTrace();
        }
    }


    public static void setSolarAttributionResultListener(DoneListener listener) {
        // Replaces the listener shared by all instances. If it is still null when attribution
        // finishes, that notification is skipped, since every caller checks for null.
        mSolarAttributionResultListener = listener;
    }
}
