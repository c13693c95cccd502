// Stand-in for the Kuaishou ad SDK's crash-filter settings (outside code): the stack keywords that make a crash the
// SDK's own (target) and those that rule it out (exclude), from the remote config's "crashConfig" object.
package com.kwad.sdk.crash;

import com.kwad.sdk.core.config.HostKeywordProvider;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CrashConfig {
    private static final CrashConfig INSTANCE = new CrashConfig();

    public static CrashConfig getInstance() {
        return INSTANCE;
    }

    public String[] getTargetKeywords() {
        return keywords("targetKeywords");
    }

    public String[] getExcludeKeywords() {
        return keywords("excludeKeywords");
    }

    private static String[] keywords(String name) {
        JSONObject config = HostKeywordProvider.getInstance().getAppConfigData(null, null);
        JSONObject crash = config == null ? null : config.optJSONObject("crashConfig");
        JSONArray array = crash == null ? null : crash.optJSONArray(name);
        String[] words = new String[array == null ? 0 : array.length()];
        for (int i = 0; i < words.length; i++) {
            words[i] = array.optString(i);
        }
        return words;
    }
}
