/*
 * Parses a payload whose ad template arrives as a JSON string nested inside the outer object.
 * After the base class fills the plain fields, that string is parsed again into a fresh
 * AdTemplate. A missing or empty string leaves adTemplate unset.
 */
package com.kwad.sdk.core.webview.handler.card;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.StringUtils;

import app.crypto2.TextDecoder;

import org.json.JSONException;
import org.json.JSONObject;

@KsJson
public final class AdTemplateData extends BaseJsonModel {
    public AdTemplate adTemplate;
    public String extra;
    public String templateSource;

    @Override // com.kwad.sdk.core.response.base.BaseJsonModel
    public final void parseJson(@Nullable JSONObject jSONObject) {
        super.parseJson(jSONObject);
        try {
            // A null jSONObject throws here, and the outer catch swallows it, so parsing ends
            // quietly with adTemplate untouched.
            String optString = jSONObject.optString(TextDecoder.decode(new byte[]{}, 66));
            if (StringUtils.isNullString(optString)) {
                return;
            }
            try {
                // Invalid text throws before adTemplate is assigned, so the field keeps its prior
                // value and the exception is reported.
                JSONObject jSONObject2 = new JSONObject(optString);
                AdTemplate adTemplate = new AdTemplate();
                this.adTemplate = adTemplate;
                adTemplate.parseJson(jSONObject2);
            } catch (JSONException e) {
                ServiceProvider.reportSdkCaughtException(e);
            }
        } catch (Throwable unused) {
        }
    }
}
