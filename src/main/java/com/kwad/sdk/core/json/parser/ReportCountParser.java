/*
 * Maps the two int fields of an AutoCloseHandler.CloseResult to and from a JSONObject, casting the
 * JsonModel passed to either public method.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.h.a.jsbridge.AutoCloseHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.s.j.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class ReportCountParser implements JsonConverter { 
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {  
		readFields((AutoCloseHandler.CloseResult) jsonModel, json);
	}  
	
	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {  
		return writeFields((AutoCloseHandler.CloseResult) jsonModel, json);
	}  
	
	/**
	 * With a null object the result keeps its values; missing or non-numeric keys read as 0
	 * through optInt.
	 */
	private static void readFields(AutoCloseHandler.CloseResult result, JSONObject json) {
		if (json == null) { 
			return;
		}  
		result.type = json.optInt(StringDecoder.decode(new byte[]{}, 149));
		result.code = json.optInt(StringDecoder.decode(new byte[]{}, 62));
	}  
	
	private static JSONObject writeFields(AutoCloseHandler.CloseResult result, JSONObject json) { 
		if (json == null) { 
			json = new JSONObject();
		}  
		// Zero values are skipped, so a result with type 0 and code 0 gives an empty new object,
		// or leaves a passed-in object unchanged.
		if (result.type != 0) { 
			com.kwad.sdk.utils.JsonUtils.putValue(json, Decryptor.decrypt(new byte[]{}, 78), result.type);
		}  
		if (result.code != 0) { 
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 15), result.code);
		}  
		return json;
	}  
}
