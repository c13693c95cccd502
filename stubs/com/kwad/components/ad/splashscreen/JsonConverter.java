// Stand-in for the Kuaishou ad SDK's splash shake card data (outside code): the texts and icon of a shake (style 2)
// or shake-and-slide (style 9) card, taken from the ad's splash interaction settings; the icon is the ad's app icon.
package com.kwad.components.ad.splashscreen;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class JsonConverter {
    private String subText = "";
    private String shakeIcon = "";

    public static JsonConverter create(AdTemplate adTemplate, AdInfo adInfo, Object apkDownloadHelper, int style) {
        JsonConverter model = new JsonConverter();
        AdMatrixInfo.AdInteractionInfo interaction = hasInteraction(adInfo)
                ? adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo : null;
        if (interaction != null) {
            if (style == 9 && interaction.slideInfo != null && interaction.slideInfo.subtitle != null) {
                model.subText = interaction.slideInfo.subtitle;
            } else if (interaction.shakeInfo != null && interaction.shakeInfo.subtitle != null) {
                model.subText = interaction.shakeInfo.subtitle;
            }
        }
        if (adInfo.adBaseInfo != null && adInfo.adBaseInfo.appIconUrl != null) {
            model.shakeIcon = adInfo.adBaseInfo.appIconUrl;
        }
        return model;
    }

    private static boolean hasInteraction(AdInfo adInfo) {
        return adInfo.adMatrixInfo != null && adInfo.adMatrixInfo.adDataV2 != null
                && adInfo.adMatrixInfo.adDataV2.splashInfo != null
                && adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo != null;
    }

    public String getSubText() {
        return subText;
    }

    public String getShakeIcon() {
        return shakeIcon;
    }
}
