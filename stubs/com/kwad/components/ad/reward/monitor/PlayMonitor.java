// Stand-in for the Kuaishou ad SDK's reward play monitor (outside code): a reward video's start (with the time since
// the page opened) and its play errors go to the commercial log with the screen's monitor record.
package com.kwad.components.ad.reward.monitor;

import android.os.SystemClock;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class PlayMonitor {
    private PlayMonitor() {
    }

    public static void reportPlayStart(RewardMonitorInfo monitor, AdTemplate adTemplate, long pageEnterTime) {
        CommercialReporter.report(CommercialEventBuilder.create()
                .addParam("creative_id", String.valueOf(AdTemplateHelper2.getCreativeId(adTemplate)))
                .addParam("start_delay", String.valueOf(SystemClock.elapsedRealtime() - pageEnterTime))
                .setPayload(monitor));
    }

    public static void reportPlayError(RewardMonitorInfo monitor, AdTemplate adTemplate, long playedTime,
                                       int errorCode, long reasonCode) {
        CommercialReporter.report(CommercialEventBuilder.create()
                .addParam("creative_id", String.valueOf(AdTemplateHelper2.getCreativeId(adTemplate)))
                .addParam("played_time", String.valueOf(playedTime))
                .addParam("error_code", String.valueOf(errorCode))
                .addParam("reason_code", String.valueOf(reasonCode))
                .setPayload(monitor));
    }
}
