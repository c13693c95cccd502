// Stand-in for the Kuaishou ad SDK's splash helpers (outside code): the splash ad's switches, and the callback that
// adds a splash interaction's values to its ad log.
package com.kwad.components.ad.splashscreen;

import com.kwad.sdk.core.adlog.info.AdLogBuilder;
import com.kwad.sdk.core.response.model.AdInfo;

public final class SplashUtils {
    public interface AdLogCallback {
        void onBuildLog(AdLogBuilder builder);
    }

    private SplashUtils() {
    }

    public static boolean shouldShowActionBar(AdInfo adInfo) {
        return adInfo != null && adInfo.adSplashInfo != null && adInfo.adSplashInfo.splashShowClickButtonSwitch == 1;
    }

    // Whether the splash's slide card is on: the ad carries its slide settings.
    public static boolean isSlideEnabled(AdInfo adInfo) {
        return adInfo != null && adInfo.adMatrixInfo != null && adInfo.adMatrixInfo.adDataV2 != null
                && adInfo.adMatrixInfo.adDataV2.splashInfo != null
                && adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo != null
                && adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.slideInfo != null;
    }
}
