/* Stand-in for the ByteDance AppLog package helpers (no registry serves the SDK). */
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.pm.PackageInfo;

public class PackageUtils {
    public static PackageInfo getPackageInfo(Context context, String packageName, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (Throwable t) {
            return null;
        }
    }

    public static boolean hasPackage(Context context, String packageName) {
        return context != null && packageName != null && getPackageInfo(context, packageName, 0) != null;
    }
}
