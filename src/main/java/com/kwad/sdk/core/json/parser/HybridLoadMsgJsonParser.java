/*
 * Maps a HybridLoadMsg, which holds six strings and three ints, to and from a JSONObject. Parsing
 * reads every field: a missing string becomes an empty one, and a missing or non-numeric int
 * becomes 0. Writing adds only the fields that differ from those defaults, either to the
 * JSONObject passed in or to a new one when that argument is null. The JsonConverter overrides
 * only cast and forward.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class HybridLoadMsgJsonParser implements JsonConverter {
    private static void parse(HybridLoadMsg target, JSONObject source) {
        if(source == null) {
            return;
        }

        // optString yields "null" for a JSON null; keep it as an empty string instead
        target.sceneId = source.optString(StringDecoder.decode(new byte[]{}, 31));
        if (JSONObject.NULL.toString().equals(target.sceneId)) {
            target.sceneId = "";
        }
        target.h5Version = source.optString(Decryptor.decrypt2(new byte[]{}, 180));
        if (JSONObject.NULL.toString().equals(target.h5Version)) {
            target.h5Version = "";
        }
        // optInt gives 0 when the key is missing or its value cannot be read as a number, and it
        // truncates a fraction, so 3.7 becomes 3.
        target.loadType = source.optInt(Decryptor.decrypt2(new byte[]{},
                220));
        target.state = source.optInt(StringDecoder.decode(new byte[]{}, 215));
        // interval is read as a string rather than an int, so it goes through the same
        // null-to-empty cleanup as the other strings.
        target.interval = source.optString(Decryptor.decrypt2(new byte[]{}, 37));
        if (JSONObject.NULL.toString().equals(target.interval)) {
            target.interval = "";
        }
        target.failState = source.optInt(StringDecoder.decode(new byte[]{}, 80));
        target.failReason = source.optString(StringDecoder.decode(new byte[]{},
                131));
        if (JSONObject.NULL.toString().equals(target.failReason)) {
            target.failReason = "";
        }
        target.url = source.optString(Decryptor.decrypt2(new byte[]{}, 228));
        if (JSONObject.NULL.toString().equals(target.url)) {
            target.url = "";
        }
        target.packageUrl = source.optString(Decryptor.decrypt2(new byte[]{}, 70));
        if (JSONObject.NULL.toString().equals(target.packageUrl)) {
            target.packageUrl = "";
        }
    }

    private static JSONObject toJsonObject(HybridLoadMsg target, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each string is written only when it is non-null and non-empty; because parse maps absent
        // values to empty, a field that was missing on input is also left out on output.
        if (target.sceneId != null && !target.sceneId.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 200),
                    target.sceneId);
        }
        if (target.h5Version != null && !target.h5Version.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{},
                    246), target.h5Version);
        }
        // 0 is the optInt default, so a loadType, state or failState of 0 counts as unset and is
        // omitted; it cannot be sent explicitly.
        if (target.loadType != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 208),
                    target.loadType);
        }
        if (target.state != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 38), target.state);
        }
        if (target.interval != null && !target.interval.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 201),
                    target.interval);
        }
        if (target.failState != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 1), target.failState);
        }
        if (target.failReason != null && !target.failReason.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 72),
                    target.failReason);
        }
        if (target.url != null && !target.url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 88), target.url);
        }
        if (target.packageUrl != null && !target.packageUrl.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{},
                    91), target.packageUrl);
        }

        // The same JSONObject is returned, so a caller that passed one in sees the new entries on
        // its own object.
        return json;
    }

    @Override
    public void parseJson(JsonModel object, JSONObject json) {
        parse((HybridLoadMsg) object, json);
    }

    @Override
    public JSONObject toJson(JsonModel object, JSONObject json) {
        return toJsonObject((HybridLoadMsg) object, json);
    }
}
