/*
 * Maps AdInfo.NativeAdShakeInfo to and from JSON. An int acceleration and a boolean enableShake
 * are read with opt accessors and written back only when they hold non-default values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class NativeAdShakeInfoParser implements JsonConverter {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
		parseFields((AdInfo.NativeAdShakeInfo) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		return buildJson((AdInfo.NativeAdShakeInfo) jsonModel, jSONObject);
	}

	private static void parseFields(AdInfo.NativeAdShakeInfo NativeAdShakeInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		// optInt gives 0 and optBoolean gives false for an absent or mistyped key, so parsing
		// partial JSON never throws.
		NativeAdShakeInfo.acceleration = jSONObject.optInt(Decryptor.decrypt(new byte[]{}, 165));
		NativeAdShakeInfo.enableShake = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 8));
	}

	private static JSONObject buildJson(AdInfo.NativeAdShakeInfo NativeAdShakeInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		// An acceleration of 0 is omitted; for example 0 writes nothing, while 3 writes the key
		// with value 3.
		if (NativeAdShakeInfo.acceleration != 0) {
			JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 110), NativeAdShakeInfo.acceleration);
		}
		if (NativeAdShakeInfo.enableShake) {
			JsonUtils.putValue(jSONObject,
					StringDecoder.decode(new byte[]{}, 254), NativeAdShakeInfo.enableShake);
		}
		return jSONObject;
	}
}
