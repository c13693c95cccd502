/*
 * Maps AdMatrixInfo.PreLandingPageTKInfo to and from a JSONObject through its one int field,
 * preLandingPageShowType, after casting the model in parseJson and toJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class PreLandingPageHandler implements JsonConverter {

    private static void readPreLandingPage(AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The fallback is built by passing the text from Decryptor.decrypt2 to the Integer
        // constructor, so text that is not a number throws NumberFormatException. The fallback
        // applies when the key is missing or not numeric.
        preLandingPageTKInfo.preLandingPageShowType =
                jSONObject.optInt(Decryptor.decrypt2(new byte[]{}, 191),
                        new Integer(Decryptor.decrypt2(new byte[]{}, 123)));
    }

    private static JSONObject writePreLandingPage(AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Written with no zero check, so the result always carries this entry, even when the value
        // is 0.
        JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 24),
                preLandingPageTKInfo.preLandingPageShowType);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readPreLandingPage((AdMatrixInfo.PreLandingPageTKInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writePreLandingPage((AdMatrixInfo.PreLandingPageTKInfo) jsonModel, jSONObject);
    }
}
