/*
 * Converts a NativeAdExtraDataImpl to and from JSON through the JsonConverter interface, where
 * parseJson and toJson only cast the model and hand it to the private static helpers. Reading
 * copies two boolean flags and two int values out of the object. Writing puts each one back only
 * when it differs from its Java default, so a false flag or a zero value leaves its key out of the
 * output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class NativeAdExtraDataParser implements JsonConverter {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
		// The cast assumes the caller passes a NativeAdExtraDataImpl; any other JsonModel throws
		// ClassCastException here.
		parseFields((NativeAdExtraDataImpl) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		return buildJson((NativeAdExtraDataImpl) jsonModel, jSONObject);
	}

	private static void parseFields(NativeAdExtraDataImpl NativeAdExtraDataImpl,
									JSONObject jSONObject) {
		// A null source leaves every field of the model as it was.
		if (jSONObject == null) {
			return;
		}
		NativeAdExtraDataImpl.enableShake =
                jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 42));
		NativeAdExtraDataImpl.enableRotate =
                jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 112));
		// optInt yields 0 when the key is absent or not numeric, which is the same value buildJson
		// treats as unset.
		NativeAdExtraDataImpl.showLiveStatus = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 85));
		NativeAdExtraDataImpl.showLiveStyle = jSONObject.optInt(Decryptor.decrypt(new byte[]{}, 90));
	}

	private static JSONObject buildJson(NativeAdExtraDataImpl NativeAdExtraDataImpl, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		if (NativeAdExtraDataImpl.enableShake) {
			JsonUtils.putValue(jSONObject,
                    Decryptor.decrypt(new byte[]{}, 160),
					NativeAdExtraDataImpl.enableShake);
		}
		if (NativeAdExtraDataImpl.enableRotate) {
			JsonUtils.putValue(jSONObject,
                    StringDecoder.decode(new byte[]{}, 113),
					NativeAdExtraDataImpl.enableRotate);
		}
		if (NativeAdExtraDataImpl.showLiveStatus != 0) {
			JsonUtils.putValue(jSONObject,
                    Decryptor.decrypt(new byte[]{}, 230),
					NativeAdExtraDataImpl.showLiveStatus);
		}
		if (NativeAdExtraDataImpl.showLiveStyle != 0) {
			JsonUtils.putValue(jSONObject,
                    Decryptor.decrypt(new byte[]{}, 142),
					NativeAdExtraDataImpl.showLiveStyle);
		}
		return jSONObject;
	}
}
