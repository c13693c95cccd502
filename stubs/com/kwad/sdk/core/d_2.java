// Stand-in for the Kuaishou ad SDK's converter interface under its short (obfuscated) name: a() reads, b() writes.
package com.kwad.sdk.core;

import org.json.JSONObject;

public interface d_2 extends JsonConverter<b_2> {
    void a(b_2 model, JSONObject json);

    JSONObject b(b_2 model, JSONObject json);

    @Override
    default void parseJson(b_2 model, JSONObject json) {
        a(model, json);
    }

    @Override
    default JSONObject toJson(b_2 model, JSONObject json) {
        return b(model, json);
    }
}
