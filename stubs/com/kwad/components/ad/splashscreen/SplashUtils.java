// Stand-in for the Kuaishou ad SDK's splash helpers (outside code): the splash ad's switches.
package com.kwad.components.ad.splashscreen;

import com.kwad.sdk.core.response.model.AdInfo;

public final class SplashUtils {
    private SplashUtils() {
    }

    public static boolean shouldShowActionBar(AdInfo adInfo) {
        return adInfo != null && adInfo.adSplashInfo != null && adInfo.adSplashInfo.splashShowClickButtonSwitch == 1;
    }
}
