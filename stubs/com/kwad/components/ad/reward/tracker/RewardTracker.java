// Stand-in for the Kuaishou ad SDK's reward-screen event tracker (outside code): one named event with its value,
// reported through the ad log.
package com.kwad.components.ad.reward.tracker;

import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.info.AdLogBuilder;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

public final class RewardTracker {
    private RewardTracker() {
    }

    public static void track(AdTemplate template, String event, String value, AdLogBuilder builder, JSONObject extra) {
        AdLogReporter.reportActionEvent(template, extra, builder.setExtraInfo(event).setExtraData(value));
    }
}
