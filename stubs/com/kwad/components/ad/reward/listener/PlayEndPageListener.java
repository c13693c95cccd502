// Stand-in for the Kuaishou ad SDK's play-end page listener (outside code): told when the reward screen's end page shows.
package com.kwad.components.ad.reward.listener;

public interface PlayEndPageListener {
    void onPlayEndPageShow();
}
