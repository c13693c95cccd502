// Stand-in for the Kuaishou ad SDK's empty page play-state listener (outside code): overridden where needed.
package com.kwad.components.core.lifecycle.listener;

import com.kwad.components.core.proxy.PlayerEventData;

public class PlayStateAdapter implements PlayStateListener {
    @Override
    public void onPageVisible(PlayerEventData playerEventData) {
    }

    @Override
    public void onPageInvisible(PlayerEventData playerEventData) {
    }
}
