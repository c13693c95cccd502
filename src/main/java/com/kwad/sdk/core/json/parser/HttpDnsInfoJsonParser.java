/*
 * Fills an HttpDnsInfo from JSON and writes it back out. The object holds three lists of
 * HttpDnsInfo.IpInfo, and all three are read the same way: each list is rebuilt from its own JSON
 * array, and each element is handed to IpInfo.parseJson. toJson writes all three lists back
 * without the emptiness checks that the scalar fields get in the other parsers. The public methods
 * cast the model and delegate to the helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import java.util.ArrayList;

import app.crypto2.Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HttpDnsInfoJsonParser implements JsonConverter {
    private static void parse(HttpDnsInfo target, JSONObject source) {
        if(source == null) {
            return;
        }

        // The list is replaced before its array is looked up, so a missing or non-array entry
        // leaves an empty list rather than null or the earlier contents; for example, a source
        // holding only one of the three arrays yields two empty lists.
        target.recommendList = new ArrayList();
        JSONArray recommendListArray = source.optJSONArray(Decryptor.decrypt2(new byte[]{}, 192));
        if (recommendListArray != null) {
            for (int i = 0; i < recommendListArray.length(); ++i) {
                HttpDnsInfo.IpInfo recommendListItem = new HttpDnsInfo.IpInfo();
                // optJSONObject returns null for an element that is not an object, but the item is
                // still created and appended, so the list length matches the array length.
                recommendListItem.parseJson(recommendListArray.optJSONObject(i));
                target.recommendList.add(recommendListItem);
            }
        }

        target.backUpList = new ArrayList();
        JSONArray backUpListArray = source.optJSONArray(StringDecoder.decode(new byte[]{},
                151));
        if (backUpListArray != null) {
            for (int i = 0; i < backUpListArray.length(); ++i) {
                HttpDnsInfo.IpInfo backUpListItem = new HttpDnsInfo.IpInfo();
                backUpListItem.parseJson(backUpListArray.optJSONObject(i));
                target.backUpList.add(backUpListItem);
            }
        }

        target.otherList = new ArrayList();
        JSONArray otherListArray = source.optJSONArray(Decryptor.decrypt2(new byte[]{}, 168));
        if (otherListArray != null) {
            for (int i = 0; i < otherListArray.length(); ++i) {
                HttpDnsInfo.IpInfo otherListItem = new HttpDnsInfo.IpInfo();
                otherListItem.parseJson(otherListArray.optJSONObject(i));
                target.otherList.add(otherListItem);
            }
        }
    }

    private static JSONObject toJsonObject(HttpDnsInfo target, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // All three lists are passed to putValue as they are, with no null or empty check.
        JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 9),
                target.recommendList);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 175), target.backUpList);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 137),
                target.otherList);

        return json;
    }

    @Override
    public void parseJson(JsonModel object, JSONObject json) {
        parse((HttpDnsInfo) object, json);
    }

    @Override
    public JSONObject toJson(JsonModel object, JSONObject json) {
        return toJsonObject((HttpDnsInfo) object, json);
    }
}
