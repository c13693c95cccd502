// Stand-in for the Kuaishou ad SDK's reward-screen card data (outside code): the ad a card shows.
package com.kwad.components.ad.reward.apkinfo;

import com.kwad.sdk.core.response.model.AdTemplate;

public class CardModel {
    private final AdTemplate adTemplate;

    public CardModel(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }
}
