/*
 * Converts a splash slide-interaction model made of two strings, two ints and a nested
 * download-text model. Reading copies each field with a default of empty string or 0 and rebuilds
 * the nested model. Writing emits the strings only when they are non-empty and the ints only when
 * they are non-zero, then always passes the nested model to JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class SplashSlideParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel serializable, JSONObject json) {
    readSlide((AdMatrixInfo.SplashSlideInfo) serializable, json);
  }

  @Override
  public final JSONObject toJson(JsonModel serializable, JSONObject json) {
    return writeSlide((AdMatrixInfo.SplashSlideInfo) serializable, json);
  }

  private static void readSlide(AdMatrixInfo.SplashSlideInfo model, JSONObject json) {
    if (json == null) {
      return;
    }
    model.title = json.optString(Decryptor.decrypt2(new byte[]{}, 189));
    // optString turns a JSON null into the text "null". Comparing it with
    // JSONObject.NULL.toString() maps that back to an empty string, and it does the same for a
    // literal "null" string.
    if (JSONObject.NULL.toString().equals(model.title)) {
      model.title = "";
    }
    model.subtitle = json.optString(Decryptor.decrypt2(new byte[]{}, 70));
    if (JSONObject.NULL.toString().equals(model.subtitle)) {
      model.subtitle = "";
    }
    model.style = json.optInt(StringDecoder.decode(new byte[]{}, 66));
    model.convertDistance = json.optInt(Decryptor.decrypt2(new byte[]{}, 125));
    // A new nested model is built on every read. It is given null when the child key is missing or
    // does not hold an object.
    model.downloadTexts = new AdMatrixInfo.DownloadTexts();
    model.downloadTexts.parseJson(json.optJSONObject(Decryptor.decrypt2(new byte[]{}, 221)));
  }

  private static JSONObject writeSlide(AdMatrixInfo.SplashSlideInfo model, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // Both null and empty titles are omitted, and the same check applies to the subtitle below.
    if (model.title != null && !model.title.equals("")) {
      JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 3), model.title);
    }
    if (model.subtitle != null && !model.subtitle.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 28), model.subtitle);
    }
    if (model.style != 0) {
      JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 44), model.style);
    }
    if (model.convertDistance != 0) {
      JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 108), model.convertDistance);
    }
    JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 76), model.downloadTexts);
    return json;
  }
}
