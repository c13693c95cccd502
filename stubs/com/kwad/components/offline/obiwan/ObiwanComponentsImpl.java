// Stand-in for the Kuaishou ad SDK's log component (outside code): the started component, its log sink and its
// config update.
package com.kwad.components.offline.obiwan;

import com.kwad.components.core.offline.compo.obiwan.ObiwanComponents;
import com.kwad.components.offline.api.obiwan.IObiwanOfflineCompo;
import com.kwad.sdk.core.log.api.Logger2;

public class ObiwanComponentsImpl implements ObiwanComponents {
    private final IObiwanOfflineCompo compo;

    public ObiwanComponentsImpl(IObiwanOfflineCompo compo) {
        this.compo = compo;
    }

    public Logger2 getLog() {
        return compo.getLog();
    }

    public void updateConfigs() {
        compo.updateConfigs();
    }
}
