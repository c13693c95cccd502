// Stand-in for the Kuaishou report library's JSON bean interface (outside code): a bean writes itself as JSON.
package com.kwad.sdk.report;

import org.json.JSONObject;

public interface JsonBean {
    JSONObject toJson();
}
