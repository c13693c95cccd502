/*
 * Converts a BlockEvent to and from a JSONObject, covering timing values, the activity and process
 * names and a list of stack trace samples. parseFields fills the model from the object and hands
 * each sample element to StackTraceSample.parseJson. toFields writes the fields back and omits
 * zero or empty ones. The exceptions are the two values that carry fallback defaults and the
 * sample list, which are always written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;
import com.kwad.sdk.utils.JsonUtils;
import com.shield.strings.StringDecoder;

import java.util.ArrayList;

import app.crypto2.Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BlockEventParser implements JsonConverter {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {
		parseFields((BlockEvent) jsonModel, json);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
		return toFields((BlockEvent) jsonModel, json);
	}

	private static void parseFields(BlockEvent instance, JSONObject json) {
		if (json == null) {
			return;
		}
		instance.blockDuration = json.optLong(StringDecoder.decode(new byte[]{}, 54));
		// When the key is missing, the fallback comes from parsing a decoded string with new Long.
		// That string is parsed on every call, even when the key is present, and a non-numeric
		// string would throw NumberFormatException.
		instance.blockTimeThreshold = json.optLong(Decryptor.decrypt2(new byte[]{}, 26), new Long(StringDecoder.decode(new byte[]{}, 6)).longValue());
		instance.blockLoopInterval = json.optLong(Decryptor.decrypt2(new byte[]{}, 0), new Long(Decryptor.decrypt2(new byte[]{}, 224)).longValue());
		instance.calcBlockOverhead = json.optLong(Decryptor.decrypt2(new byte[]{}, 86));
		instance.currentActivity = json.optString(Decryptor.decrypt2(new byte[]{}, 144));
		if (JSONObject.NULL.toString().equals(instance.currentActivity)) {
			instance.currentActivity = "";
		}

		instance.processName = json.optString(StringDecoder.decode(new byte[]{}, 48));
		if (JSONObject.NULL.toString().equals(instance.processName)) {
			instance.processName = "";
		}

		// The list is replaced on each parse, so earlier samples are dropped, and it stays empty
		// when the array is missing.
		instance.stackTraceSample = new ArrayList<>();
		JSONArray stackTraceSampleArray = json.optJSONArray(Decryptor.decrypt2(new byte[]{}, 106));
		if (stackTraceSampleArray != null) {
			for (int i = 0; i < stackTraceSampleArray.length(); i++) {
				BlockEvent.StackTraceSample stackTraceSampleInfo = new BlockEvent.StackTraceSample();
				// optJSONObject returns null for an element that is not an object. The sample is
				// still created and added, so the list length matches the array length.
				stackTraceSampleInfo.parseJson(stackTraceSampleArray.optJSONObject(i));
				instance.stackTraceSample.add(stackTraceSampleInfo);
			}
		}

	}

	private static JSONObject toFields(BlockEvent instance, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		if (instance.blockDuration != 0L) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 148), instance.blockDuration);
		}

		// Written unconditionally, because if a zero were omitted, parsing would substitute the
		// fallback instead of zero.
		JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 139), instance.blockTimeThreshold);
		JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 255), instance.blockLoopInterval);
		if (instance.calcBlockOverhead != 0L) {
			JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 66), instance.calcBlockOverhead);
		}

		if (instance.currentActivity != null && !instance.currentActivity.equals("")) {
			JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 47), instance.currentActivity);
		}

		if (instance.processName != null && !instance.processName.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 106), instance.processName);
		}

		// The sample list is always written, even when it is empty.
		JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 50), instance.stackTraceSample);
		return json;
	}
}
