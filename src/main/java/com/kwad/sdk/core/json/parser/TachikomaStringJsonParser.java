/*
 * Reads and writes the single content string of a StringModel as JSON for the JsonConverter
 * interface. parseJson and toJson cast the JsonModel and delegate to private static helpers keyed
 * by StringDecoder.decode or Decryptor.decrypt2.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.StringModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strcodec.runtime.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class TachikomaStringJsonParser
  implements JsonConverter
{
  private static void fromJson(StringModel paramStringModel, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    paramStringModel.content = paramJSONObject.optString(StringDecoder.decode(new byte[0], 191));
    // optString delivers a JSON null as the text "null", which is replaced by an empty string. A
    // missing key also yields an empty string, so content is not left null after a read from a
    // non-null object.
    if (JSONObject.NULL.toString().equals(paramStringModel.content)) {
      paramStringModel.content = "";
    }
  }
  
  private static JSONObject toJson(StringModel paramStringModel, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // Null or empty content writes no key.
    if ((paramStringModel.content != null) && (!paramStringModel.content.equals(""))) {
      JsonUtils.putValue(localJSONObject, Decryptor.decrypt2(new byte[0], 163), paramStringModel.content);
    }
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    fromJson((StringModel)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toJson((StringModel)paramJsonModel, paramJSONObject);
  }
}
