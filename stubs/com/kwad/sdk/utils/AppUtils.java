// Stand-in for the Kuaishou ad SDK's app-info helper (outside code).
package com.kwad.sdk.utils;

import android.content.Context;

public final class AppUtils {
    private AppUtils() {
    }

    public static String getAppVersion(Context context) {
        return context == null ? "" : DisplayUtils.getAppVersionName(context);
    }
}
