/*
 * Converts a RectInfo's position and size to and from a JSONObject, with x and y as doubles and
 * width and height as integers. toFields writes only nonzero values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.handler.card.RectInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.shield.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class RectInfoParser implements JsonConverter {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {
		parseFields((RectInfo) jsonModel, json);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
		return toFields((RectInfo) jsonModel, json);
	}

	private static void parseFields(RectInfo instance, JSONObject json) {
		if (json == null) {
			return;
		}
		// optDouble returns NaN, not 0, for a missing key. An absent x or y therefore leaves NaN
		// in the model, and toFields does not treat NaN as zero.
		instance.x = json.optDouble(StringDecoder.decode(new byte[]{}, 42));
		instance.y = json.optDouble(Decryptor.decrypt2(new byte[]{}, 114));
		// optInt truncates a fractional value toward zero, so a width of 12.7 reads as 12.
		instance.width = json.optInt(Decryptor.decrypt2(new byte[]{}, 75));
		instance.height = json.optInt(StringDecoder.decode(new byte[]{}, 2));
	}

	private static JSONObject toFields(RectInfo instance, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		// Exactly 0.0 is skipped; a negative offset such as -3.5 is still written.
		if (instance.x != 0.0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 173), instance.x);
		}

		if (instance.y != 0.0) {
			JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 246), instance.y);
		}

		if (instance.width != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 224), instance.width);
		}

		if (instance.height != 0) {
			JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 98), instance.height);
		}

		return json;
	}
}
