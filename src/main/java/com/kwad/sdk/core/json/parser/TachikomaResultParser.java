/*
 * Converts a TkResultHandler.ResultInfo, which holds a status code, an error code and an error
 * message, to and from JSON. A read fills all three fields, using 0 or an empty string as
 * defaults. A write includes only non-zero codes and a non-empty message, so a default result adds
 * nothing to the object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.handler.TkResultHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class TachikomaResultParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel serializable, JSONObject json) {
    readTachikomaResult((TkResultHandler.ResultInfo) serializable, json);
  }

  @Override
  public final JSONObject toJson(JsonModel serializable, JSONObject json) {
    return writeTachikomaResult((TkResultHandler.ResultInfo) serializable, json);
  }

  private static void readTachikomaResult(TkResultHandler.ResultInfo model, JSONObject json) {
    if (json == null) {
      return;
    }
    // optInt coerces numeric strings such as "2" to ints; other text gives 0.
    model.status = json.optInt(Decryptor.decrypt2(new byte[]{}, 153));
    model.errorCode = json.optInt(Decryptor.decrypt2(new byte[]{}, 220));
    model.errorMsg = json.optString(Decryptor.decrypt2(new byte[]{}, 51));
    // A JSON null arrives from optString as the text "null" and is blanked here.
    if (JSONObject.NULL.toString().equals(model.errorMsg)) {
      model.errorMsg = "";
    }
  }

  private static JSONObject writeTachikomaResult(TkResultHandler.ResultInfo model, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    if (model.status != 0) {
      JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 214), model.status);
    }
    if (model.errorCode != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 158), model.errorCode);
    }
    // Null and empty messages are both left out.
    if (model.errorMsg != null && !model.errorMsg.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 245), model.errorMsg);
    }
    return json;
  }
}
