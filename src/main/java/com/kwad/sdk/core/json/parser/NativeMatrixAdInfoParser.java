/*
 * Converts an AdMatrixInfo.NativeMatrixAdInfo to and from JSON by handing its one nested
 * AdInteractionInfo to that model's parseJson on read and to JsonUtils.putModel on write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class NativeMatrixAdInfoParser implements JsonConverter {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
		parseFields((AdMatrixInfo.NativeMatrixAdInfo) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		return buildJson((AdMatrixInfo.NativeMatrixAdInfo) jsonModel, jSONObject);
	}

	private static void parseFields(AdMatrixInfo.NativeMatrixAdInfo NativeMatrixAdInfo,
									JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		// Each parse swaps in a new AdInteractionInfo and drops any previous one; if the nested
		// key is absent, optJSONObject supplies null to its parseJson.
		NativeMatrixAdInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
		NativeMatrixAdInfo.interactionInfo.parseJson(jSONObject.optJSONObject(Decryptor.decrypt(new byte[]{}, 9)));
	}

	private static JSONObject buildJson(AdMatrixInfo.NativeMatrixAdInfo NativeMatrixAdInfo, JSONObject jSONObject) {
		// A missing target is replaced by a new JSONObject, so the return value is never null.
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		JsonUtils.putModel(jSONObject,
				StringDecoder.decode(new byte[]{}, 146), NativeMatrixAdInfo.interactionInfo);
		return jSONObject;
	}
}
