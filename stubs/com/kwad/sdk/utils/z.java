// Stand-in for the Kuaishou ad SDK's JSON helper under its short (obfuscated) name; a() puts a sub-model.
package com.kwad.sdk.utils;

import com.kwad.sdk.core.b_2;

import org.json.JSONObject;

public final class z extends JsonUtils {
    private z() {
    }

    public static void a(JSONObject json, String key, b_2 model) {
        putModel(json, key, model);
    }
}
