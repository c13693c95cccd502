// Stand-in for the Kuaishou ad SDK's failed-request record (outside code): which request, its status and trace id.
package com.kwad.sdk.core.network;

import com.kwad.sdk.commercial.payload.CommercialEvent;

import org.json.JSONObject;

public class NetworkRequestInfo extends CommercialEvent<NetworkRequestInfo> {
    public String url;
    public String host;
    public int httpCode;
    public String traceId;
    public int hasContent;

    @Override
    public void afterToJson(JSONObject json) {
        super.afterToJson(json);
        try {
            json.put("url", url);
            json.put("host", host);
            json.put("httpCode", httpCode);
            json.put("traceId", traceId);
            json.put("hasContent", hasContent);
        } catch (Exception ignored) {
        }
    }
}
