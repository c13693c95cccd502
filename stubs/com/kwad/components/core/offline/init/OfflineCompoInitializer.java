// Stand-in for the Kuaishou ad SDK's generated invoker of the offline components (outside code): initOC starts each
// component marked @InvokeBy(methodId = "initOC").
package com.kwad.components.core.offline.init;

import android.content.Context;

import com.kwad.components.offline.obiwan.ObiwanCompo;
import com.kwad.components.offline.player.OfflinePlayerCompo;
import com.kwad.components.offline.tk.TkCompo;

public final class OfflineCompoInitializer {
    private OfflineCompoInitializer() {
    }

    public static void initOC(Context context) {
        TkCompo.initOffline(context);
        ObiwanCompo.initOffline(context);
        OfflinePlayerCompo.initOfflineCompo(context);
    }
}
