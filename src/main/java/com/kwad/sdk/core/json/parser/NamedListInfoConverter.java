/*
 * Converts a method description model, holding a name, an optional flag and a list of parameter
 * models, to and from JSON. Parsing fills the name and flag, then rebuilds the parameter list and
 * lets each ReflectParam parse its own array entry. Writing includes the name only when non-empty
 * and the flag only when true, but always writes the parameter list.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.trace.reflect.ReflectInfo.ReflectMethod;
import com.kwad.sdk.trace.reflect.ReflectInfo.ReflectParam;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import app.crypto2.Decryptor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NamedListInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((ReflectMethod) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((ReflectMethod) jsonModel, jSONObject);
    }

    private static void parseFields(ReflectMethod reflectMethod, JSONObject jSONObject) {
        if (jSONObject != null) {
            reflectMethod.name = jSONObject.optString(StringDecoder.decode(new byte[]{}, 14));
            if (JSONObject.NULL.toString().equals(reflectMethod.name)) {
                reflectMethod.name = "";
            }
            reflectMethod.optional = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 140));
            // The list is replaced on every parse, so earlier entries are dropped and the field is
            // non-null after any non-null input.
            reflectMethod.params = new ArrayList();
            JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 5));
            if (optJSONArray != null) {
                // Every array slot adds one ReflectParam, even when optJSONObject returns null for
                // a non-object entry. The list length therefore always equals the array length: an
                // array of three entries gives three params.
                for (int i = 0; i < optJSONArray.length(); i++) {
                    ReflectParam reflectParam = new ReflectParam();
                    reflectParam.parseJson(optJSONArray.optJSONObject(i));
                    reflectMethod.params.add(reflectParam);
                }
            }
        }
    }

    private static JSONObject writeFields(ReflectMethod reflectMethod, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = reflectMethod.name;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 245), reflectMethod.name);
        }
        // A false flag is omitted, matching optBoolean's false default when the key is missing.
        if (reflectMethod.optional) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 180), reflectMethod.optional);
        }
        // Params are written with no null or empty check; how an empty or null list is stored is
        // left to JsonUtils.putValue.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 249), reflectMethod.params);
        return jSONObject;
    }
}
