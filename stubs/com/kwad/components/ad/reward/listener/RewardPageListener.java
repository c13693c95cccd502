// Stand-in for the Kuaishou ad SDK's reward-page listener (outside code): told when the video is skipped to its end.
package com.kwad.components.ad.reward.listener;

public interface RewardPageListener {
    void onSkipToEnd();
}
