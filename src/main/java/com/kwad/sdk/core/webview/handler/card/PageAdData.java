/*
 * Holds settings for showing an ad card in a page, with defaults given at declaration. It adds two
 * steps to the base parse: reading template version, type and auto-load from a nested object, and
 * parsing an ad template carried as a JSON string. Both steps run only while templateVersion and
 * templateType are both still zero. Any failure inside them is swallowed, so parseJson does not
 * throw from these steps.
 */
package com.kwad.sdk.core.webview.handler.card;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.StringUtils;
import com.s.j.VVmH;

import app.crypto2.TextDecoder;

import org.json.JSONException;
import org.json.JSONObject;

@KsJson
public final class PageAdData extends BaseJsonModel {
    public AdTemplate adTemplate;
    public int adStyle = -1;
    public boolean autoLoad = false;
    public long creativeId = -1;
    public int cardWidth = 0;
    @Deprecated
    public boolean legacyEnabled = false;
    @Deprecated
    public boolean legacyFlag = false;
    public int templateType = 0;
    public int templateVersion = 0;
    public int clickType = 0;
    public ClickInfo clickInfo = null;
    public String pageTitle = null;
    public boolean forceRefresh = false;
    public boolean visible = true;

    /**
     * True only when clickType is exactly 1, so the default of 0 gives false.
     */
    public final boolean isTypeOne() {
        return 1 == this.clickType;
    }

    @Override // com.kwad.sdk.core.response.base.BaseJsonModel
    public final void parseJson(@Nullable JSONObject jSONObject) {
        super.parseJson(jSONObject);
        try {
            // Only filled in here when the template fields were not set already
            if (this.templateVersion == 0 && this.templateType == 0) {
                if (jSONObject != null && jSONObject.has(VVmH.o0OOo0O(new byte[]{}, 150))) {
                    JSONObject optJSONObject = jSONObject.optJSONObject(TextDecoder.decode(new byte[]{}, 208));
                    // getInt throws if the key is missing or not a number, and a null nested
                    // object throws too. The outer catch then ends parsing, so templateVersion may
                    // already be set while the ad template stays unparsed.
                    this.templateVersion = optJSONObject.getInt(TextDecoder.decode(new byte[]{}, 88));
                    this.templateType = optJSONObject.getInt(VVmH.o0OOo0O(new byte[]{}, 10));
                    // optBoolean yields false when the key is absent.
                    this.autoLoad = optJSONObject.optBoolean(VVmH.o0OOo0O(new byte[]{}, 128));
                }
                // A null jSONObject passes the check above and throws here, and the outer catch
                // swallows that.
                String optString = jSONObject.optString(TextDecoder.decode(new byte[]{}, 15));
                if (StringUtils.isNullString(optString)) {
                    return;
                }
                try {
                    // Invalid text throws before adTemplate is assigned, so the field keeps its
                    // prior value and the exception is reported.
                    JSONObject jSONObject2 = new JSONObject(optString);
                    AdTemplate adTemplate = new AdTemplate();
                    this.adTemplate = adTemplate;
                    adTemplate.parseJson(jSONObject2);
                } catch (JSONException e) {
                    ServiceProvider.reportSdkCaughtException(e);
                }
            }
        } catch (Throwable unused) {
        }
    }
}
