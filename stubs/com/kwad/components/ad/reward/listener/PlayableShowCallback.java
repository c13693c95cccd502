// Stand-in for the Kuaishou ad SDK's playable show callback (outside code): told when the playable asked for could
// not be shown (not ready) and was skipped.
package com.kwad.components.ad.reward.listener;

public interface PlayableShowCallback {
    void onPlayableSkipped();
}
