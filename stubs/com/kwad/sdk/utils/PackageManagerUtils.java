// Stand-in for the Kuaishou ad SDK's PackageManager helper (outside code): null when the package is not installed.
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

public final class PackageManagerUtils {
    private PackageManagerUtils() {
    }

    public static PackageInfo getPackageInfo(Context context, String packageName, int flags) {
        if (context == null || packageName == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (Throwable e) {
            return null;
        }
    }
}
