// Stand-in for the Kuaishou ad SDK's reward-event listener (outside code): handed the reward statuses a reward page
// reports.
package com.kwad.components.ad.reward.dialog;

import com.kwad.components.ad.reward.state.RewardStatus;

public interface RewardEventListener {
    void dispatchRewardEvent(RewardStatus status);
}
