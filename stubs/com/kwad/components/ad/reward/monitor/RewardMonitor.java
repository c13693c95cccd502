// Stand-in for the Kuaishou ad SDK's reward-screen monitor (outside code): each report writes its stage (and the ad,
// the time taken and the error kind, where given) into the screen's monitor record and sends the record to the
// commercial log with the page's URL (the monitor server is not rebuilt), as does a page's load time; a card's
// failed TK render goes to the commercial log with the card's template and the reason.
package com.kwad.components.ad.reward.monitor;

import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.sdk.core.response.helper.AdTemplateIdHelper;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class RewardMonitor {
    private static final String CATEGORY = "ad_reward_monitor";

    private RewardMonitor() {
    }

    public static void reportPlayableStage(RewardMonitorInfo info, String stage) {
        report(null, info, stage, null, -1, 0);
    }

    public static void reportPlayableLoad(AdTemplate adTemplate, RewardMonitorInfo info, String stage, String url) {
        report(adTemplate, info, stage, url, -1, 0);
    }

    public static void reportPlayableLoadFinish(RewardMonitorInfo info, String stage, String url, long duration) {
        report(null, info, stage, url, duration, 0);
    }

    public static void reportPlayableLoadError(AdTemplate adTemplate, RewardMonitorInfo info, String stage, String url,
                                               long duration, int errorType) {
        report(adTemplate, info, stage, url, duration, errorType);
    }

    // A page of the screen (of the page type) finished loading, in the time given.
    public static void reportLoadDuration(AdTemplate adTemplate, int pageType, String stage, String monitorId,
                                          long duration, int status) {
        CommercialReporter.report(CommercialEventBuilder.create().setCategory(CATEGORY).setEventName(stage)
                .addParam("creativeId", String.valueOf(AdTemplateHelper2.getCreativeId(adTemplate)))
                .addParam("pageType", String.valueOf(pageType)).addParam("monitorId", monitorId)
                .addParam("duration", String.valueOf(duration)).addParam("status", String.valueOf(status)));
    }

    private static void report(AdTemplate adTemplate, RewardMonitorInfo info, String stage, String url, long duration,
                               int errorType) {
        info.subStage = stage;
        if (adTemplate != null) {
            info.creativeId = AdTemplateHelper2.getCreativeId(adTemplate);
        }
        if (duration >= 0) {
            info.currentDuration = duration;
        }
        info.pageStatus = errorType;
        CommercialReporter.report(CommercialEventBuilder.create().setCategory(CATEGORY).setEventName(stage)
                .addParam("url", url == null ? "" : url).setPayload(info));
    }

    public static void reportTKRenderFail(AdTemplate adTemplate, TKRenderFailReason reason) {
        CommercialReporter.report(CommercialEventBuilder.create()
                .addParam("template_id", AdTemplateIdHelper.getTkTemplateId(adTemplate))
                .addParam("reason", reason.name()));
    }
}
