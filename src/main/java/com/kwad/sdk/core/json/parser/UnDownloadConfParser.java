/*
 * Reads and writes an AdInfo.UnDownloadConf, whose single nested region config is converted by
 * that nested object's own parseJson and by JsonUtils.putObject.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.s.j.StringDecoder;

import org.json.JSONObject;

public final class UnDownloadConfParser implements JsonConverter { 
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {  
		readFields((AdInfo.UnDownloadConf) jsonModel, json);
	}  
	
	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {  
		return writeFields((AdInfo.UnDownloadConf) jsonModel, json);
	}  
	
	private static void readFields(AdInfo.UnDownloadConf conf, JSONObject json) {
		if (json == null) { 
			return;
		}  
		// A new region config is created on every read with a non-null object, replacing any
		// earlier one; optJSONObject gives null when the key is absent or not an object.
		conf.unDownloadRegionConf = new AdInfo.UnDownloadRegionConf();
		conf.unDownloadRegionConf.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 51)));
	}  
	
	private static JSONObject writeFields(AdInfo.UnDownloadConf conf, JSONObject json) { 
		if (json == null) { 
			json = new JSONObject();
		}  
		com.kwad.sdk.utils.JsonUtils.putObject(json, StringDecoder.decode(new byte[]{}, 91), conf.unDownloadRegionConf);
		return json;
	}  
}
