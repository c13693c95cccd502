// Stand-in for the Kuaishou ad SDK's banner ad (outside code): the loaded ad answer and the ad it shows.
package com.kwad.components.ad.view;

import com.kwad.sdk.api.KsBannerAd;
import com.kwad.sdk.core.response.helper.AdResultDataHelper;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

public class BannerAdImpl implements KsBannerAd {
    private final AdResultData adResultData;

    public BannerAdImpl(AdResultData adResultData) {
        this.adResultData = adResultData;
    }

    public AdTemplate getAdTemplate() {
        return AdResultDataHelper.getAdTemplate(adResultData);
    }
}
