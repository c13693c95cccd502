/*
 * Converts the skip-seconds value of a SplashSkipViewModel to and from JSON. It is read as an int
 * and written only when it is non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class SplashSkipParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel serializable, JSONObject json) {
    readSkip((SplashSkipViewModel) serializable, json);
  }

  @Override
  public final JSONObject toJson(JsonModel serializable, JSONObject json) {
    return writeSkip((SplashSkipViewModel) serializable, json);
  }

  private static void readSkip(SplashSkipViewModel model, JSONObject json) {
    if (json == null) {
      return;
    }
    // A missing or non-numeric entry reads as 0, and a double such as 3.7 is truncated to 3 by
    // optInt.
    model.skipSecond = json.optInt(StringDecoder.decode(new byte[]{}, 244));
  }

  private static JSONObject writeSkip(SplashSkipViewModel model, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // 0 is left out of the output; the reader maps an absent key back to 0 anyway.
    if (model.skipSecond != 0) {
      JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 55), model.skipSecond);
    }
    return json;
  }
}
