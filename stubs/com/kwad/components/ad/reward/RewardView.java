// Stand-in for the Kuaishou ad SDK's reward-video screen listener (outside code): what the reward flow tells the
// screen: the video was skipped to its end (at the time played), the close button may (not) be shown, the reward is
// earned.
package com.kwad.components.ad.reward;

public interface RewardView {
    void onVideoSkipToEnd(long playedTime);

    void setSkippable(boolean skippable);

    void onRewardVerify();

    // The play card's page gave its width: the card is about to show.
    default void notifyPlayCardShown() {
    }
}
