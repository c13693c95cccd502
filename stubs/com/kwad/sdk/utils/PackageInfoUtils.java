// Stand-in for the Kuaishou ad SDK's PackageManager helper under its other name (outside code).
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

public final class PackageInfoUtils {
    private PackageInfoUtils() {
    }

    public static PackageInfo getPackageInfo(Context context, String packageName, int flags) {
        return PackageManagerUtils.getPackageInfo(context, packageName, flags);
    }
}
