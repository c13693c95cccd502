/*
 * Converts a BlockErrorInfo to and from a JSONObject. parseJson reads two text fields and two
 * flags into the model, and toJson writes them back, leaving out any field that holds its default
 * value. Each key comes from a StringDecoder.decode or Decryptor.decrypt2 call made at the point
 * of use.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.online.monitor.block.BlockErrorInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.shield.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class BlockErrorInfoParser implements JsonConverter {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {
		// The cast throws ClassCastException if the model is not a BlockErrorInfo.
		parseFields((BlockErrorInfo) jsonModel, json);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
		return toFields((BlockErrorInfo) jsonModel, json);
	}

	private static void parseFields(BlockErrorInfo instance, JSONObject json) {
		// A null object leaves the instance unchanged; its fields are not reset.
		if (json == null) {
			return;
		}
		instance.errorType = json.optString(StringDecoder.decode(new byte[]{}, 240));
		// optString yields the text "null" for a JSON null value, so that text is turned into an
		// empty string.
		if (JSONObject.NULL.toString().equals(instance.errorType)) {
			instance.errorType = "";
		}

		instance.errorMsg = json.optString(Decryptor.decrypt2(new byte[]{}, 98));
		if (JSONObject.NULL.toString().equals(instance.errorMsg)) {
			instance.errorMsg = "";
		}

		// A missing key reads as false.
		instance.isAnr = json.optBoolean(Decryptor.decrypt2(new byte[]{}, 122));
		instance.isNative = json.optBoolean(Decryptor.decrypt2(new byte[]{}, 29));
	}

	private static JSONObject toFields(BlockErrorInfo instance, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		// Null or empty text is skipped, so such a field is absent from the output rather than
		// written as an empty value.
		if (instance.errorType != null && !instance.errorType.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 32), instance.errorType);
		}

		if (instance.errorMsg != null && !instance.errorMsg.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 119), instance.errorMsg);
		}

		if (instance.isAnr) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 191), instance.isAnr);
		}

		if (instance.isNative) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 24), instance.isNative);
		}

		return json;
	}
}
