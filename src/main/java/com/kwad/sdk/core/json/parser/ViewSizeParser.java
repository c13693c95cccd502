/*
 * Maps the height field of ViewSizeInfo to and from a JSONObject, reading a missing key as 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.ViewSizeInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.shield.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class ViewSizeParser implements JsonConverter {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {
		parseFields((ViewSizeInfo) jsonModel, json);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
		return toFields((ViewSizeInfo) jsonModel, json);
	}

	private static void parseFields(ViewSizeInfo instance, JSONObject json) {
		// A null object leaves the current height in place.
		if (json == null) {
			return;
		}
		instance.height = json.optInt(StringDecoder.decode(new byte[]{}, 253));
	}

	private static JSONObject toFields(ViewSizeInfo instance, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		// A height of 0 is not written, so the returned object may have no keys. A supplied json
		// object keeps whatever it already held.
		if (instance.height != 0) {
			JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 212), instance.height);
		}

		return json;
	}
}
