// Stand-in for the Kuaishou ad SDK's reward play listener (outside code): what a reward TK page tells the screen of
// the video's play (started, ended, failed, skipped to its end) and of an ad the page chose that is not switched to.
package com.kwad.components.ad.reward.listener;

public interface RewardPlayListener {
    void onVideoPlayStart();

    void onVideoPlayEnd();

    void onVideoPlayError(int errorCode, int reasonCode);

    void onVideoSkipToEnd(long playedTime);

    void onSelectAdIgnored();
}
