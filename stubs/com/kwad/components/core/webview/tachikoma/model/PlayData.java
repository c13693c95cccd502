// Stand-in for a Kuaishou ad SDK model class (outside code): the play state a page reports (its JSON read by hand, no converter).
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

import org.json.JSONObject;

public class PlayData extends BaseJsonModel {
    public int status;
    public long duration;
    public long position;

    @Override
    public void afterParseJson(JSONObject json) {
        super.afterParseJson(json);
        if (json == null) {
            return;
        }
        status = json.optInt("status", status);
        duration = json.optLong("duration", duration);
        position = json.optLong("position", position);
    }

    @Override
    public void afterToJson(JSONObject json) {
        super.afterToJson(json);
        try {
            json.put("status", status);
            json.put("duration", duration);
            json.put("position", position);
        } catch (Exception ignored) {
        }
    }
}
