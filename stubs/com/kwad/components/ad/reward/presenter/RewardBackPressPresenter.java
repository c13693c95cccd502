// Stand-in for a part of the Kuaishou ad SDK's own video screen (outside code): the reward screen's back-key handling.
// The SDK's video screens are not rebuilt; this part takes no back key.
package com.kwad.components.ad.reward.presenter;

import com.kwad.sdk.core.response.model.AdTemplate;

public class RewardBackPressPresenter extends BasePresenter {
    public RewardBackPressPresenter(AdTemplate adTemplate, boolean closeOnBack, boolean showDialog) {
    }

    public boolean onBackPressed() {
        return false;
    }
}
