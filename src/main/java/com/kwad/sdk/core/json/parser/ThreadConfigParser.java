/*
 * Serializes a ThreadConfig, a name plus ten numeric settings, to and from a JSONObject. parseJson
 * casts the model and overwrites every field from the object, and toJson writes each field that
 * differs from its default into the given object, or into a new one when that is null.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.threads.ThreadConfig;
import com.s.j.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class ThreadConfigParser implements JsonConverter {

	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {
		readFields((ThreadConfig) jsonModel, json);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
		return writeFields((ThreadConfig) jsonModel, json);
	}

	/**
	 * Returns without change on a null object; otherwise each field is set even when its key is
	 * absent, so missing ints and longs become 0 and a missing name becomes an empty string.
	 */
	private static void readFields(ThreadConfig config, JSONObject json) {
		if (json == null) {
			return;
		}
		config.name = json.optString(Decryptor.decrypt(new byte[]{}, 44));
		// The text "null" produced for a JSON null name is stored as an empty string.
		if (JSONObject.NULL.toString().equals(config.name)) {
			config.name = "";
		}
		// optInt also converts numeric strings and truncates doubles, and yields 0 for anything it
		// cannot convert.
		config.threadCount = json.optInt(Decryptor.decrypt(new byte[]{}, 255));
		config.priority = json.optInt(StringDecoder.decode(new byte[]{}, 215));
		config.keepAlive = json.optInt(Decryptor.decrypt(new byte[]{}, 21));
		config.queueSize = json.optInt(StringDecoder.decode(new byte[]{}, 243));
		config.timeout = json.optLong(Decryptor.decrypt(new byte[]{}, 186));
		config.delay = json.optLong(Decryptor.decrypt(new byte[]{}, 2));
		config.interval = json.optLong(Decryptor.decrypt(new byte[]{}, 66));
		config.maxRetry = json.optInt(Decryptor.decrypt(new byte[]{}, 205));
		config.period = json.optLong(StringDecoder.decode(new byte[]{}, 241));
		config.level = json.optInt(Decryptor.decrypt(new byte[]{}, 172));
	}

	/**
	 * Each field is guarded by a test against its default, so for example a config with only
	 * threadCount 4 and timeout 3000 produces an object with just those two keys.
	 */
	private static JSONObject writeFields(ThreadConfig config, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// Null and empty names both skip the key.
		if ((config.name != null) && (!config.name.equals(""))) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 105), config.name);
		}
		if (config.threadCount != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 191), config.threadCount);
		}
		if (config.priority != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 231), config.priority);
		}
		if (config.keepAlive != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 143), config.keepAlive);
		}
		if (config.queueSize != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, Decryptor.decrypt(new byte[]{}, 153), config.queueSize);
		}
		if (config.timeout != 0L) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 210), config.timeout);
		}
		if (config.delay != 0L) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 31), config.delay);
		}
		if (config.interval != 0L) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 143), config.interval);
		}
		if (config.maxRetry != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, Decryptor.decrypt(new byte[]{}, 136), config.maxRetry);
		}
		if (config.period != 0L) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 89), config.period);
		}
		if (config.level != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 86), config.level);
		}
		return json;
	}
}
