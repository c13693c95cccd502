/*
 * Converts AdStyleInfo.PlayEndInfo, which has two int fields, type and showLandingPage3, and two
 * nested sections, AdWebCardInfo and EndTopToolBarInfo. The sections parse themselves from
 * sub-objects and are written back with JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class PlayEndInfoConverter implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        AdStyleInfo.PlayEndInfo m = (AdStyleInfo.PlayEndInfo) model;
        if (jsonObject == null) return;
        // Both ints default to 0 when their keys are missing or not numeric.
        m.type = jsonObject.optInt(Decryptor.decrypt2(new byte[]{}, 232));
        m.showLandingPage3 = jsonObject.optInt(Decryptor.decrypt2(new byte[]{}, 27));
        // New section objects replace any old ones on each parse, and a missing sub-object passes
        // null to their parseJson.
        m.adWebCardInfo = new AdStyleInfo.PlayEndInfo.AdWebCardInfo();
        m.adWebCardInfo.parseJson(jsonObject.optJSONObject(Decryptor.decrypt2(new byte[]{}, 40)));
        m.endTopToolBarInfo = new AdStyleInfo.PlayEndInfo.EndTopToolBarInfo();
        m.endTopToolBarInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 63)));
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        AdStyleInfo.PlayEndInfo m = (AdStyleInfo.PlayEndInfo) model;
        if (json == null) json = new JSONObject();
        // Zero ints are omitted, so a model parsed from an empty object writes only the two
        // sections.
        if (m.type != 0)
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 147), m.type);
        if (m.showLandingPage3 != 0)
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 165), m.showLandingPage3);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 182), m.adWebCardInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 21), m.endTopToolBarInfo);
        return json;
    }
}
