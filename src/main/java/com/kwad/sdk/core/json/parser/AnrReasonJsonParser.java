/*
 * Copies the three text fields of an AnrReason between the model and a JSONObject. parseJson and
 * toJson cast the model and hand it to private static helpers. Reading turns absent or JSON-null
 * values into empty strings, and writing leaves out any field that is null or empty, so an empty
 * field and a missing key end up looking the same.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.model.message.AnrReason;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class AnrReasonJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        // The cast throws ClassCastException if the model passed in is not an AnrReason.
        readFields((AnrReason)jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return writeFields((AnrReason)jsonmodel, jsonobject);
    }

    private static void readFields(AnrReason anrreason, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        anrreason.mTag = jsonobject.optString(StringDecoder.decode(new byte[]{}, 71));
        // For a JSON null value, optString yields the text "null", so this maps it to empty, and a
        // real "null" string is mapped the same way; a missing key already gives "".
        if (JSONObject.NULL.toString().equals(anrreason.mTag)) {
            anrreason.mTag = "";
        }
        anrreason.mShortMsg = jsonobject.optString(Decryptor.decrypt(new byte[]{}, 172));
        if (JSONObject.NULL.toString().equals(anrreason.mShortMsg)) {
            anrreason.mShortMsg = "";
        }
        anrreason.mLongMsg = jsonobject.optString(StringDecoder.decode(new byte[]{}, 190));
        if (JSONObject.NULL.toString().equals(anrreason.mLongMsg)) {
            anrreason.mLongMsg = "";
        }
    }

    private static JSONObject writeFields(AnrReason anrreason, JSONObject jsonobject) {
        // Fields are added to the caller's object when one is given, otherwise to a new one;
        // either way that object is returned.
        JSONObject jsonobject1 = jsonobject;
        if (jsonobject == null) {
            jsonobject1 = new JSONObject();
        }
        if (anrreason.mTag != null && !anrreason.mTag.equals("")) {
            JsonUtils.putValue(jsonobject1, Decryptor.decrypt(new byte[]{}, 36), anrreason.mTag);
        }
        if (anrreason.mShortMsg != null && !anrreason.mShortMsg.equals("")) {
            JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 132), anrreason.mShortMsg);
        }
        if (anrreason.mLongMsg != null && !anrreason.mLongMsg.equals("")) {
            JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 238), anrreason.mLongMsg);
        }
        return jsonobject1;
    }
}
