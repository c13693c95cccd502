// Stand-in for the Kuaishou ad SDK's empty playable listener (outside code): each callback does nothing unless a
// subclass overrides it.
package com.kwad.components.ad.reward.listener;

public abstract class PlayableListenerAdapter implements PlayableListener {
    @Override
    public void onHidePlayable() {
    }
}
