// Stand-in for a Kuaishou ad SDK type (outside code): told when the page reports a new reward status.
package com.kwad.components.ad.reward.state;

public interface RewardCallback {
    void onRewardStatusChanged(RewardStatus rewardStatus);
}
