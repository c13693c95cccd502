// Stand-in for a Kuaishou ad SDK model class (outside code): whether a TK view is enabled (its JSON written by hand, no converter).
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

import org.json.JSONObject;

public class TkEnableState extends BaseJsonModel {
    public boolean enable;

    @Override
    public void afterParseJson(JSONObject json) {
        super.afterParseJson(json);
        if (json == null) {
            return;
        }
        enable = json.optBoolean("enable", enable);
    }

    @Override
    public void afterToJson(JSONObject json) {
        super.afterToJson(json);
        try {
            json.put("enable", enable);
        } catch (Exception ignored) {
        }
    }
}

