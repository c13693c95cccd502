/*
 * Reads and writes the latitude, longitude, range and rate of a KGeoInfo as JSON for the
 * JsonConverter interface. parseJson and toJson cast the JsonModel to KGeoInfo and hand off to the
 * private static fromJson and toJson, whose keys are obtained at call time from
 * StringDecoder.decode or Decryptor.decrypt2.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.kgeo.KGeoInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strcodec.runtime.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class GeoInfoJsonParser
  implements JsonConverter
{
  private static void fromJson(KGeoInfo paramKGeoInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // Missing coordinates come back as NaN from optDouble, while a missing range or rate comes
    // back as 0 from optInt.
    paramKGeoInfo.latitude = paramJSONObject.optDouble(StringDecoder.decode(new byte[0], 58));
    paramKGeoInfo.longitude = paramJSONObject.optDouble(StringDecoder.decode(new byte[0], 225));
    paramKGeoInfo.range = paramJSONObject.optInt(StringDecoder.decode(new byte[0], 217));
    paramKGeoInfo.rate = paramJSONObject.optInt(StringDecoder.decode(new byte[0], 149));
  }
  
  private static JSONObject toJson(KGeoInfo paramKGeoInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // Each field is written only when it is non-zero, so a point at latitude 0.0 loses that key
    // and is later read back as NaN, not 0.0.
    if (paramKGeoInfo.latitude != 0.0D) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[0], 92), paramKGeoInfo.latitude);
    }
    if (paramKGeoInfo.longitude != 0.0D) {
      JsonUtils.putValue(localJSONObject, Decryptor.decrypt2(new byte[0], 222), paramKGeoInfo.longitude);
    }
    if (paramKGeoInfo.range != 0) {
      JsonUtils.putValue(localJSONObject, Decryptor.decrypt2(new byte[0], 141), paramKGeoInfo.range);
    }
    if (paramKGeoInfo.rate != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[0], 180), paramKGeoInfo.rate);
    }
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    fromJson((KGeoInfo)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // The cast argument is more specific than JsonModel, so Java picks the private static overload
    // here and this method does not call itself.
    return toJson((KGeoInfo)paramJsonModel, paramJSONObject);
  }
}
