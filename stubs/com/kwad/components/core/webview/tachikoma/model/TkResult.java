// Stand-in for a Kuaishou ad SDK model class (outside code): the result a TK view is told (its JSON written by hand, no converter).
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

import org.json.JSONObject;

public class TkResult extends BaseJsonModel {
    public int status;
    public String message;

    @Override
    public void afterParseJson(JSONObject json) {
        super.afterParseJson(json);
        if (json == null) {
            return;
        }
        status = json.optInt("status", status);
        message = json.optString("message", message);
    }

    @Override
    public void afterToJson(JSONObject json) {
        super.afterToJson(json);
        try {
            json.put("status", status);
            json.put("message", message);
        } catch (Exception ignored) {
        }
    }
}

