// Stand-in for the Kuaishou ad SDK's splash layout helper (outside code): which top corner holds the skip button
// (position 0, the default, is the right one).
package com.kwad.components.ad.splashscreen.util;

import com.kwad.sdk.core.response.model.AdInfo;

public final class SplashPositionHelper {
    private SplashPositionHelper() {
    }

    public static boolean isRightPosition(AdInfo adInfo) {
        return adInfo.adSplashInfo == null || adInfo.adSplashInfo.skipButtonPosition == 0;
    }
}
