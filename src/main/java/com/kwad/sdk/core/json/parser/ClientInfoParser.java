/*
 * Copies a MethodRule's class name and method name between the model and a JSONObject, in both
 * directions. parseJson and toJson only cast the model and pass it to the private readFields and
 * writeFields, which do all the field work. Both sides treat an empty string as "no value", so a
 * key missing on read and an empty field on write agree.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.context.BlockRuleManager.BlockRules.MethodRule;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class ClientInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException for any other JsonModel, so this converter must only
        // be registered for MethodRule.
        readFields((MethodRule) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((MethodRule) jsonModel, jSONObject);
    }

    private static void readFields(MethodRule methodRule, JSONObject jSONObject) {
        // A null source leaves the rule's current fields untouched rather than clearing them.
        if (jSONObject == null) {
            return;
        }
        methodRule.className = jSONObject.optString(StringDecoder.decode(new byte[]{}, 25));
        // optString gives "" for a missing key, and text equal to "null" is folded to "" as well,
        // so callers only ever need an emptiness test.
        if (JSONObject.NULL.toString().equals(methodRule.className)) {
            methodRule.className = "";
        }
        methodRule.methodName = jSONObject.optString(Decryptor.decrypt2(new byte[]{}, 52));
        if (JSONObject.NULL.toString().equals(methodRule.methodName)) {
            methodRule.methodName = "";
        }
    }

    private static JSONObject writeFields(MethodRule methodRule, JSONObject jSONObject) {
        // With no target supplied a fresh object is built and returned; otherwise the caller's
        // object is filled in place and the same reference is returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null or empty names are left out entirely. A rule read from an object lacking the key
        // therefore writes back without that key instead of with an empty value.
        if (methodRule.className != null && !methodRule.className.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 130), methodRule.className);
        }
        if (methodRule.methodName != null && !methodRule.methodName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 219), methodRule.methodName);
        }
        return jSONObject;
    }
}
