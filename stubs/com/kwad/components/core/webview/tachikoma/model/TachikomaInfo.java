// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write, and the
// screen's orientation a reward page is told (1 landscape, 0 portrait).
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

import org.json.JSONException;
import org.json.JSONObject;

public class TachikomaInfo extends BaseJsonModel {
    public int bizType;
    public int orientation;

    @Override
    public void afterToJson(JSONObject json) {
        super.afterToJson(json);
        try {
            json.put("orientation", orientation);
        } catch (JSONException ignored) {
        }
    }
}
