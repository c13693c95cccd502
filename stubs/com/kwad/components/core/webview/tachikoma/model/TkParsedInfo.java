// Stand-in for a Kuaishou ad SDK model class (outside code): what a TK page parsed (its JSON read by hand, no converter).
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

import org.json.JSONObject;

public class TkParsedInfo extends BaseJsonModel {
    public String templateId;
    public int status;

    @Override
    public void afterParseJson(JSONObject json) {
        super.afterParseJson(json);
        if (json == null) {
            return;
        }
        templateId = json.optString("templateId", templateId);
        status = json.optInt("status", status);
    }

    @Override
    public void afterToJson(JSONObject json) {
        super.afterToJson(json);
        try {
            json.put("templateId", templateId);
            json.put("status", status);
        } catch (Exception ignored) {
        }
    }
}

