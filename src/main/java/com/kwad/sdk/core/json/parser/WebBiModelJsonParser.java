/*
 * Maps the single int value of a ValueModel to and from a JSONObject for the JsonConverter
 * interface. parseJson and toJson cast the JsonModel and delegate to the private static helpers,
 * whose keys come from StringDecoder.decode or Decryptor.decrypt2.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strcodec.runtime.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class WebBiModelJsonParser
  implements JsonConverter
{
  private static void fromJson(com.kwad.components.core.webview.jshandler.IntValueHandler.ValueModel parammodel, JSONObject paramJSONObject)
  {
    // A null object leaves value untouched, and a missing or non-numeric key sets it to 0.
    if (paramJSONObject == null) {
      return;
    }
    parammodel.value = paramJSONObject.optInt(StringDecoder.decode(new byte[0], 204));
  }
  
  private static JSONObject toJson(com.kwad.components.core.webview.jshandler.IntValueHandler.ValueModel parammodel, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // A value of 0 is left out. A non-null object supplied by the caller is the one handed to
    // putValue and returned, not a new copy.
    if (parammodel.value != 0) {
      JsonUtils.putValue(localJSONObject, Decryptor.decrypt2(new byte[0], 40), parammodel.value);
    }
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    fromJson((com.kwad.components.core.webview.jshandler.IntValueHandler.ValueModel)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toJson((com.kwad.components.core.webview.jshandler.IntValueHandler.ValueModel)paramJsonModel, paramJSONObject);
  }
}
