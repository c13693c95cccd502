// Stand-in for the Kuaishou ad SDK's page play-state listener (outside code): told when the ad's page becomes visible
// again or is hidden (another page or app over it).
package com.kwad.components.core.lifecycle.listener;

import com.kwad.components.core.proxy.PlayerEventData;

public interface PlayStateListener {
    void onPageVisible(PlayerEventData playerEventData);

    void onPageInvisible(PlayerEventData playerEventData);
}
