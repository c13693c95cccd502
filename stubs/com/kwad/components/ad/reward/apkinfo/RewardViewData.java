// Stand-in for the Kuaishou ad SDK's reward-screen view data (outside code): the ad a reward-screen view shows.
package com.kwad.components.ad.reward.apkinfo;

import com.kwad.sdk.core.response.model.AdTemplate;

public class RewardViewData {
    private final AdTemplate adTemplate;

    private RewardViewData(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    public static RewardViewData fromAdTemplate(AdTemplate adTemplate) {
        return new RewardViewData(adTemplate);
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }
}
