/*
 * Converts BlockRuleManager.BlockRules to and from JSON. An array of strings fills
 * blockedClassNames, and an array of objects fills blockedMethods, with each element parsed by its
 * own MethodRule. Building writes both lists unconditionally through JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.context.BlockRuleManager;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import java.util.ArrayList;

import app.crypto2.Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ListInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        fillFromJson((BlockRuleManager.BlockRules) obj, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((BlockRuleManager.BlockRules) model, json);
    }

    private static void fillFromJson(BlockRuleManager.BlockRules item, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each parse replaces the list, so earlier entries are dropped and a missing array leaves
        // an empty list rather than null.
        item.blockedClassNames = new ArrayList();
        JSONArray jsonArr = json.optJSONArray(StringDecoder.decode(new byte[0], 97));
        if (jsonArr != null) {
            for (int i = 0; i < jsonArr.length(); i++) {
                // Each element must be a string; any other value, a JSON null included, makes this
                // cast throw ClassCastException and ends the parse with the list partly filled.
                String tmpValue = (String) jsonArr.opt(i);
                item.blockedClassNames.add(tmpValue);
            }
        }
        item.blockedMethods = new ArrayList();
        JSONArray jsonArr2 = json.optJSONArray(Decryptor.decrypt(new byte[0], 112));
        if (jsonArr2 != null) {
            for (int i2 = 0; i2 < jsonArr2.length(); i2++) {
                // A MethodRule is added for every element, even when optJSONObject yields null for
                // a non-object entry, so the list length matches the array length.
                BlockRuleManager.BlockRules.MethodRule tmpValue2 = new BlockRuleManager.BlockRules.MethodRule();
                tmpValue2.parseJson(jsonArr2.optJSONObject(i2));
                item.blockedMethods.add(tmpValue2);
            }
        }
    }

    private static JSONObject buildJson(BlockRuleManager.BlockRules item, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 214), item.blockedClassNames);
        JsonUtils.putValue(json, Decryptor.decrypt(new byte[0], 90), item.blockedMethods);
        return json;
    }
}
