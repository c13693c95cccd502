// Stand-in for the Kuaishou ad SDK's display helpers (outside code).
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = PackageManagerUtils.getPackageInfo(context, context.getPackageName(), 0);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
