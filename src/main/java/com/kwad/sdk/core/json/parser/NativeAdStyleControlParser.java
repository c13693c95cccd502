/*
 * Maps StatusInfo.NativeAdStyleControl to and from JSON as two boolean flags. parseJson and toJson
 * cast the model and forward it to the static helpers, which hold all the logic.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class NativeAdStyleControlParser implements JsonConverter {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
		parseFields((StatusInfo.NativeAdStyleControl) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		return buildJson((StatusInfo.NativeAdStyleControl) jsonModel, jSONObject);
	}

	private static void parseFields(StatusInfo.NativeAdStyleControl NativeAdStyleControl,
                                   JSONObject jSONObject) {
		// Null input returns early, leaving both flags untouched rather than resetting them to
		// false.
		if (jSONObject == null) {
			return;
		}
		NativeAdStyleControl.enableShake =
                jSONObject.optBoolean(Decryptor.decrypt(new byte[]{}, 241));
		NativeAdStyleControl.enableRotate =
                jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 219));
	}

	private static JSONObject buildJson(StatusInfo.NativeAdStyleControl NativeAdStyleControl,
                                       JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		// Only true flags are written, so a control with both flags false adds nothing to the
		// target. Reading that back gives false again, because optBoolean defaults to false.
		if (NativeAdStyleControl.enableShake) {
			JsonUtils.putValue(jSONObject,
                    Decryptor.decrypt(new byte[]{}, 73),
					NativeAdStyleControl.enableShake);
		}
		if (NativeAdStyleControl.enableRotate) {
			JsonUtils.putValue(jSONObject,
                    Decryptor.decrypt(new byte[]{}, 115),
					NativeAdStyleControl.enableRotate);
		}
		return jSONObject;
	}
}
