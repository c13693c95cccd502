/*
 * Wraps another JsonModel with a fixed result value of 1. The output JSON therefore has a result
 * field next to the nested model's own object. It only serializes and never parses.
 */
package com.kwad.sdk.core.webview.bridge;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.s.j.VVmH;

import app.crypto2.TextDecoder;

import org.json.JSONObject;

public final class WrappedResult implements JsonModel {
    /**
     * Final and initialized here, so every instance reports 1.
     */
    public final int result = 1;
    public final JsonModel wrapped;

    public WrappedResult(JsonModel jsonModel) {
        this.wrapped = jsonModel;
    }

    @Override // com.kwad.sdk.core.JsonModel
    public final void parseJson(@Nullable JSONObject jSONObject) {
    }

    @Override // com.kwad.sdk.core.JsonModel
    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        JsonUtils.putValue(jSONObject, VVmH.o0OOo0O(new byte[]{}, 193), this.result);
        // putJsonModel nests the wrapped model, so its own JSON shape appears under this key.
        JsonUtils.putJsonModel(jSONObject, TextDecoder.decode(new byte[]{}, 120), this.wrapped);
        return jSONObject;
    }
}
