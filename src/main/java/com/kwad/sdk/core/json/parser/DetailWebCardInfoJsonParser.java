/*
 * Converts a detail web card info model to and from a JSONObject. The two interface methods cast
 * the generic model and hand off to a static reader and writer. The reader fills every field with
 * org.json's opt getters, so a missing key yields 0 or an empty string. The writer adds only
 * non-zero numbers and non-empty strings. Each key string is produced by a decoder call at the
 * point of use.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.text.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class DetailWebCardInfoJsonParser implements JsonConverter {
	@Override
	public final void parseJson(JsonModel obj, JSONObject json) {
		// The cast throws ClassCastException for any other JsonModel type.
		readCardInfo((AdStyleInfo.PlayDetailInfo.DetailWebCardInfo) obj, json);
	}

	@Override
	public final JSONObject toJson(JsonModel obj, JSONObject json) {
		// Returns the passed json filled in, or a fresh object when json is null.
		return writeCardInfo((AdStyleInfo.PlayDetailInfo.DetailWebCardInfo) obj, json);
	}

	private static void readCardInfo(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo obj, JSONObject json) {
		// A null json leaves every field of obj unchanged.
		if (json == null) {
			return;
		}
		obj.style = json.optInt(Decryptor.decrypt2(new byte[] { }, 243));
		obj.maxTimeOut = json.optLong(StringDecoder.decrypt(new byte[] { }, 0));
		obj.typeLandscape = json.optLong(Decryptor.decrypt2(new byte[] { }, 19));
		obj.typePortrait = json.optLong(Decryptor.decrypt2(new byte[] { }, 31));
		obj.cardUrl = json.optString(Decryptor.decrypt2(new byte[] { }, 167));
		// a JSON null comes back from optString as the text "null"
		if (JSONObject.NULL.toString().equals(obj.cardUrl)) {
			obj.cardUrl = "";
		}
		obj.cardData = json.optString(StringDecoder.decrypt(new byte[] { }, 46));
		if (JSONObject.NULL.toString().equals(obj.cardData)) {
			obj.cardData = "";
		}
		obj.cardShowTime = json.optLong(Decryptor.decrypt2(new byte[] { }, 115));
		obj.cardType = json.optInt(StringDecoder.decrypt(new byte[] { }, 8));
	}

	private static JSONObject writeCardInfo(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo obj, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// Zero counts as unset and is omitted; for example, style 0 writes no key, and reading it
		// back through optInt gives 0 again.
		if (obj.style != 0) {
			JsonUtils.putValue(json, Decryptor.decrypt2(new byte[] { }, 196), obj.style);
		}
		if (obj.maxTimeOut != 0) {
			JsonUtils.putValue(json, Decryptor.decrypt2(new byte[] { }, 136), obj.maxTimeOut);
		}
		if (obj.typeLandscape != 0) {
			JsonUtils.putValue(json, StringDecoder.decrypt(new byte[] { }, 76), obj.typeLandscape);
		}
		if (obj.typePortrait != 0) {
			JsonUtils.putValue(json, StringDecoder.decrypt(new byte[] { }, 45), obj.typePortrait);
		}
		// Null and empty strings are both omitted, and the reader turns an absent key back into an
		// empty string.
		if (obj.cardUrl != null && !obj.cardUrl.equals("")) {
			JsonUtils.putValue(json, Decryptor.decrypt2(new byte[] { }, 98), obj.cardUrl);
		}
		if (obj.cardData != null && !obj.cardData.equals("")) {
			JsonUtils.putValue(json, Decryptor.decrypt2(new byte[] { }, 99), obj.cardData);
		}
		if (obj.cardShowTime != 0) {
			JsonUtils.putValue(json, StringDecoder.decrypt(new byte[] { }, 21), obj.cardShowTime);
		}
		if (obj.cardType != 0) {
			JsonUtils.putValue(json, Decryptor.decrypt2(new byte[] { }, 144), obj.cardType);
		}
		return json;
	}
}
