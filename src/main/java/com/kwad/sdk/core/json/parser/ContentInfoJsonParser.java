/*
 * Converts a ReflectInfo to and from a JSONObject: four scalar fields, a nested ReflectMethod, and
 * a nested ReflectInfo held in nextInfo. The public overrides cast the model and hand off to
 * static helpers. Reading clears JSON-null strings to empty. Writing skips empty strings and a
 * false flag, but always passes both nested models to JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.trace.reflect.ReflectInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class ContentInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        readFields((ReflectInfo)jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return writeFields((ReflectInfo)jsonmodel, jsonobject);
    }

    private static void readFields(ReflectInfo reflectinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        reflectinfo.key = jsonobject.optString(StringDecoder.decode(new byte[]{}, 20));
        if (JSONObject.NULL.toString().equals(reflectinfo.key)) {
            reflectinfo.key = "";
        }
        reflectinfo.type = jsonobject.optString(StringDecoder.decode(new byte[]{}, 19));
        if (JSONObject.NULL.toString().equals(reflectinfo.type)) {
            reflectinfo.type = "";
        }
        // optBoolean returns false when the key is missing or not a boolean, and the writer emits
        // the flag only when it is true.
        reflectinfo.required = jsonobject.optBoolean(Decryptor.decrypt(new byte[]{}, 178));
        reflectinfo.label = jsonobject.optString(Decryptor.decrypt(new byte[]{}, 211));
        if (JSONObject.NULL.toString().equals(reflectinfo.label)) {
            reflectinfo.label = "";
        }
        // A new ReflectMethod and a new ReflectInfo replace whatever the model held, even when the
        // nested object is absent; in that case optJSONObject hands null to their parseJson.
        reflectinfo.method = new ReflectInfo.ReflectMethod();
        reflectinfo.method.parseJson(jsonobject.optJSONObject(Decryptor.decrypt(new byte[]{}, 40)));
        // nextInfo has the same type as the model being read, so each nested JSON object gets its
        // own fresh ReflectInfo, one level per object.
        reflectinfo.nextInfo = new ReflectInfo();
        reflectinfo.nextInfo.parseJson(jsonobject.optJSONObject(Decryptor.decrypt(new byte[]{}, 6)));
    }

    private static JSONObject writeFields(ReflectInfo reflectinfo, JSONObject jsonobject) {
        JSONObject jsonobject1 = jsonobject;
        if (jsonobject == null) {
            jsonobject1 = new JSONObject();
        }
        if (reflectinfo.key != null && !reflectinfo.key.equals("")) {
            JsonUtils.putValue(jsonobject1, Decryptor.decrypt(new byte[]{}, 128), reflectinfo.key);
        }
        if (reflectinfo.type != null && !reflectinfo.type.equals("")) {
            JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 86), reflectinfo.type);
        }
        if (reflectinfo.required) {
            JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 205), reflectinfo.required);
        }
        if (reflectinfo.label != null && !reflectinfo.label.equals("")) {
            JsonUtils.putValue(jsonobject1, Decryptor.decrypt(new byte[]{}, 208), reflectinfo.label);
        }
        // Unlike the fields above, both nested models are written with no empty or null check
        // here.
        JsonUtils.putJsonModel(jsonobject1, Decryptor.decrypt(new byte[]{}, 185), reflectinfo.method);
        JsonUtils.putJsonModel(jsonobject1, StringDecoder.decode(new byte[]{}, 111), reflectinfo.nextInfo);
        return jsonobject1;
    }
}
