// Stand-in for the Kuaishou ad SDK's JSON model interface (outside code, not served by any registry).
package com.kwad.sdk.core;

import org.json.JSONObject;

public interface JsonModel {
    void parseJson(JSONObject json);

    JSONObject toJson();
}
