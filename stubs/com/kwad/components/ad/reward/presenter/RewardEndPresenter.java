// Stand-in for a part of the Kuaishou ad SDK's own video screen (outside code): the reward screen's end of play. The
// SDK's video screens are not rebuilt; this part binds to the screen and shows nothing.
package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.RewardPresenterContext;

public class RewardEndPresenter extends BasePresenter {
    public RewardEndPresenter(RewardPresenterContext rewardContext) {
    }
}
