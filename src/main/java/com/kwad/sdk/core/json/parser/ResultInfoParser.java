/*
 * Maps JsApiHandler.ResultInfo, made of two ints, a long duration and a boolean flag, to and from
 * JSON. parseJson and toJson cast and forward to the static helpers. Reading fills every field
 * from opt accessors, and writing adds a key only when its field is non-zero or true.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsApiHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class ResultInfoParser implements JsonConverter {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
		parseFields((JsApiHandler.ResultInfo) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		return buildJson((JsApiHandler.ResultInfo) jsonModel, jSONObject);
	}

	private static void parseFields(JsApiHandler.ResultInfo ResultInfo,
									JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		// Each field is overwritten even when its key is missing, so absent keys reset errorCode,
		// resultType and duration to 0 and hasResult to false.
		ResultInfo.errorCode = jSONObject.optInt(Decryptor.decrypt(new byte[]{}, 190));
		ResultInfo.resultType = jSONObject.optInt(Decryptor.decrypt(new byte[]{}, 69));
		ResultInfo.duration = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 209));
		ResultInfo.hasResult = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 217));
	}

	private static JSONObject buildJson(JsApiHandler.ResultInfo ResultInfo,
									   JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		if (ResultInfo.errorCode != 0) {
			JsonUtils.putValue(jSONObject,
					StringDecoder.decode(new byte[]{}, 231), ResultInfo.errorCode);
		}
		if (ResultInfo.resultType != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 98), ResultInfo.resultType);
		}
		// duration is a long compared against 0L; a value such as 1500 is written, while 0 is left
		// out.
		if (ResultInfo.duration != 0L) {
			JsonUtils.putValue(jSONObject,
					StringDecoder.decode(new byte[]{}, 103), ResultInfo.duration);
		}
		if (ResultInfo.hasResult) {
			JsonUtils.putValue(jSONObject,
					Decryptor.decrypt(new byte[]{}, 132), ResultInfo.hasResult);
		}
		return jSONObject;
	}
}
