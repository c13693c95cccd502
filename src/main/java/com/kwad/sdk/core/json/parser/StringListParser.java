/*
 * Reads and writes the keywords list of a FilteredCommercialReporter.FilterConfig as a JSON array
 * under one key; both public methods cast the JsonModel to that type.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.filter.FilteredCommercialReporter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.s.j.StringDecoder;

import java.util.ArrayList;

import app.crypto2.Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StringListParser implements JsonConverter { 
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {  
		readFields((FilteredCommercialReporter.FilterConfig) jsonModel, json);
	}  
	
	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {  
		return writeFields((FilteredCommercialReporter.FilterConfig) jsonModel, json);
	}  
	
	private static void readFields(FilteredCommercialReporter.FilterConfig filterConfig, JSONObject json) {
		if (json == null) { 
			return;
		}  
		// The list is replaced before the array is looked up, so a missing array leaves an empty
		// list rather than the previous contents.
		filterConfig.keywords = new ArrayList<>();JSONArray array = json.optJSONArray(Decryptor.decrypt(new byte[]{}, 81));
		if (array == null) { 
			return;
		}  
		for (int i = 0; i < array.length(); i++) { 
			// Each element is cast to String, so a number, nested value or JSON null in the array
			// throws ClassCastException.
			filterConfig.keywords.add((String) array.opt(i));
		}  
	}  
	
	private static JSONObject writeFields(FilteredCommercialReporter.FilterConfig filterConfig, JSONObject json) { 
		if (json == null) { 
			json = new JSONObject();
		}  
		com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 176), filterConfig.keywords);
		return json;
	}  
}
