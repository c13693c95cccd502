// Stand-in for the Kuaishou ad SDK's player component (outside code): the started player, as registered.
package com.kwad.components.offline.player;

import com.kwad.components.core.offline.api.player.AdWaynePlayerComponent;
import com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompo;

public class AdWaynePlayerComponentImpl implements AdWaynePlayerComponent {
    private final IAdWaynePlayerOfflineCompo compo;

    public AdWaynePlayerComponentImpl(IAdWaynePlayerOfflineCompo compo) {
        this.compo = compo;
    }
}
