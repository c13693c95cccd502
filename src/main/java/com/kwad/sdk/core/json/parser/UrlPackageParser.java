/*
 * Converts a URLPackage's page number and identity string to and from a JSONObject, with parseJson
 * and toJson casting the model to URLPackage first.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.scene.URLPackage;
import com.s.j.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class UrlPackageParser implements JsonConverter { 
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {  
		readFields((URLPackage) jsonModel, json);
	}  
	
	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {  
		return writeFields((URLPackage) jsonModel, json);
	}  
	
	private static void readFields(URLPackage urlp, JSONObject json) {
		if (json == null) { 
			return;
		}  
		// An absent or non-numeric page reads as 0; an absent identity reads as an empty string
		// and a JSON null as the text "null", which the next check clears.
		urlp.page = json.optInt(StringDecoder.decode(new byte[]{}, 175));
		urlp.identity = json.optString(Decryptor.decrypt(new byte[]{}, 27));
		if (JSONObject.NULL.toString().equals(urlp.identity)) { 
			urlp.identity = "";
		}  
	}  
	
	private static JSONObject writeFields(URLPackage urlp, JSONObject json) { 
		if (json == null) { 
			json = new JSONObject();
		}  
		// Page 0 and an empty or null identity are not written.
		if (urlp.page != 0) { 
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 58), urlp.page);
		}  
		if ((urlp.identity != null) && (!urlp.identity.equals(""))) { 
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 60), urlp.identity);
		}  
		return json;
	}  
}
