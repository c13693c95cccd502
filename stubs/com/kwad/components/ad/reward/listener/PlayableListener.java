// Stand-in for the Kuaishou ad SDK's playable listener (outside code): told when the reward screen's playable closes.
package com.kwad.components.ad.reward.listener;

public interface PlayableListener {
    void onHidePlayable();
}
