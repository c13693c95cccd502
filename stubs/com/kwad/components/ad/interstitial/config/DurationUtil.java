// Stand-in for the Kuaishou ad SDK's interstitial timing helpers (outside code): the video's length, the countdown
// of an interstitial (its video length, or a fixed 5 s for images), and whether a tap on the card may open the ad at
// once (the interstitial config's switch).
package com.kwad.components.ad.interstitial.config;

import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;

public final class DurationUtil {
    private static final int IMAGE_COUNTDOWN_SECONDS = 5;

    private DurationUtil() {
    }

    public static int getDuration(AdInfo adInfo) {
        return AdInfoUtils.getVideoDuration(adInfo);
    }

    public static int getCountDownSeconds(AdInfo adInfo) {
        int duration = AdInfoUtils.isVideoMaterial(adInfo) ? getDuration(adInfo) : 0;
        return duration > 0 ? duration : IMAGE_COUNTDOWN_SECONDS;
    }

    public static boolean isDirectClickEnabled() {
        return InterstitialConfig.switchItem != null && InterstitialConfig.switchItem.getValue();
    }
}
