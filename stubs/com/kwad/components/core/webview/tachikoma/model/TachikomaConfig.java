// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write, and the
// config a reward page is answered with.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

import org.json.JSONException;
import org.json.JSONObject;

public class TachikomaConfig extends BaseJsonModel {
    public int value;
    public String config;

    @Override
    public void afterToJson(JSONObject json) {
        super.afterToJson(json);
        try {
            json.putOpt("config", config);
        } catch (JSONException ignored) {
        }
    }
}
