/*
 * Converts the two button titles of a LiveReservationPlayEndInfo between the model and a
 * JSONObject for the JsonConverter interface. parseJson and toJson cast the JsonModel and delegate
 * to private static helpers. Those helpers take their keys and their fallback titles from
 * StringDecoder.decode or Decryptor.decrypt2.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strcodec.runtime.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class LivePlayEndJsonParser
  implements JsonConverter
{
  private static void fromJson(AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo paramLiveReservationPlayEndInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // optString returns the supplied fallback only when the key is absent. Unlike the other string
    // parsers, there is no check here that turns the literal text null into an empty string.
    paramLiveReservationPlayEndInfo.detailBtnTitle = paramJSONObject.optString(StringDecoder.decode(new byte[0], 129), new String(Decryptor.decrypt2(new byte[0], 120)));
    paramLiveReservationPlayEndInfo.reservationBtnTitle = paramJSONObject.optString(Decryptor.decrypt2(new byte[0], 13), new String(Decryptor.decrypt2(new byte[0], 149)));
  }
  
  private static JSONObject toJson(AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo paramLiveReservationPlayEndInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // Both titles are passed to JsonUtils.putValue unconditionally, without the null or empty
    // check the other parsers apply to strings.
    JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[0], 107), paramLiveReservationPlayEndInfo.detailBtnTitle);
    JsonUtils.putValue(localJSONObject, Decryptor.decrypt2(new byte[0], 173), paramLiveReservationPlayEndInfo.reservationBtnTitle);
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    fromJson((AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toJson((AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo)paramJsonModel, paramJSONObject);
  }
}
