// Stand-in for the Kuaishou ad SDK's reward-screen report helper (outside code): a click on the screen goes to the
// ad log as a click event with its scene and touch values, the screen's report values and the clicked element.
package com.kwad.components.ad.reward.report;

import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.info.AdLogBuilder;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONException;
import org.json.JSONObject;

public final class RewardReportHelper {
    private RewardReportHelper() {
    }

    public static void reportClick(AdTemplate adTemplate, String element, String elementValue, AdLogBuilder builder,
                                   JSONObject reportExtData) {
        JSONObject extra = new JSONObject();
        try {
            extra.put("element", element).put("elementValue", elementValue).put("reportExtData", reportExtData);
        } catch (JSONException e) {
            // the keys are not null
        }
        AdLogReporter.reportActionEvent(adTemplate, extra, builder.setActionType(AdLogReporter.ACTION_CLICK));
    }
}
