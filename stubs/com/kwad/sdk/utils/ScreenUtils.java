// Stand-in for the Kuaishou ad SDK's device-mark helper (outside code): a mark that changes when the device or
// its system changes.
package com.kwad.sdk.utils;

import android.os.Build;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static String getDeviceMark() {
        return HashUtils.hash(Build.MANUFACTURER + "/" + Build.MODEL + "/" + Build.FINGERPRINT);
    }
}
