/*
 * Converts an AdMatrixInfo.SplashActionBarInfo, a title string plus a nested DownloadTexts model,
 * to and from a JSONObject. The nested object is handed to the model's own parseJson when reading
 * and to JsonHelper.putModel when writing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.shield.text.StringDecoder;

import org.json.JSONObject;

public final class SplashActionBarInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((AdMatrixInfo.SplashActionBarInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdMatrixInfo.SplashActionBarInfo) jsonModel, jSONObject);
    }

    private static void parseJson(AdMatrixInfo.SplashActionBarInfo splashActionBarInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        splashActionBarInfo.title = jSONObject.optString(StringDecoder.decode(new byte[]{}, 80));
        // optString yields the text of JSONObject.NULL for a JSON null, and this check maps that
        // text to an empty string.
        if (JSONObject.NULL.toString().equals(splashActionBarInfo.title)) {
            splashActionBarInfo.title = "";
        }
        // A new DownloadTexts replaces any earlier one before it reads its nested object.
        // optJSONObject gives null when that key is absent or does not hold an object, and that
        // null is passed on as is.
        splashActionBarInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
        splashActionBarInfo.downloadTexts.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 161)));
    }

    private static JSONObject toJson(AdMatrixInfo.SplashActionBarInfo splashActionBarInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = splashActionBarInfo.title;
        if (str != null && !str.equals("")) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 71), splashActionBarInfo.title);
        }
        // The nested model is handed to putModel without a null check, unlike the title above,
        // which is skipped when null or empty.
        com.kwad.sdk.utils.JsonHelper.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 92), splashActionBarInfo.downloadTexts);
        return jSONObject;
    }
}
