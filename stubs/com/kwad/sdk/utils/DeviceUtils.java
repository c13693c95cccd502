// Stand-in for the Kuaishou ad SDK's device-id helpers (outside code): Android id, serial, IMEI where the system
// still gives them, the OAID from the SDK's OAID manager, and the SDK's own device id kept in its preferences.
// The host gives no custom OAID or package list to this stand-in.
package com.kwad.sdk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.kwad.sdk.core.oaid.OaidManager;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static boolean isCustomOaidEnabled() {
        return false;
    }

    public static String getCustomOaid() {
        return "";
    }

    public static boolean hasPackageList() {
        return false;
    }

    public static List<String> getPackageList() {
        return Collections.emptyList();
    }

    public static String getOaid() {
        return OaidManager.getOaid();
    }

    public static String getAndroidId(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Throwable e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = manager == null ? null : manager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Throwable e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSerialNumber(Context context) {
        try {
            return Build.getSerial();
        } catch (Throwable e) {
            return "";
        }
    }

    // The SDK's own id for this install, made once.
    public static synchronized String getDeviceId() {
        String id = SpUtils.getString("", "sdk_device_id", "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            SpUtils.putString("", "sdk_device_id", id);
        }
        return id;
    }
}
