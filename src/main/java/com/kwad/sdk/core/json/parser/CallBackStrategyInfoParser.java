/*
 * Converts AdInfo.CallBackStrategyInfo to and from a JSONObject. It holds two millisecond counts
 * that fall back to decoded numeric defaults and two switches that default to false. toFields
 * always writes both counts but writes a switch only when it is on.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.shield.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class CallBackStrategyInfoParser implements JsonConverter {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {
		parseFields((AdInfo.CallBackStrategyInfo) jsonModel, json);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
		return toFields((AdInfo.CallBackStrategyInfo) jsonModel, json);
	}

	private static void parseFields(AdInfo.CallBackStrategyInfo instance, JSONObject json) {
		if (json == null) {
			return;
		}
		// The fallback is a decoded string parsed by new Integer on each call. A non-numeric
		// string would throw NumberFormatException before optInt runs.
		instance.impressionCheckMs = json.optInt(StringDecoder.decode(new byte[]{}, 73), new Integer(Decryptor.decrypt2(new byte[]{}, 251)).intValue());
		instance.callBackAdvanceMs = json.optInt(StringDecoder.decode(new byte[]{}, 162), new Integer(StringDecoder.decode(new byte[]{}, 239)).intValue());
		instance.serverCheckSwitch = json.optBoolean(Decryptor.decrypt2(new byte[]{}, 172));
		instance.rewardAdvanceSwitch = json.optBoolean(Decryptor.decrypt2(new byte[]{}, 244));
	}

	private static JSONObject toFields(AdInfo.CallBackStrategyInfo instance, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		// Both counts are written even when zero, because leaving them out would make a later
		// parse pick up the fallback instead.
		JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 197), instance.impressionCheckMs);
		JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 132), instance.callBackAdvanceMs);
		// A false switch is omitted, since a missing key already reads as false.
		if (instance.serverCheckSwitch) {
			JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 128), instance.serverCheckSwitch);
		}

		if (instance.rewardAdvanceSwitch) {
			JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 153), instance.rewardAdvanceSwitch);
		}

		return json;
	}
}
