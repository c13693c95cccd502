package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.trace.report.model.ItemList;
import com.kwad.sdk.trace.report.model.NameUrlInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import app.crypto2.Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Converts an ItemList, whose items field holds NameUrlInfo entries, to and from JSON. Reading
 * delegates each array element to NameUrlInfo.parseJson, and writing hands the whole list to
 * JsonUtils.putValue in one call.
 */
public final class ItemListParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((ItemList) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((ItemList) jsonModel, jSONObject);
    }

    private static void readFields(ItemList itemList, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The list is replaced on every non-null read, so items from an earlier parse are dropped.
        // A missing or non-array key leaves an empty list, not null.
        itemList.items = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(Decryptor.decrypt2(new byte[]{}, 35));
        if (optJSONArray != null) {
            // optJSONObject yields null for elements that are not objects, yet each such slot
            // still gets a NameUrlInfo added. An array of three entries where one is a number
            // therefore still produces three items.
            for (int i = 0; i < optJSONArray.length(); i++) {
                NameUrlInfo nameUrlInfo = new NameUrlInfo();
                nameUrlInfo.parseJson(optJSONArray.optJSONObject(i));
                itemList.items.add(nameUrlInfo);
            }
        }
    }

    private static JSONObject writeFields(ItemList itemList, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Unlike the string fields in sibling converters, the list is passed without an emptiness
        // check, whatever it holds.
        JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 17), itemList.items);
        return jSONObject;
    }
}
