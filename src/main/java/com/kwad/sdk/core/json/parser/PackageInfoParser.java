package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

/**
 * Handles the single packageName field of a PackageInfo, converting it to and from JSON. Both
 * interface methods cast to the nested PackageInfo type and delegate to static helpers. The field
 * reads as "" when absent or null and is written only when non-empty.
 */
public final class PackageInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The fully qualified cast throws ClassCastException if the model is any other JsonModel.
        readFields((com.kwad.components.core.webview.jshandler.PackageInfoHandler.PackageInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((com.kwad.components.core.webview.jshandler.PackageInfoHandler.PackageInfo) jsonModel, jSONObject);
    }

    private static void readFields(com.kwad.components.core.webview.jshandler.PackageInfoHandler.PackageInfo packageInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            // With a null source, packageName keeps its previous value.
            return;
        }
        packageInfo.packageName = jSONObject.optString(StringDecoder.decode(new byte[]{}, 117));
        // Text "null" from a JSON null is reset to "", so a missing name and a null name look the
        // same afterwards.
        if (JSONObject.NULL.toString().equals(packageInfo.packageName)) {
            packageInfo.packageName = "";
        }
    }

    private static JSONObject writeFields(com.kwad.components.core.webview.jshandler.PackageInfoHandler.PackageInfo packageInfo, JSONObject jSONObject) {
        // A fresh object is created only when none is passed in; the one returned is either that
        // new object or the caller's.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // An empty or null packageName produces no key at all, giving {} for an unset model.
        if (packageInfo.packageName != null && !packageInfo.packageName.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 184), packageInfo.packageName);
        }
        return jSONObject;
    }
}
