// Stand-in for the Kuaishou ad SDK's permission checks (outside code): may the SDK list installed apps, may it
// read the OAID.
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.kwad.sdk.service.ServiceProvider;

public final class SystemUtils {
    private SystemUtils() {
    }

    // Since Android 11 listing other apps needs QUERY_ALL_PACKAGES.
    public static boolean isAppListAllowed() {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return false;
        }
        return Build.VERSION.SDK_INT < 30
                || context.checkSelfPermission("android.permission.QUERY_ALL_PACKAGES") == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean canCollectOaid() {
        return ServiceProvider.getContext() != null;
    }
}
