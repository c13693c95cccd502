/*
 * Converts the statusCode and subStatus of a RewardStatus to and from a JSONObject. parseJson and
 * toJson cast the JsonModel and delegate to the private static helpers, whose keys come from
 * StringDecoder.decode or Decryptor.decrypt2.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.state.RewardStatus;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strcodec.runtime.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class RewardInfoJsonParser
  implements JsonConverter
{
  private static void fromJson(RewardStatus paramRewardStatus, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // The fallback for a missing statusCode is built by parsing a decoded string with Integer on
    // every call, even when the key is present, and a non-numeric result would throw
    // NumberFormatException.
    paramRewardStatus.statusCode = paramJSONObject.optInt(StringDecoder.decode(new byte[0], 57), new Integer(StringDecoder.decode(new byte[0], 21)).intValue());
    paramRewardStatus.subStatus = paramJSONObject.optInt(Decryptor.decrypt2(new byte[0], 192));
  }
  
  private static JSONObject toJson(RewardStatus paramRewardStatus, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // statusCode is written even when it is 0, unlike subStatus below.
    JsonUtils.putValue(localJSONObject, Decryptor.decrypt2(new byte[0], 103), paramRewardStatus.statusCode);
    if (paramRewardStatus.subStatus != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[0], 77), paramRewardStatus.subStatus);
    }
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    fromJson((RewardStatus)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toJson((RewardStatus)paramJsonModel, paramJSONObject);
  }
}
