/*
 * Converts a config model made of three string lists and a minimum-version integer to and from
 * JSON. Parsing rebuilds each list from its JSON array, leaving it empty when the array is absent.
 * Writing always emits the three lists and adds the version only when it is nonzero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.config2.AdConfigManager.ConfigInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import app.crypto2.Decryptor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StringListInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((ConfigInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((ConfigInfo) jsonModel, jSONObject);
    }

    private static void parseFields(ConfigInfo configInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            // A fresh list is created before the array is checked, so a missing array leaves an
            // empty list rather than null or stale entries.
            configInfo.blockedItems = new ArrayList();
            JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 78));
            if (optJSONArray != null) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    // Each element is cast to String. A number, nested object or JSON null in the
                    // array throws ClassCastException, abandoning the parse with the fields
                    // already assigned keeping their new values.
                    configInfo.blockedItems.add((String) optJSONArray.opt(i));
                }
            }
            // The version is read between the list reads. A failure in the first list's cast
            // therefore leaves it unread.
            configInfo.minVersion = jSONObject.optInt(Decryptor.decrypt2(new byte[]{}, 184));
            configInfo.requiredItems = new ArrayList();
            JSONArray optJSONArray2 = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 190));
            if (optJSONArray2 != null) {
                for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                    configInfo.requiredItems.add((String) optJSONArray2.opt(i2));
                }
            }
            configInfo.excludedItems = new ArrayList();
            JSONArray optJSONArray3 = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 197));
            if (optJSONArray3 != null) {
                for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                    configInfo.excludedItems.add((String) optJSONArray3.opt(i3));
                }
            }
        }
    }

    private static JSONObject writeFields(ConfigInfo configInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Lists go out unconditionally, including empty ones. Only the version has a zero check.
        JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 27), configInfo.blockedItems);
        int i = configInfo.minVersion;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 56), i);
        }
        JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 56), configInfo.requiredItems);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 142), configInfo.excludedItems);
        return jSONObject;
    }
}
