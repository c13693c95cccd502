// Stand-in for the Kuaishou ad SDK's reward-screen show reporter (outside code): a show event goes to the ad log
// when it is to be logged.
package com.kwad.components.ad.reward.util;

import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.info.AdLogBuilder;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

public final class AdActionReporter {
    private AdActionReporter() {
    }

    public static void report(boolean isNeedLog, AdTemplate template, JSONObject extra, AdLogBuilder builder) {
        if (isNeedLog) {
            AdLogReporter.reportShowEvent(template, extra, builder == null ? new AdLogBuilder() : builder);
        }
    }
}
