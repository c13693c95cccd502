// Stand-in for the Kuaishou ad SDK's trace settings (outside code): the activity rules whose pages are counted and
// the trace rules (AdBatchInfo), read from their JSON ({"activityRules": [...], "batchInfos": [...]}).
package com.kwad.sdk.trace;

import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.trace.reflect.AdBatchInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ActivityConfig extends BaseJsonModel {
    // A page rule: the activity name and the field whose class names the page.
    public static class ActivityRule extends com.kwad.sdk.trace.ActivityRule {
    }

    public List<ActivityRule> activityRules = new ArrayList<>();
    public List<AdBatchInfo> batchInfos = new ArrayList<>();

    @Override
    public void afterParseJson(JSONObject json) {
        super.afterParseJson(json);
        if (json == null) {
            return;
        }
        JSONArray rules = json.optJSONArray("activityRules");
        for (int i = 0; rules != null && i < rules.length(); i++) {
            ActivityRule rule = new ActivityRule();
            rule.parseJson(rules.optJSONObject(i));
            activityRules.add(rule);
        }
        JSONArray batches = json.optJSONArray("batchInfos");
        for (int i = 0; batches != null && i < batches.length(); i++) {
            AdBatchInfo info = new AdBatchInfo();
            info.parseJson(batches.optJSONObject(i));
            batchInfos.add(info);
        }
    }
}
