// Stand-in for a Kuaishou ad SDK model (outside code): what a web card's data request answered, handed to the page
// as JSON {"data": <the answer's text>}.
package com.kwad.sdk.core.webview.request;

import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public class WebCardGetDataResponse extends BaseJsonModel {
    public String data;

    @Override
    public void afterToJson(JSONObject json) {
        JsonUtils.putValue(json, "data", data);
    }
}
