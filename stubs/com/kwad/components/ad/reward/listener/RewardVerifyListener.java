// Stand-in for the Kuaishou ad SDK's reward-verify listener (outside code): told when the reward is verified.
package com.kwad.components.ad.reward.listener;

public interface RewardVerifyListener {
    void onRewardVerify();
}
