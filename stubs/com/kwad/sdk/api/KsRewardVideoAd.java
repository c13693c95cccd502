// Stand-in for the Kuaishou ad SDK's public reward-video ad type (outside code): its interaction listener is told of
// an extra reward.
package com.kwad.sdk.api;

public interface KsRewardVideoAd {
    interface RewardAdInteractionListener {
        void onExtraRewardVerify(int extraRewardType);
    }
}
