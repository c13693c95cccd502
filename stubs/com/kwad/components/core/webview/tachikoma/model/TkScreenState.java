// Stand-in for a Kuaishou ad SDK model class (outside code): the screen state a TK page is told (its JSON written by hand, no converter).
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

import org.json.JSONObject;

public class TkScreenState extends BaseJsonModel {
    public int value;

    @Override
    public void afterParseJson(JSONObject json) {
        super.afterParseJson(json);
        if (json == null) {
            return;
        }
        value = json.optInt("value", value);
    }

    @Override
    public void afterToJson(JSONObject json) {
        super.afterToJson(json);
        try {
            json.put("value", value);
        } catch (Exception ignored) {
        }
    }
}

