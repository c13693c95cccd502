/*
 * Maps the three counts of a CounterInfo to and from a JSONObject for the JsonConverter interface.
 * parseJson and toJson cast the JsonModel and delegate to private static helpers that handle the
 * fields in the same order. Keys come from StringDecoder.decode or Decryptor.decrypt2 at call
 * time.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.counter.CounterInfo;
import com.strcodec.runtime.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class CountersJsonParser
  implements JsonConverter
{
  private static void fromJson(CounterInfo paramCounterInfo, JSONObject paramJSONObject)
  {
    // A null object leaves the CounterInfo unchanged, and a missing or non-numeric key gives 0
    // from optInt.
    if (paramJSONObject == null) {
      return;
    }
    paramCounterInfo.primaryCount = paramJSONObject.optInt(StringDecoder.decode(new byte[0], 216));
    paramCounterInfo.secondaryCount = paramJSONObject.optInt(Decryptor.decrypt2(new byte[0], 240));
    paramCounterInfo.tertiaryCount = paramJSONObject.optInt(Decryptor.decrypt2(new byte[0], 84));
  }
  
  private static JSONObject toJson(CounterInfo paramCounterInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // Zero counts are omitted, which still round-trips, since fromJson reads an omitted key back
    // as 0.
    if (paramCounterInfo.primaryCount != 0) {
      JsonUtils.putValue(localJSONObject, Decryptor.decrypt2(new byte[0], 243), paramCounterInfo.primaryCount);
    }
    if (paramCounterInfo.secondaryCount != 0) {
      JsonUtils.putValue(localJSONObject, Decryptor.decrypt2(new byte[0], 230), paramCounterInfo.secondaryCount);
    }
    if (paramCounterInfo.tertiaryCount != 0) {
      JsonUtils.putValue(localJSONObject, Decryptor.decrypt2(new byte[0], 184), paramCounterInfo.tertiaryCount);
    }
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // Passing any model that is not a CounterInfo makes this cast throw ClassCastException.
    fromJson((CounterInfo)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toJson((CounterInfo)paramJsonModel, paramJSONObject);
  }
}
