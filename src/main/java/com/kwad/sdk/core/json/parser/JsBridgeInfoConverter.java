/*
 * Converts the single payload string of a DownloadProgressHandler.Request to and from a
 * JSONObject; parseJson and toJson cast the JsonModel and delegate to readFromJson and
 * writeToJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.DownloadProgressHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class JsBridgeInfoConverter implements JsonConverter {
  private static void readFromJson(DownloadProgressHandler.Request request, JSONObject json) {
    if (json == null) {
      return;
    }
    request.payload = json.optString(Decryptor.decrypt2(new byte[]{}, 100));
    // optString returns "" for a missing key and the text "null" for a JSON null, so after reading
    // a non-null object payload is never that text.
    if (JSONObject.NULL.toString().equals(request.payload)) {
      request.payload = "";
    }
  }

  private static JSONObject writeToJson(DownloadProgressHandler.Request request, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    String payload = request.payload;
    // A null or empty payload is skipped, leaving the returned object without that key.
    if (payload != null && !payload.equals("")) {
      JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 172), request.payload);
    }
    return json;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    readFromJson((DownloadProgressHandler.Request) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return writeToJson((DownloadProgressHandler.Request) jsonModel, json);
  }
}
