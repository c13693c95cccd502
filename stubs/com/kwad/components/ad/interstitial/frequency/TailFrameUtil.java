// Stand-in for the Kuaishou ad SDK's interstitial click rules (outside code): after a click the interstitial closes
// unless the ad is an app download, whose progress the card goes on showing.
package com.kwad.components.ad.interstitial.frequency;

import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class TailFrameUtil {
    private TailFrameUtil() {
    }

    public static boolean shouldDismissOnClick(AdTemplate adTemplate) {
        return !AdInfoUtils.isAppAd(AdTemplateHelper2.getAdInfo(adTemplate));
    }

    public static boolean shouldCloseAfterClick(AdTemplate adTemplate) {
        return shouldDismissOnClick(adTemplate);
    }
}
