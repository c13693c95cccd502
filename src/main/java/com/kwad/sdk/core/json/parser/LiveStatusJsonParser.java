/*
 * Converts the live-status figures of a LiveStatusModel between the model and a JSONObject:
 * status, total watching duration, watching and like user counts with their display strings, and
 * live duration. parseJson and toJson cast the JsonModel and delegate to the private static
 * fromJson and toJson, which use keys produced at call time by StringDecoder.decode or
 * Decryptor.decrypt2. Ints and longs read as 0 when missing and are written only when non-zero.
 * Display strings read as an empty string when missing and are written only when non-null and
 * non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strcodec.runtime.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class LiveStatusJsonParser
  implements JsonConverter
{
  private static void fromJson(com.kwad.components.core.webview.jshandler.LiveStatusHandler.LiveStatusModel parama, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    parama.status = paramJSONObject.optInt(Decryptor.decrypt2(new byte[0], 54));
    parama.totalWatchingDuration = paramJSONObject.optLong(Decryptor.decrypt2(new byte[0], 52));
    parama.watchingUserCount = paramJSONObject.optInt(Decryptor.decrypt2(new byte[0], 56));
    parama.displayWatchingUserCount = paramJSONObject.optString(Decryptor.decrypt2(new byte[0], 204));
    // optString turns a JSON null value into the text "null", and comparing with
    // JSONObject.NULL.toString() maps that back to an empty string, so a null from the source is
    // not shown as the word null.
    if (JSONObject.NULL.toString().equals(parama.displayWatchingUserCount)) {
      parama.displayWatchingUserCount = "";
    }
    parama.liveDuration = paramJSONObject.optLong(StringDecoder.decode(new byte[0], 147));
    parama.likeUserCount = paramJSONObject.optInt(Decryptor.decrypt2(new byte[0], 32));
    parama.displayLikeUserCount = paramJSONObject.optString(Decryptor.decrypt2(new byte[0], 15));
    if (JSONObject.NULL.toString().equals(parama.displayLikeUserCount)) {
      parama.displayLikeUserCount = "";
    }
  }
  
  private static JSONObject toJson(com.kwad.components.core.webview.jshandler.LiveStatusHandler.LiveStatusModel parama, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // Skipping zero values matches optInt and optLong defaulting to 0, so a zero status or
    // duration survives a write-then-read round trip.
    if (parama.status != 0) {
      JsonUtils.putValue(localJSONObject, Decryptor.decrypt2(new byte[0], 132), parama.status);
    }
    if (parama.totalWatchingDuration != 0L) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[0], 75), parama.totalWatchingDuration);
    }
    if (parama.watchingUserCount != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[0], 159), parama.watchingUserCount);
    }
    // Empty display strings are omitted, and fromJson turns the absent key back into an empty
    // string.
    if ((parama.displayWatchingUserCount != null) && (!parama.displayWatchingUserCount.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[0], 174), parama.displayWatchingUserCount);
    }
    if (parama.liveDuration != 0L) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[0], 141), parama.liveDuration);
    }
    if (parama.likeUserCount != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[0], 125), parama.likeUserCount);
    }
    if ((parama.displayLikeUserCount != null) && (!parama.displayLikeUserCount.equals(""))) {
      JsonUtils.putValue(localJSONObject, Decryptor.decrypt2(new byte[0], 145), parama.displayLikeUserCount);
    }
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    fromJson((com.kwad.components.core.webview.jshandler.LiveStatusHandler.LiveStatusModel)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toJson((com.kwad.components.core.webview.jshandler.LiveStatusHandler.LiveStatusModel)paramJsonModel, paramJSONObject);
  }
}
