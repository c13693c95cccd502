// Stand-in for the Kuaishou ad SDK's interstitial retention rule (outside code): a manual close is held back (the ad
// stays) when the ad asks for a retention window, the user has seen at least the ad's count of interstitials today
// and the window was held back fewer times today than the ad allows.
package com.kwad.components.ad.interstitial.util;

import com.kwad.components.ad.interstitial.record.InterstitialDailyRecord;
import com.kwad.components.ad.interstitial.tailframe.InterstitialPresenter;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.model.AdInfo;

public final class InterstitialPlayUtil {
    private InterstitialPlayUtil() {
    }

    public static boolean shouldInterceptClose(InterstitialPresenter pageContext) {
        AdInfo.AdInsertScreenInfo info = AdTemplateHelper2.getAdInfo(pageContext.mAdTemplate).adInsertScreenInfo;
        return info != null && info.retainWindowStyle > 0
                && InterstitialDailyRecord.getDailyShowCount() >= info.retainWindowBasedAdShowCount
                && InterstitialDailyRecord.getDailyDismissCount() < info.retainWindowDailyShowCount;
    }
}
