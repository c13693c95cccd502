// Stand-in for the Kuaishou ad SDK's screen-shape checks (outside code), read from the host's configuration.
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import com.kwad.sdk.service.ServiceProvider;

public final class DeviceUtil {
    private DeviceUtil() {
    }

    private static Configuration configuration() {
        Context context = ServiceProvider.getContext();
        return context == null ? null : context.getResources().getConfiguration();
    }

    public static boolean isOrientationPortrait() {
        Configuration c = configuration();
        return c == null || c.orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    // Landscape is the other layout the SDK's screens have.
    public static boolean isAlternateMode() {
        return !isOrientationPortrait();
    }

    // Tablet-like screens: the smallest side is 600dp or more.
    public static boolean isWideScreen() {
        Configuration c = configuration();
        return c != null && c.smallestScreenWidthDp >= 600;
    }

    // The SDK's screens need Android 5.0 or later.
    public static boolean isDeviceSupported() {
        return Build.VERSION.SDK_INT >= 21;
    }
}
