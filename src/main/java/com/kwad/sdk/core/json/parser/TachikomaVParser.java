/*
 * Reads and writes the int code and the boolean flag of a TachikomaV model. On read, a null object
 * leaves the model unchanged, and missing entries become 0 and false. On write, only a non-zero
 * code and a true flag are added, either to the caller's object or to a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaV;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import org.json.JSONObject;

public final class TachikomaVParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel serializable, JSONObject json) {
    readTachikoma((TachikomaV) serializable, json);
  }

  @Override
  public final JSONObject toJson(JsonModel serializable, JSONObject json) {
    return writeTachikoma((TachikomaV) serializable, json);
  }

  private static void readTachikoma(TachikomaV model, JSONObject json) {
    if (json == null) {
      return;
    }
    // Both fields are reset on each read rather than merged with earlier values.
    model.code = json.optInt(StringDecoder.decode(new byte[]{}, 170));
    model.enabled = json.optBoolean(StringDecoder.decode(new byte[]{}, 60));
  }

  private static JSONObject writeTachikoma(TachikomaV model, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    if (model.code != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 222), model.code);
    }
    if (model.enabled) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 35), model.enabled);
    }
    return json;
  }
}
