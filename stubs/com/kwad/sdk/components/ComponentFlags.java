// Stand-in for the Kuaishou ad SDK's component switches (outside code): a named switch is on when the remote config's
// "componentFlags" list names it.
package com.kwad.sdk.components;

import com.kwad.sdk.core.config.HostKeywordProvider;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ComponentFlags {
    private ComponentFlags() {
    }

    public static boolean isEnabled(String name) {
        JSONObject config = HostKeywordProvider.getInstance().getAppConfigData(null, null);
        JSONArray flags = config == null ? null : config.optJSONArray("componentFlags");
        for (int i = 0; flags != null && i < flags.length(); i++) {
            if (flags.optString(i).equals(name)) {
                return true;
            }
        }
        return false;
    }
}
