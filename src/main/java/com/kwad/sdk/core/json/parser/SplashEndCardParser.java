/*
 * Maps a splash end-card settings model to and from JSON, with two ints and two booleans. Each
 * read field has an explicit fallback, and the writer emits all four fields without checking for
 * zero or false. A null object on read leaves the model unchanged; on write a fresh object is
 * built.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class SplashEndCardParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel serializable, JSONObject json) {
    readEndCard((AdMatrixInfo.SplashEndCardTKInfo) serializable, json);
  }

  @Override
  public final JSONObject toJson(JsonModel serializable, JSONObject json) {
    return writeEndCard((AdMatrixInfo.SplashEndCardTKInfo) serializable, json);
  }

  private static void readEndCard(AdMatrixInfo.SplashEndCardTKInfo model, JSONObject json) {
    if (json == null) {
      return;
    }
    // The fallback is parsed from a decoded string on every call through the Integer constructor.
    // It applies only when the key is missing or its value cannot be coerced to an int.
    model.endCardCountDaily = json.optInt(StringDecoder.decode(new byte[]{}, 114),
        new Integer(Decryptor.decrypt2(new byte[]{}, 254)).intValue());
    model.endCardShowSecond = json.optInt(StringDecoder.decode(new byte[]{}, 62),
        new Integer(Decryptor.decrypt2(new byte[]{}, 98)).intValue());
    // A Boolean built from a string is true only for "true", ignoring case, so any other decoded
    // text gives a false default.
    model.endCardFullScreenClick = json.optBoolean(Decryptor.decrypt2(new byte[]{}, 9),
        new Boolean(StringDecoder.decode(new byte[]{}, 52)).booleanValue());
    model.endCardShowCountDown = json.optBoolean(Decryptor.decrypt2(new byte[]{}, 46),
        new Boolean(Decryptor.decrypt2(new byte[]{}, 131)).booleanValue());
  }

  private static JSONObject writeEndCard(AdMatrixInfo.SplashEndCardTKInfo model, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 108), model.endCardCountDaily);
    JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 65), model.endCardShowSecond);
    JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 98), model.endCardFullScreenClick);
    JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 160), model.endCardShowCountDown);
    return json;
  }
}
