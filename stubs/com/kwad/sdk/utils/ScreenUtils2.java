// Stand-in for the Kuaishou ad SDK's device-info helpers (outside code): screen, memory, system and locale values,
// and the keys the remote config's allow/deny lists name (this app's package, this device's model).
package com.kwad.sdk.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import com.kwad.sdk.KsAdSdk;
import com.kwad.sdk.service.ServiceProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class ScreenUtils2 {
    private ScreenUtils2() {
    }

    // Packages that have a launcher entry.
    public static List<String> getPackageNameList(Context context) {
        List<String> names = new ArrayList<>();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            if (info.activityInfo != null && !names.contains(info.activityInfo.packageName)) {
                names.add(info.activityInfo.packageName);
            }
        }
        return names;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static String getRequiredItemKey() {
        Context context = ServiceProvider.getContext();
        return context == null ? "" : context.getPackageName();
    }

    public static String getExcludedItemKey() {
        return Build.MODEL;
    }

    public static int getVersionCode() {
        return KsAdSdk.SDK_VERSION_CODE;
    }

    public static long getTotalMemory(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return 0L;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        return info.totalMem;
    }

    // The device's class in the system's terms: the memory class in units of 16 MB, 0 when unknown.
    public static int getDeviceLevel(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager == null ? 0 : manager.getMemoryClass() / 16;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getOsApiLevel() {
        return Build.VERSION.SDK_INT;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getLocale() {
        return Locale.getDefault().toString();
    }
}
