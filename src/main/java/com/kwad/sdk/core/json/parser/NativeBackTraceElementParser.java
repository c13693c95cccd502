/*
 * Maps a NativeBackTraceElement holding two strings to and from JSON. Parsing turns the text null
 * into an empty string, and building skips null or empty strings. As a result, an absent,
 * JSON-null or empty value all end up as no key in the rebuilt output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.message.NativeBackTraceElement;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class NativeBackTraceElementParser implements JsonConverter {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
		parseFields((NativeBackTraceElement) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		return buildJson((NativeBackTraceElement) jsonModel, jSONObject);
	}

	private static void parseFields(NativeBackTraceElement NativeBackTraceElement,
									JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		// optString turns a JSON null into the text "null"; store it as empty instead
		NativeBackTraceElement.mBuildId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 219));
		if (JSONObject.NULL.toString().equals(NativeBackTraceElement.mBuildId)) {
			NativeBackTraceElement.mBuildId = "";
		}
		// Same normalisation as the build id: for example, a source value of JSON null arrives as
		// "null", is stored as "", and buildJson later omits it.
		NativeBackTraceElement.mPc = jSONObject.optString(StringDecoder.decode(new byte[]{}, 121));
		if (JSONObject.NULL.toString().equals(NativeBackTraceElement.mPc)) {
			NativeBackTraceElement.mPc = "";
		}
	}

	private static JSONObject buildJson(NativeBackTraceElement NativeBackTraceElement, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		// Null is checked before equals, so a model whose string was never set does not throw and
		// is simply omitted.
		if (!(NativeBackTraceElement.mBuildId == null || NativeBackTraceElement.mBuildId.equals(""))) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 244), NativeBackTraceElement.mBuildId);
		}
		if (!(NativeBackTraceElement.mPc == null || NativeBackTraceElement.mPc.equals(""))) {
			JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 249), NativeBackTraceElement.mPc);
		}
		return jSONObject;
	}
}
