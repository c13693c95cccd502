/*
 * Converts an aggregate-ad record to and from a JSON object. parseJson and toJson cast the generic
 * model and pass it to a private static reader or writer. The reader overwrites all three fields
 * from the object, so a missing key resets its field to 0 or empty. The writer adds only fields
 * that differ from those defaults, so writing and then reading a record gives back the same
 * values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

/** Reads and writes {@link AdInfo.AdAggregateInfo} as JSON; zero and empty values are left out when writing. */
public final class AggregateInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if a model of any other type is passed in.
        parseFromJson((AdInfo.AdAggregateInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((AdInfo.AdAggregateInfo) jsonModel, jSONObject);
    }

    private static void parseFromJson(
            AdInfo.AdAggregateInfo adAggregateInfo, JSONObject jSONObject) {
        // A null source leaves every field unchanged, while an object that merely lacks the keys
        // resets them to 0 or empty.
        if (jSONObject == null) {
            return;
        }
        adAggregateInfo.aggregateAdType =
                jSONObject.optInt(Decryptor.decrypt2(new byte[] {}, 60));
        adAggregateInfo.upperTab = jSONObject.optString(StringDecoder.decode(new byte[] {}, 14));
        // optString turns a JSON null into the text "null"; this check maps it back to empty, and
        // a literal "null" string is mapped to empty as well.
        if (JSONObject.NULL.toString().equals(adAggregateInfo.upperTab)) {
            adAggregateInfo.upperTab = "";
        }
        adAggregateInfo.hotTagUrl = jSONObject.optString(StringDecoder.decode(new byte[] {}, 103));
        if (JSONObject.NULL.toString().equals(adAggregateInfo.hotTagUrl)) {
            adAggregateInfo.hotTagUrl = "";
        }
    }

    private static JSONObject buildJson(AdInfo.AdAggregateInfo adAggregateInfo, JSONObject jSONObject) {
        // With no target object a new one is created and returned, so callers may pass null and
        // still get a result.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is what optInt yields for a missing key, so leaving it out loses nothing when the
        // object is read back.
        if (adAggregateInfo.aggregateAdType != 0) {
            JsonUtils.putValue(
                    jSONObject,
                    StringDecoder.decode(new byte[] {}, 196),
                    adAggregateInfo.aggregateAdType);
        }
        if (adAggregateInfo.upperTab != null && !adAggregateInfo.upperTab.equals("")) {
            JsonUtils.putValue(
                    jSONObject,
                    StringDecoder.decode(new byte[] {}, 64),
                    adAggregateInfo.upperTab);
        }
        if (adAggregateInfo.hotTagUrl != null && !adAggregateInfo.hotTagUrl.equals("")) {
            JsonUtils.putValue(
                    jSONObject, StringDecoder.decode(new byte[] {}, 48), adAggregateInfo.hotTagUrl);
        }
        return jSONObject;
    }
}
