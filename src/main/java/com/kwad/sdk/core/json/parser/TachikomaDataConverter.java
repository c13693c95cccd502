/*
 * Converts the single data string of a TachikomaData to and from a JSONObject, with parseJson and
 * toJson casting the JsonModel before delegating to readFromJson and writeToJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaData;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.s.j.StringDecoder;

import org.json.JSONObject;

public final class TachikomaDataConverter implements JsonConverter {
  private static void readFromJson(TachikomaData tachikomaData, JSONObject json) {
    // A null object leaves data unchanged rather than clearing it.
    if (json == null) {
      return;
    }
    tachikomaData.data = json.optString(StringDecoder.decode(new byte[]{}, 128));
    // A JSON null comes back from optString as "null" and is stored as "".
    if (JSONObject.NULL.toString().equals(tachikomaData.data)) {
      tachikomaData.data = "";
    }
  }

  private static JSONObject writeToJson(TachikomaData tachikomaData, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    String data = tachikomaData.data;
    // Null or empty data writes nothing, so a freshly created object stays empty.
    if (data != null && !data.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 134), tachikomaData.data);
    }
    return json;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    readFromJson((TachikomaData) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return writeToJson((TachikomaData) jsonModel, json);
  }
}
