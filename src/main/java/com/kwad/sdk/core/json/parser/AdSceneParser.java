/*
 * Reads and writes an AdSceneInfo, made of a scene id string and a list of ApkInfo entries built
 * from a JSON array. Each array element is handed to the parseJson of a fresh ApkInfo, so parsing
 * of each app is done by that model and not here. toJson writes the id only when it is non-empty,
 * but always writes the list.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.apk.AdSceneInfo;
import com.kwad.sdk.apk.ApkInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.base.JsonParseModel;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcrypt.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import obfuscation.strings.runtime.codec.impl.SecondaryStringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdSceneParser
        implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        readFields((AdSceneInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return writeFields((AdSceneInfo) model, jsonObject);
    }

    private static void readFields(AdSceneInfo adSceneInfo, JSONObject jsonObject) {
        // A null source leaves both sceneId and the existing list untouched.
        if (jsonObject == null) return;
        adSceneInfo.sceneId =
                jsonObject.optString(
                        SecondaryStringDecoder.decrypt2(new byte[]{}, 192)
                );
        // a JSON null comes back as the text "null"; store it as empty
        if (JSONObject.NULL.toString().equals(adSceneInfo.sceneId)) {
            adSceneInfo.sceneId = "";
        }
        // The list is replaced on every read that gets past the null check, so entries from an
        // earlier parse are dropped even when the array key is absent, which leaves an empty list.
        adSceneInfo.apkInfoList = new ArrayList<>();
        JSONArray jsonArray =
                jsonObject.optJSONArray(
                        StringDecoder.decode(new byte[]{}, 65)
                );
        // optJSONArray returns null for a missing key or a value that is not an array, and the
        // list then stays empty.
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JsonParseModel apkInfo =
                        new ApkInfo();
                // optJSONObject(i) gives null for an element that is not an object, and that null
                // is passed to ApkInfo.parseJson as it is.
                apkInfo.parseJson(jsonArray.optJSONObject(i));
                ((List) adSceneInfo.apkInfoList).add((Object) apkInfo);
            }
        }
    }

    private static JSONObject writeFields(AdSceneInfo adSceneInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if ((adSceneInfo.sceneId != null) &&
                (!adSceneInfo.sceneId.equals(""))) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{}, 157),
                    adSceneInfo.sceneId
            );
        }
        // Unlike sceneId, the list is written with no empty or null check, so an empty list is
        // still put under its key.
        JsonUtils.putValue(jsonObject,
                StringDecoder.decode(new byte[]{}, 81),
                adSceneInfo.apkInfoList
        );
        return jsonObject;
    }
}
