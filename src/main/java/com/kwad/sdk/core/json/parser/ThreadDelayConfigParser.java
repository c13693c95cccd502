/*
 * Converts a ThreadDelayConfig's maxCount, pool and interval between the model and a JSONObject
 * through the two JsonConverter methods, each of which casts the model to that type.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.threads.ThreadDelayConfig;
import com.s.j.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class ThreadDelayConfigParser implements JsonConverter {

	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {
		readFields((ThreadDelayConfig) jsonModel, json);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
		return writeFields((ThreadDelayConfig) jsonModel, json);
	}

	/**
	 * A null object returns early; otherwise missing keys set the two ints and the long to 0.
	 */
	private static void readFields(ThreadDelayConfig config, JSONObject json) {
		if (json == null) {
			return;
		}
		config.maxCount = json.optInt(Decryptor.decrypt(new byte[]{}, 36));
		config.pool = json.optInt(StringDecoder.decode(new byte[]{}, 183));
		config.interval = json.optLong(StringDecoder.decode(new byte[]{}, 40));
	}

	private static JSONObject writeFields(ThreadDelayConfig config, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// Only nonzero values are written; an all-zero config yields an empty object when none was
		// passed in.
		if (config.maxCount != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, Decryptor.decrypt(new byte[]{}, 21), config.maxCount);
		}
		if (config.pool != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 95), config.pool);
		}
		if (config.interval != 0L) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 47), config.interval);
		}
		return json;
	}
}
