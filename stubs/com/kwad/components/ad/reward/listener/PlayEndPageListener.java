// Stand-in for the Kuaishou ad SDK's play-end page listener (outside code): told when the reward screen's end page shows;
// listeners are told in order of their priority (lowest first).
package com.kwad.components.ad.reward.listener;

public interface PlayEndPageListener extends Comparable<Object> {
    void onPlayEndPageShow();

    default int getPriority() {
        return 0;
    }

    @Override
    default int compareTo(Object other) {
        return getPriority() - ((PlayEndPageListener) other).getPriority();
    }
}
