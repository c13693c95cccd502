// Stand-in for the Kuaishou ad SDK's network request interface (outside code): where it goes, its headers and body.
package com.kwad.sdk.core.network;

import org.json.JSONObject;

import java.util.Map;

public interface NetRequest {
    String getUrl();

    Map<String, String> getHeader();

    JSONObject getBody();
}
