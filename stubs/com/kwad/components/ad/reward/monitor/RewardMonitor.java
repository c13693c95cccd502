// Stand-in for the Kuaishou ad SDK's reward-screen monitor (outside code): a card's failed TK render goes to the
// commercial log with the card's template and the reason.
package com.kwad.components.ad.reward.monitor;

import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.core.response.helper.AdTemplateIdHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class RewardMonitor {
    private RewardMonitor() {
    }

    public static void reportTKRenderFail(AdTemplate adTemplate, TKRenderFailReason reason) {
        CommercialReporter.report(CommercialEventBuilder.create()
                .addParam("template_id", AdTemplateIdHelper.getTkTemplateId(adTemplate))
                .addParam("reason", reason.name()));
    }
}
