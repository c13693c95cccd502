/*
 * Carries an int result and a message, both fixed in the constructor, and writes them to a
 * JSONObject on request.
 */
package com.kwad.sdk.core.webview.bridge;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.s.j.VVmH;

import org.json.JSONObject;

public final class ResultPayload implements JsonModel {
    private final String message;
    private final int result;

    public ResultPayload(int i, String str) {
        this.result = i;
        this.message = str;
    }

    /**
     * Left empty because both fields are final and set only at construction, so nothing can be
     * read back into them.
     */
    @Override // com.kwad.sdk.core.JsonModel
    public final void parseJson(@Nullable JSONObject jSONObject) {
    }

    @Override // com.kwad.sdk.core.JsonModel
    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        JsonUtils.putValue(jSONObject, VVmH.o0OOo0O(new byte[]{}, 187), this.result);
        JsonUtils.putValue(jSONObject, VVmH.o0OOo0O(new byte[]{}, 21), this.message);
        return jSONObject;
    }
}
