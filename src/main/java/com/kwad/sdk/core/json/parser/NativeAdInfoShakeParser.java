/*
 * Converts an AdInfo.NativeAdInfo to and from JSON, handling only its nested shake-info model:
 * reading delegates to that model's own parseJson and writing delegates to JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import org.json.JSONObject;

public final class NativeAdInfoShakeParser implements JsonConverter {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
		parseFields((AdInfo.NativeAdInfo) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		return buildJson((AdInfo.NativeAdInfo) jsonModel, jSONObject);
	}

	private static void parseFields(AdInfo.NativeAdInfo NativeAdInfo,
									JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		// A fresh NativeAdShakeInfo replaces any earlier one on every parse, even when the nested
		// key is missing and optJSONObject hands null to its parseJson.
		NativeAdInfo.shakeInfo = new AdInfo.NativeAdShakeInfo();
		NativeAdInfo.shakeInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 230)));
	}

	private static JSONObject buildJson(AdInfo.NativeAdInfo NativeAdInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 59),
				NativeAdInfo.shakeInfo);
		return jSONObject;
	}
}
