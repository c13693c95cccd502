/* Stand-in for the Umeng analytics SDK set-up (no registry serves it; analytics is a service that is not rebuilt): it keeps the settings and sends nothing. */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static boolean logEnabled;
    private static String appKey;
    private static String channel;

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        preInit(context, appKey, channel);
    }

    public static void setLogEnabled(boolean enabled) { logEnabled = enabled; }

    public static void setProcessEvent(boolean process) {
    }

    public static String[] getTestDeviceInfo(Context context) { return new String[0]; }

    /** The device id that Umeng's server assigns; with no server there is none yet. */
    public static String getUmengZID(Context context) { return ""; }
}
