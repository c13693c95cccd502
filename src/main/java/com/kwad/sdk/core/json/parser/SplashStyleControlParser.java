/*
 * Converts the three disable flags of a StatusInfo splash style-control model between the model
 * and JSON. Reading assigns each flag, turning a missing or non-boolean entry into false. Writing
 * adds only the flags that are true and returns either the caller's object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class SplashStyleControlParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel serializable, JSONObject json) {
    readStyleControl((StatusInfo.SplashStyleControl) serializable, json);
  }

  @Override
  public final JSONObject toJson(JsonModel serializable, JSONObject json) {
    return writeStyleControl((StatusInfo.SplashStyleControl) serializable, json);
  }

  private static void readStyleControl(StatusInfo.SplashStyleControl model, JSONObject json) {
    if (json == null) {
      return;
    }
    // All three flags are overwritten on every read, so values set earlier do not survive parsing
    // an object that lacks them.
    model.disableShake = json.optBoolean(StringDecoder.decode(new byte[]{}, 125));
    model.disableRotate = json.optBoolean(StringDecoder.decode(new byte[]{}, 194));
    model.disableSlide = json.optBoolean(StringDecoder.decode(new byte[]{}, 225));
  }

  private static JSONObject writeStyleControl(StatusInfo.SplashStyleControl model, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // False flags are skipped, so an all-false model leaves the output unchanged.
    if (model.disableShake) {
      JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 247), model.disableShake);
    }
    if (model.disableRotate) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 150), model.disableRotate);
    }
    if (model.disableSlide) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 246), model.disableSlide);
    }
    return json;
  }
}
