/*
 * Converts the adStyle and pageType integers of a PageStyleModel to and from a JSONObject for the
 * JsonConverter interface. parseJson and toJson cast the JsonModel to PageStyleModel and delegate
 * to private static helpers keyed by strings from StringDecoder.decode or Decryptor.decrypt2.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.page.model.PageStyleModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strcodec.runtime.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class PageStyleJsonParser
  implements JsonConverter
{
  private static void fromJson(PageStyleModel paramPageStyleModel, JSONObject paramJSONObject)
  {
    // With a null object the model keeps its current values; otherwise both fields are
    // overwritten, with 0 for a missing key.
    if (paramJSONObject == null) {
      return;
    }
    paramPageStyleModel.adStyle = paramJSONObject.optInt(StringDecoder.decode(new byte[0], 124));
    paramPageStyleModel.pageType = paramJSONObject.optInt(Decryptor.decrypt2(new byte[0], 110));
  }
  
  private static JSONObject toJson(PageStyleModel paramPageStyleModel, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // A zero value is not written, and it reads back as 0 through optInt.
    if (paramPageStyleModel.adStyle != 0) {
      JsonUtils.putValue(localJSONObject, Decryptor.decrypt2(new byte[0], 113), paramPageStyleModel.adStyle);
    }
    if (paramPageStyleModel.pageType != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[0], 33), paramPageStyleModel.pageType);
    }
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    fromJson((PageStyleModel)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toJson((PageStyleModel)paramJsonModel, paramJSONObject);
  }
}
