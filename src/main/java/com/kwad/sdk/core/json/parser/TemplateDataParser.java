/*
 * Copies the show time, delay time and data string of an AdMatrixInfo.TemplateData between the
 * model and a JSONObject; parseJson reads keys into the fields and toJson writes the non-default
 * fields back.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.s.j.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class TemplateDataParser implements JsonConverter { 
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {  
		readFields((AdMatrixInfo.TemplateData) jsonModel, json);
	}  
	
	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {  
		return writeFields((AdMatrixInfo.TemplateData) jsonModel, json);
	}  
	
	/**
	 * A null object returns early; absent time keys read as 0 and an absent data key as an empty
	 * string.
	 */
	private static void readFields(AdMatrixInfo.TemplateData templateData, JSONObject json) {
		if (json == null) { 
			return;
		}  
		templateData.templateShowTime = json.optLong(Decryptor.decrypt(new byte[]{}, 4));
		templateData.templateDelayTime = json.optLong(StringDecoder.decode(new byte[]{}, 221));
		templateData.data = json.optString(StringDecoder.decode(new byte[]{}, 175));
		// Maps the text "null" that optString yields for a JSON null to an empty string, matching
		// the empty check in writeFields.
		if (JSONObject.NULL.toString().equals(templateData.data)) { 
			templateData.data = "";
		}  
	}  
	
	private static JSONObject writeFields(AdMatrixInfo.TemplateData templateData, JSONObject json) { 
		if (json == null) { 
			json = new JSONObject();
		}  
		// A 0 time or empty data is omitted, e.g. showTime 0 and delayTime 500 writes only the
		// delay key.
		if (templateData.templateShowTime != 0L) { 
			com.kwad.sdk.utils.JsonUtils.putValue(json, Decryptor.decrypt(new byte[]{}, 67), templateData.templateShowTime);
		}  
		if (templateData.templateDelayTime != 0L) { 
			com.kwad.sdk.utils.JsonUtils.putValue(json, Decryptor.decrypt(new byte[]{}, 27), templateData.templateDelayTime);
		}  
		if ((templateData.data != null) && (!templateData.data.equals(""))) { 
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 56), templateData.data);
		}  
		return json;
	}  
}
