/*
 * Converts between a JSONObject and a BlockEvent.Entry: parseJson fills the entry's fields from
 * the object, and toJson writes them into the given object or a new one. Both public methods cast
 * the model, so passing any other JsonModel throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;
import com.s.j.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class BlockEventParser2 implements JsonConverter { 
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {  
		readFields((BlockEvent.Entry) jsonModel, json);
	}  
	
	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {  
		return writeFields((BlockEvent.Entry) jsonModel, json);
	}  
	
	/**
	 * A null object leaves the entry untouched; absent keys give optLong's 0, optBoolean's false
	 * and optString's empty string.
	 */
	private static void readFields(BlockEvent.Entry entry, JSONObject json) {
		if (json == null) { 
			return;
		}  
		entry.timestamp = json.optLong(StringDecoder.decode(new byte[]{}, 121));
		// When the key is absent or not a number, the default comes from parsing a decrypted
		// string as an int.
		entry.repeatCount = json.optInt(StringDecoder.decode(new byte[]{}, 229), Integer.valueOf(Decryptor.decrypt(new byte[]{}, 245)).intValue());
		entry.enabled = json.optBoolean(StringDecoder.decode(new byte[]{}, 203));
		entry.message = json.optString(StringDecoder.decode(new byte[]{}, 75));
		// optString turns a JSON null into the text "null", so that text is mapped back to an
		// empty string.
		if (JSONObject.NULL.toString().equals(entry.message)) { 
			entry.message = "";
		}  
		entry.duration = json.optLong(Decryptor.decrypt(new byte[]{}, 147));
	}  
	
	private static JSONObject writeFields(BlockEvent.Entry entry, JSONObject json) { 
		if (json == null) { 
			json = new JSONObject();
		}  
		if (entry.timestamp != 0L) { 
			com.kwad.sdk.utils.JsonUtils.putValue(json, Decryptor.decrypt(new byte[]{}, 187), entry.timestamp);
		}  
		// repeatCount is written even when zero, while zero, false or empty values of the other
		// fields are left out.
		com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 171), entry.repeatCount);
		if (entry.enabled) { 
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 75), entry.enabled);
		}  
		if ((entry.message != null) && (!entry.message.equals(""))) { 
			com.kwad.sdk.utils.JsonUtils.putValue(json, Decryptor.decrypt(new byte[]{}, 41), entry.message);
		}  
		if (entry.duration != 0L) { 
			com.kwad.sdk.utils.JsonUtils.putValue(json, Decryptor.decrypt(new byte[]{}, 111), entry.duration);
		}  
		return json;
	}  
}
