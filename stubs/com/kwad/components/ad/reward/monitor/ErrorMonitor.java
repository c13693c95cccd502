// Stand-in for the Kuaishou ad SDK's reward error monitor (outside code): a failed TK render or an error page goes to
// the commercial log.
package com.kwad.components.ad.reward.monitor;

import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class ErrorMonitor {
    private ErrorMonitor() {
    }

    public static void reportRenderFailed(AdTemplate adTemplate, TKRenderFailReason reason) {
        CommercialReporter.report(CommercialEventBuilder.create()
                .addParam("creative_id", String.valueOf(AdTemplateHelper2.getCreativeId(adTemplate)))
                .addParam("reason", reason.name()));
    }

    public static void reportErrorPage(RewardMonitorInfo monitor, AdTemplate adTemplate) {
        CommercialReporter.report(CommercialEventBuilder.create()
                .addParam("creative_id", String.valueOf(AdTemplateHelper2.getCreativeId(adTemplate)))
                .setPayload(monitor));
    }
}
