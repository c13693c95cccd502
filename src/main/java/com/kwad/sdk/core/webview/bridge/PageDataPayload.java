/*
 * Moves three string fields (page id, data and page type) between a JSONObject and this object in
 * both directions. parseJson reads them under decoded keys, and toJson writes them back under keys
 * decoded in separate calls.
 */
package com.kwad.sdk.core.webview.bridge;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.s.j.VVmH;

import app.crypto2.TextDecoder;

import org.json.JSONObject;

public final class PageDataPayload implements JsonModel {
    public String data;
    public String pageId;
    public String pageType;

    @Override // com.kwad.sdk.core.JsonModel
    public final void parseJson(@Nullable JSONObject jSONObject) {
        // A null object leaves all three fields as they were instead of failing.
        if (jSONObject == null) {
            return;
        }
        // optString gives an empty string, not null, when the key is missing, so parsed fields are
        // never null.
        this.pageId = jSONObject.optString(VVmH.o0OOo0O(new byte[]{}, 203));
        this.data = jSONObject.optString(TextDecoder.decode(new byte[]{}, 224));
        this.pageType = jSONObject.optString(TextDecoder.decode(new byte[]{}, 76));
    }

    @Override // com.kwad.sdk.core.JsonModel
    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 88), this.pageId);
        JsonUtils.putValue(jSONObject, VVmH.o0OOo0O(new byte[]{}, 45), this.data);
        JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 176), this.pageType);
        return jSONObject;
    }
}
