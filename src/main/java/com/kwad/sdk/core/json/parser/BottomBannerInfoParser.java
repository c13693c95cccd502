/*
 * Maps the two integer fields of AdMatrixInfo.BottomBannerInfo to and from a JSONObject, reading
 * missing keys as 0 and writing only nonzero values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.shield.strings.StringDecoder;

import org.json.JSONObject;

public final class BottomBannerInfoParser implements JsonConverter {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {
		parseFields((AdMatrixInfo.BottomBannerInfo) jsonModel, json);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
		return toFields((AdMatrixInfo.BottomBannerInfo) jsonModel, json);
	}

	private static void parseFields(AdMatrixInfo.BottomBannerInfo instance, JSONObject json) {
		if (json == null) {
			return;
		}
		// optInt gives 0 for a missing key, the same value toFields treats as unset.
		instance.bannerSizeType = json.optInt(StringDecoder.decode(new byte[]{}, 227));
		instance.bannerAdType = json.optInt(StringDecoder.decode(new byte[]{}, 173));
	}

	private static JSONObject toFields(AdMatrixInfo.BottomBannerInfo instance, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		// Zero is left out of the output. If a json object was passed in, any value it already
		// holds under that key is kept.
		if (instance.bannerSizeType != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 226), instance.bannerSizeType);
		}

		if (instance.bannerAdType != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 161), instance.bannerAdType);
		}

		// Returns the object passed in when it was non-null, otherwise the one created above.
		return json;
	}
}
