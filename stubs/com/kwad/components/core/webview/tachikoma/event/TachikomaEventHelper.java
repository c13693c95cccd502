// Stand-in for the Kuaishou ad SDK's template-engine event helper (outside code): the interaction styles shown go to
// the commercial log.
package com.kwad.components.core.webview.tachikoma.event;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialLogger;

public final class TachikomaEventHelper {
    private static final TachikomaEventHelper INSTANCE = new TachikomaEventHelper();

    public static TachikomaEventHelper getInstance() {
        return INSTANCE;
    }

    public void reportShakeStyle(int style) {
        CommercialLogger.submit(CommercialEventBuilder.create().setEventName("shake_style").addParam("style", String.valueOf(style)));
    }
}
