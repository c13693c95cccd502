// Stand-in for the Kuaishou ad SDK's splash monitor (outside code): the splash's events go to the commercial log.
package com.kwad.components.ad.splashscreen.monitor;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class SplashMonitor {
    private static final SplashMonitor INSTANCE = new SplashMonitor();

    public static SplashMonitor getInstance() {
        return INSTANCE;
    }

    public void reportSkip(AdTemplate adTemplate) {
        CommercialLogger.submit(CommercialEventBuilder.create().setEventName("splash_skip")
                .addParam("posId", adTemplate == null ? "" : String.valueOf(AdTemplateHelper.getPosId(adTemplate))));
    }
}
