/*
 * Reads and writes the single text value of ValueHandler.Params through a JSONObject.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.actions.ValueHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.shield.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class JsCallParamsParser implements JsonConverter {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {
		parseFields((ValueHandler.Params) jsonModel, json);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
		return toFields((ValueHandler.Params) jsonModel, json);
	}

	private static void parseFields(ValueHandler.Params instance, JSONObject json) {
		if (json == null) {
			return;
		}
		// A missing key gives an empty string, and a JSON null or the text "null" is turned into
		// an empty string below. After parsing a non-null object, value is therefore never null.
		instance.value = json.optString(StringDecoder.decode(new byte[]{}, 208));
		if (JSONObject.NULL.toString().equals(instance.value)) {
			instance.value = "";
		}

	}

	private static JSONObject toFields(ValueHandler.Params instance, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		// Nothing is written for null or empty text, so the returned object can be empty.
		if (instance.value != null && !instance.value.equals("")) {
			JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 40), instance.value);
		}

		return json;
	}
}
