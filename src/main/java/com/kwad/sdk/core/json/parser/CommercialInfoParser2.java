/*
 * Converts a page record of four string fields, such as a page URL and an app package, to and from
 * a JSON object. The public interface methods cast the model and delegate to a static reader and
 * writer. The reader sets every field, turning missing keys or JSON nulls into empty strings. The
 * writer skips null and empty fields, so an empty field read back stays empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.PageInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

/** Reads and writes {@link PageInfo} as JSON; empty strings are left out when writing. */
public final class CommercialInfoParser2 implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Casting to PageInfo fails with ClassCastException for any other model type.
        parseFromJson((PageInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((PageInfo) jsonModel, jSONObject);
    }

    private static void parseFromJson(PageInfo pageInfo, JSONObject jSONObject) {
        // A null object is ignored and the record keeps its earlier values.
        if (jSONObject == null) {
            return;
        }
        pageInfo.pageUrl = jSONObject.optString(StringDecoder.decode(new byte[] {}, 111));
        // A JSON null comes back from optString as "null", and here it becomes an empty string; a
        // real "null" string is emptied too. The same step is repeated for each string field
        // below.
        if (JSONObject.NULL.toString().equals(pageInfo.pageUrl)) {
            pageInfo.pageUrl = "";
        }
        pageInfo.pageName = jSONObject.optString(Decryptor.decrypt2(new byte[] {}, 3));
        if (JSONObject.NULL.toString().equals(pageInfo.pageName)) {
            pageInfo.pageName = "";
        }
        pageInfo.deeplinkUrl = jSONObject.optString(StringDecoder.decode(new byte[] {}, 170));
        if (JSONObject.NULL.toString().equals(pageInfo.deeplinkUrl)) {
            pageInfo.deeplinkUrl = "";
        }
        pageInfo.appPackage = jSONObject.optString(StringDecoder.decode(new byte[] {}, 165));
        if (JSONObject.NULL.toString().equals(pageInfo.appPackage)) {
            pageInfo.appPackage = "";
        }
    }

    private static JSONObject buildJson(PageInfo pageInfo, JSONObject jSONObject) {
        // When a target object is given, the fields are added to it and that same object is
        // returned, so several converters can fill one object.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Both null and "" are skipped, which mirrors the empty string the reader gives for an
        // absent key.
        if (pageInfo.pageUrl != null && !pageInfo.pageUrl.equals("")) {
            JsonUtils.putValue(
                    jSONObject, Decryptor.decrypt2(new byte[] {}, 224), pageInfo.pageUrl);
        }
        if (pageInfo.pageName != null && !pageInfo.pageName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[] {}, 47), pageInfo.pageName);
        }
        if (pageInfo.deeplinkUrl != null && !pageInfo.deeplinkUrl.equals("")) {
            JsonUtils.putValue(
                    jSONObject, Decryptor.decrypt2(new byte[] {}, 87), pageInfo.deeplinkUrl);
        }
        if (pageInfo.appPackage != null && !pageInfo.appPackage.equals("")) {
            JsonUtils.putValue(
                    jSONObject, Decryptor.decrypt2(new byte[] {}, 188), pageInfo.appPackage);
        }
        return jSONObject;
    }
}
