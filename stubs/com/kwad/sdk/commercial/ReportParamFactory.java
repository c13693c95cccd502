// Stand-in for the Kuaishou ad SDK's mapping of ads to commercial-log business kinds (outside code), by the ad
// style of the scene the ad was requested for.
package com.kwad.sdk.commercial;

import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;

public final class ReportParamFactory {
    private ReportParamFactory() {
    }

    public static BusinessType fromTemplate(AdTemplate template) {
        if (template == null || template.mAdScene == null) {
            return BusinessType.DEFAULT;
        }
        return fromAdStyle(template.mAdScene.getAdStyle());
    }

    public static BusinessType fromAdStyle(int adStyle) {
        switch (adStyle) {
            case 1:
                return BusinessType.AD_FEED;
            case 2:
                return BusinessType.AD_REWARD;
            case 3:
                return BusinessType.AD_FULLSCREEN;
            case 4:
                return BusinessType.AD_SPLASH;
            case 6:
                return BusinessType.AD_DRAW;
            case 13:
                return BusinessType.AD_INTERSTITIAL;
            default:
                return BusinessType.OTHER;
        }
    }

    // The reported code: the SDK's own codes as they are, anything else as one "other" code.
    public static int mapErrorCode(int errorCode) {
        return errorCode > 0 ? errorCode : 100000;
    }
}
