/*
 * Converts a StatusInfo.NativeAdRequestInfo to and from JSON by delegating its single nested
 * NativeAdStyleControl to that model's parseJson when reading and to JsonUtils.putModel when
 * writing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import org.json.JSONObject;

public final class NativeAdRequestInfoParser implements JsonConverter {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
		parseFields((StatusInfo.NativeAdRequestInfo) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		return buildJson((StatusInfo.NativeAdRequestInfo) jsonModel, jSONObject);
	}

	private static void parseFields(StatusInfo.NativeAdRequestInfo NativeAdRequestInfo,
									JSONObject jSONObject) {
		// A null source returns before the nested model is created, so the existing one stays.
		if (jSONObject == null) {
			return;
		}
		// The style-control object is recreated on each parse, so nothing from an earlier parse
		// survives; a missing or non-object entry makes optJSONObject pass null into the new
		// model.
		NativeAdRequestInfo.nativeAdStyleControl = new StatusInfo.NativeAdStyleControl();
		NativeAdRequestInfo.nativeAdStyleControl.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 56)));
	}

	private static JSONObject buildJson(StatusInfo.NativeAdRequestInfo NativeAdRequestInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		JsonUtils.putModel(jSONObject,
				StringDecoder.decode(new byte[]{}, 39), NativeAdRequestInfo.nativeAdStyleControl);
		return jSONObject;
	}
}
