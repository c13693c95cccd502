/*
 * Converts the four corner values of a KSAdJSCornerModel (top-left, top-right, bottom-right,
 * bottom-left) between the model and a JSONObject through the JsonConverter interface. parseJson
 * and toJson cast the generic JsonModel to KSAdJSCornerModel and hand off to the private static
 * fromJson and toJson. Those read or write each field under a key produced at call time by
 * StringDecoder.decode or Decryptor.decrypt2. Reading overwrites every field, and writing skips
 * fields equal to 0.0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strcodec.runtime.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class CornerModelJsonParser
  implements JsonConverter
{
  private static void fromJson(WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel paramKSAdJSCornerModel, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // optDouble returns NaN, not 0.0, when the key is absent or not numeric, so a corner missing
    // from the input becomes NaN rather than zero.
    paramKSAdJSCornerModel.topLeft = paramJSONObject.optDouble(StringDecoder.decode(new byte[0], 68));
    paramKSAdJSCornerModel.topRight = paramJSONObject.optDouble(Decryptor.decrypt2(new byte[0], 166));
    paramKSAdJSCornerModel.bottomRight = paramJSONObject.optDouble(StringDecoder.decode(new byte[0], 226));
    paramKSAdJSCornerModel.bottomLeft = paramJSONObject.optDouble(StringDecoder.decode(new byte[0], 54));
  }
  
  private static JSONObject toJson(WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel paramKSAdJSCornerModel, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // A corner of 0.0 is left out of the output, while a NaN corner still passes this test because
    // NaN != 0.0 is true.
    if (paramKSAdJSCornerModel.topLeft != 0.0D) {
      JsonUtils.putValue(localJSONObject, Decryptor.decrypt2(new byte[0], 203), paramKSAdJSCornerModel.topLeft);
    }
    if (paramKSAdJSCornerModel.topRight != 0.0D) {
      JsonUtils.putValue(localJSONObject, Decryptor.decrypt2(new byte[0], 73), paramKSAdJSCornerModel.topRight);
    }
    if (paramKSAdJSCornerModel.bottomRight != 0.0D) {
      JsonUtils.putValue(localJSONObject, Decryptor.decrypt2(new byte[0], 162), paramKSAdJSCornerModel.bottomRight);
    }
    if (paramKSAdJSCornerModel.bottomLeft != 0.0D) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[0], 129), paramKSAdJSCornerModel.bottomLeft);
    }
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    fromJson((WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toJson((WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel)paramJsonModel, paramJSONObject);
  }
}
