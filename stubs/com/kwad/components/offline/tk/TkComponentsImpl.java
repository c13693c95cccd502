// Stand-in for the Kuaishou ad SDK's template-engine component (outside code): the started engine, as registered; it
// takes the SDK's config again when that changes.
package com.kwad.components.offline.tk;

import com.kwad.components.core.offline.compo.tk.TkComponents;
import com.kwad.components.offline.api.tk.ITkOfflineCompo;

public class TkComponentsImpl implements TkComponents {
    private final ITkOfflineCompo compo;

    public TkComponentsImpl(ITkOfflineCompo compo) {
        this.compo = compo;
    }

    public void updateConfigs() {
        compo.updateConfigs();
    }
}
