// Stand-in for a part of the Kuaishou ad SDK's own video screen (outside code): the reward screen's end card. The
// SDK's video screens are not rebuilt; this part binds to the screen and shows nothing.
package com.kwad.components.ad.reward.presenter.endcard;

import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.sdk.core.response.model.AdTemplate;

public class EndCardPresenter extends BasePresenter {
    public EndCardPresenter(AdTemplate adTemplate, boolean landscape) {
    }
}
