/*
 * Sets up Umeng analytics and reports Umeng events with device identifiers attached. initAnalytics
 * does its work only on the first call: it records Init_Time, initialises UMGameAgent and
 * UMConfigure, and registers a crash client. State and timed events go through buildEventParams,
 * which adds identifiers, elapsed time and a duration capped at 40, and then through reportEvent,
 * which adds identifiers again via buildCommonParams before calling MobclickAgent.
 * reportDebugMessage instead reports to ActivityConfig.getResults when that is set.
 */
package com.ads.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.velraria.info.DeviceInfo;
import com.strings.codec.StringDecoder;
import com.uc.crashsdk.export.ICrashClient;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import app.codec.text.cipher.impl.StringCipher;
import app.ads.manager.AdSdkManager;
import app.ads.manager.EventReporter;
import app.sdk.core.common.report.ActivityConfig;
import app.util2.AppUtils;
import app.util2.LogUtils;
import app.crash2.CrashClientImpl;

public class UmengTracker {

    public static final String TAG = StringDecoder.decode(new byte[]{}, 182);
    // 是否已初始化
    private static boolean isInit = false;

    // 初始化统计的时间
    private static long Init_Time = 0L;
    // 会话ID
    private static String SessionId = "";


    /**
     * 初始化友盟统计服务
     */
    public static void initAnalytics(Context context) {

        // The flag is set before any setup step. If a later step throws, further calls still
        // return early and setup is not retried.
        if (isInit) return;
        isInit = true;

        // Init_Time is the base for the elapsed time that buildEventParams attaches to each event.
        Init_Time = System.currentTimeMillis();

        UMGameAgent.init(context);

        String umengKey = AppUtils.getMetaData(context, StringDecoder.decode(new byte[]{}, 193));
        String pushSecret = AppUtils.getMetaData(context, StringDecoder.decode(new byte[]{}, 41));

        // 初始化全局配置
        String logDeviceId = DeviceInfo.getDeviceIdentifier();
        LogUtils.d(StringDecoder.decode(new byte[]{}, 122), StringDecoder.decode(new byte[]{}, 78) + logDeviceId);
        // The third argument of UMConfigure.init is the channel, so the value from
        // getDeviceIdentifier is what Umeng receives as the channel.
        UMConfigure.init(context,umengKey,logDeviceId,UMConfigure.DEVICE_TYPE_PHONE,pushSecret);

        int logEnabled = DeviceInfo.getStoredFlag();
        // Only a stored flag of exactly 1 turns Umeng logging on. A value of 0, 2 or anything else
        // leaves it off.
        boolean enableLog = (logEnabled == 1);
        LogUtils.d(StringDecoder.decode(new byte[]{}, 250), StringCipher.decode(new byte[]{}, 67) + enableLog);
        UMConfigure.setLogEnabled(enableLog);
        // 支持在子进程中统计自定义事件
        UMConfigure.setProcessEvent(true);

        // 页面统计使用手动模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);

        // This runs last, after Umeng is configured. Its failures are caught inside and do not
        // undo the setup above.
        initCrashReporter();
    }

    /**
     * 只保留匹配规则的字符，出错时返回原字符串
     */
    public static String sanitizeKey(String str) {

        try {
            byte[] regEx = new byte[19];
            regEx[0] = -37;
            regEx[1] = -70;
            regEx[2] = -107;
            regEx[3] = -30;
            regEx[4] = -85;
            regEx[5] = -72;
            regEx[6] = -16;
            regEx[7] = 107;
            regEx[8] = 102;
            regEx[9] = 51;
            regEx[10] = 94;
            regEx[11] = -101;
            regEx[12] = -2;
            regEx[13] = -24;
            regEx[14] = -92;
            regEx[15] = 111;
            regEx[16] = -60;
            regEx[17] = 1;
            regEx[18] = -119;
            // The pattern is compiled again on every call.
            Pattern p = Pattern.compile(StringDecoder.decode(regEx, 148));
            StringBuilder res = new StringBuilder();
            char arr[] = str.toCharArray();
            // Each character is matched on its own, so the pattern works as a per-character
            // whitelist. Failing characters are removed and the rest keep their order.
            for (char anArr : arr) {
                if (p.matcher(String.valueOf(anArr)).matches()) {
                    res.append(anArr);
                }
            }
            return res.toString();
        } catch (Throwable e) {
            e.printStackTrace();
            Log.d(StringDecoder.decode(new byte[]{}, 63), StringCipher.decode(new byte[]{}, 199) + e);
            // Any error returns the input unchanged. A null str throws inside the try, so null
            // comes back as null.
            return str;
        }
    }
    /**
     * 友盟统计 带参数上报
     *
     * @param eventId
     * @param paramMap
     */

    public static void reportEvent(String eventId, Map<String, Object> paramMap) {

        // Logging happens before the context check, so events dropped for lack of a Context still
        // appear in the log.
        Log.i(StringDecoder.decode(new byte[]{}, 240), StringCipher.decode(new byte[]{}, 83) + eventId + StringCipher.decode(new byte[]{}, 100) + paramMap);

        Context context = AdSdkManager.getInstance().getContext();
        if (context == null) {
            return;
        }

        // A non-null map, even an empty one, goes through buildCommonParams and so carries the
        // identifier fields. Only a null map sends the bare event.
        if (paramMap != null) {
            HashMap<String, Object> params = buildCommonParams(paramMap);
            MobclickAgent.onEventObject(context, eventId, params);
        } else {
            // 不携带参数的事件统计
            MobclickAgent.onEvent(context, eventId);
        }
    }


    /**
     * 带公共参数的事件上报
     *
     * @param eventId
     * @param paramMap
     */
    public static void reportEventWithParams(String eventId, Map<String, Object> paramMap) {

        // 拼接公共参数
        HashMap<String, Object> commonParams = buildEventParams(eventId, 0);
        // 非空检查
        if (paramMap != null) {
            // Caller entries are added after the shared fields, so a caller key equal to a shared
            // key overrides it.
            commonParams.putAll(paramMap);
        }
        reportEvent(eventId, commonParams);

    }

    /**
     * 封装事件事件上报 公共参数
     *
     * @param eventId
     * @param durationOverride - 显式总时长（秒），0表示按起始时间计算
     */
    private static HashMap<String, Object> buildEventParams(String eventId, int durationOverride) {
        // buildBaseParams(null) supplies only the identifier fields. reportEvent later adds
        // identifiers again through buildCommonParams.
        HashMap<String, Object> commonParams = buildBaseParams(null);
        // 游戏总时长
        int gameDuration = (int) (System.currentTimeMillis() - Init_Time);
        // The elapsed value is in milliseconds, not seconds. A negative result, such as after the
        // clock moves back, is clamped to 0.
        if (gameDuration < 0) {
            gameDuration = 0;
        }
        commonParams.put(StringDecoder.decode(new byte[]{}, 86), gameDuration);

        int duration = durationOverride;

        // 0 means no duration was given. In that case the duration is derived from EventReporter's
        // start time.
        if (duration == 0) {
            // 未指定时长时，按起始时间计算（秒）
            duration = (int) (System.currentTimeMillis() - EventReporter.getStartTimeMillis()) / 1000;

        }
        // Durations above 40 are reported as 40. For example, 95 becomes 40 under a numeric key
        // and a text key, plus a third fixed entry that only this branch adds. Values of 40 or
        // less, including negatives, are reported as they are.
        if (duration > 40) {
            // 时长上限 40
            commonParams.put(StringCipher.decode(new byte[]{}, 252), 40);
            commonParams.put(StringDecoder.decode(new byte[]{}, 64), "" + 40);
            commonParams.put(StringDecoder.decode(new byte[]{}, 14), StringDecoder.decode(new byte[]{}, 25));

        } else {
            commonParams.put(StringCipher.decode(new byte[]{}, 198), duration);
            commonParams.put(StringCipher.decode(new byte[]{}, 25), "" + duration);

        }


        return commonParams;

    }

    /**
     * 状态事件上报
     */
    public static void reportStateEvent(String eventId) {


        // 特定事件时记录会话ID
        if (StringDecoder.decode(new byte[]{}, 9).equals(eventId)) {
            // Only the event matching the decoded name replaces SessionId, here with
            // DeviceInfo.getWifiSsid(). Other events leave it as it was.
            SessionId = DeviceInfo.getWifiSsid();
        }


        // 拼接公共参数
        HashMap<String, Object> commonParams = buildEventParams(eventId,0);

        reportEvent(eventId, commonParams);
    }

    /**
     * 状态事件上报，指定时长
     *
     * @param eventId         事件ID
     * @param durationSeconds 时长（秒）
     */
    public static void reportTimedEvent(String eventId, int durationSeconds) {
        // A durationSeconds of 0 falls back to the computed duration. Any other value, negatives
        // included, is used directly and is still capped at 40.
        HashMap<String, Object> commonParams = buildEventParams(eventId, durationSeconds);
        reportEvent(eventId, commonParams);
    }

    /**
     * 错误日志事件
     *
     * @param error
     */
    public static void reportDebugMessage(String error) {

        Log.d(StringCipher.decode(new byte[]{}, 151), StringDecoder.decode(new byte[]{}, 50) + error);

        // The message is always logged but is reported only when ActivityConfig.getResults has
        // been set. Umeng is not used on this path.
        if (ActivityConfig.getResults != null) {
            //构建日志参数
            HashMap<String, Object> debugoexpList = new HashMap<>();
            //添加日志说明
            debugoexpList.put(StringCipher.decode(new byte[]{}, 213), error);
            // 添加日志发生类型 区分日志类型
            debugoexpList.put(StringCipher.decode(new byte[]{}, 172), StringDecoder.decode(new byte[]{}, 239));
            // 调用上报函数 参数为事件id 和 上报参数
            ActivityConfig.getResults.report(StringCipher.decode(new byte[]{}, 96), debugoexpList);
        }
    }

    /**
     * 封装事件 公共参数，部分需要统计的参数
     *
     * @param extraParams
     * @return
     */
    public static HashMap<String, Object> buildCommonParams(Map<String, Object> extraParams) {
        // Identifier fields go in first and extra entries last, so an extra key matching an
        // identifier key replaces it. The secure id and OAID are added only when non-empty. The
        // install id and unique id are always added, even when null.
        HashMap<String, Object> reportParams = new HashMap<>();

        String idpid = DeviceInfo.getInstallId();

        reportParams.put(StringDecoder.decode(new byte[]{}, 14), idpid);

        String moreIds = DeviceInfo.getSecureId();

        //存在数据 才上报
        if (!TextUtils.isEmpty(moreIds)) {
            reportParams.put(StringCipher.decode(new byte[]{}, 156), moreIds);
        }

        String oaid = DeviceInfo.getCachedOaid();

        if (!TextUtils.isEmpty(oaid)) {
            reportParams.put(StringDecoder.decode(new byte[]{}, 195), oaid);
        }

        String uid = DeviceInfo.getUniqueDeviceId();
        reportParams.put(StringCipher.decode(new byte[]{}, 224), uid);

        //非空检查
        if (extraParams != null) {
            for (String key : extraParams.keySet()) {
                reportParams.put(key, extraParams.get(key));
            }
        }

        return reportParams;
    }

    /**
     * Loads a class and a static method by decoded names through reflection and invokes the method
     * with a new CrashClientImpl. A missing class or method, or an error inside the call, is
     * caught and only logged, so startup continues.
     */
    private static void initCrashReporter() {
        try {
            CrashClientImpl client = new CrashClientImpl();
            Class<?> kClass = Class.forName(StringDecoder.decode(new byte[]{}, 17));
            Method method = kClass.getMethod(StringDecoder.decode(new byte[]{}, 217), ICrashClient.class);
            method.invoke(null, client);
            LogUtils.d(StringDecoder.decode(new byte[]{}, 152), StringDecoder.decode(new byte[]{}, 115));
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.d(StringDecoder.decode(new byte[]{}, 154), StringDecoder.decode(new byte[]{}, 197) + e);
        }
    }


    /**
     * 封装公共事件参数
     * @param extraParams 外部传入的额外参数
     * @return 封装后的参数Map
     */
    public static HashMap<String, Object> buildBaseParams(Map<String, String> extraParams) {
        // Collects the same four kinds of identifier as buildCommonParams, under separately
        // decoded keys. The secure id and OAID getters are called again for the put, so the stored
        // value is the one read the second time.
        HashMap<String, Object> reportParams = new HashMap<>();
        reportParams.put(StringCipher.decode(new byte[]{}, 125), DeviceInfo.getInstallId());
        if (!TextUtils.isEmpty(DeviceInfo.getSecureId())) {
            reportParams.put(StringCipher.decode(new byte[]{}, 190), DeviceInfo.getSecureId());
        }
        if (!TextUtils.isEmpty(DeviceInfo.getCachedOaid())) {
            reportParams.put(StringCipher.decode(new byte[]{}, 34), DeviceInfo.getCachedOaid());
        }
        reportParams.put(StringDecoder.decode(new byte[]{}, 45), DeviceInfo.getUniqueDeviceId());
        //非空检查
        if (extraParams != null) {
            for (String key : extraParams.keySet()) {
                reportParams.put(key, extraParams.get(key));
            }
        }
        return reportParams;
    }
}
