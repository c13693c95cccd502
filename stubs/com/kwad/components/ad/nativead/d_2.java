// Stand-in for the Kuaishou ad SDK's native ad under its short name (outside code): the ad it shows.
package com.kwad.components.ad.nativead;

import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdTemplate;

public class d_2 implements KsNativeAd {
    private final AdTemplate adTemplate;

    public d_2(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }
}
