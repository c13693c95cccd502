/*
 * Converts the three disable flags of a SplashExtraDataImpl between the model and JSON. Reading
 * sets each flag from the object, and a missing or non-boolean entry becomes false. Writing adds a
 * flag only when it is true, so an all-false model adds nothing to the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class SplashExtraDataParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel serializable, JSONObject json) {
    readExtra((SplashExtraDataImpl) serializable, json);
  }

  @Override
  public final JSONObject toJson(JsonModel serializable, JSONObject json) {
    return writeExtra((SplashExtraDataImpl) serializable, json);
  }

  private static void readExtra(SplashExtraDataImpl model, JSONObject json) {
    if (json == null) {
      return;
    }
    // optBoolean also accepts the strings "true" and "false", ignoring case; anything else gives
    // false.
    model.disableShake = json.optBoolean(StringDecoder.decode(new byte[]{}, 128));
    model.disableRotate = json.optBoolean(StringDecoder.decode(new byte[]{}, 14));
    model.disableSlide = json.optBoolean(StringDecoder.decode(new byte[]{}, 76));
  }

  private static JSONObject writeExtra(SplashExtraDataImpl model, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // Leaving false out keeps the output small, and the reader restores false for an absent key.
    if (model.disableShake) {
      JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 57), model.disableShake);
    }
    if (model.disableRotate) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 186), model.disableRotate);
    }
    if (model.disableSlide) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 80), model.disableSlide);
    }
    return json;
  }
}
