/*
 * Converts a LocalSplashInfo to and from JSON. parseJson casts the model and copies a long and an
 * int out of the object, and toJson copies them back in, creating the object when the caller
 * passes null. Reading a null object leaves the model untouched.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.local.LocalSplashInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class LocalSplashParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel serializable, JSONObject json) {
    readLocalSplash((LocalSplashInfo) serializable, json);
  }

  @Override
  public final JSONObject toJson(JsonModel serializable, JSONObject json) {
    return writeLocalSplash((LocalSplashInfo) serializable, json);
  }

  private static void readLocalSplash(LocalSplashInfo model, JSONObject json) {
    if (json == null) {
      return;
    }
    // optLong yields 0 when the key is missing or not numeric, so an absent value reads back as
    // zero.
    model.showTime = json.optLong(Decryptor.decrypt2(new byte[]{}, 127));
    model.showCount = json.optInt(StringDecoder.decode(new byte[]{}, 31));
  }

  private static JSONObject writeLocalSplash(LocalSplashInfo model, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // Zero values are skipped, so the output holds only fields that differ from what the reader
    // would default to.
    if (model.showTime != 0L) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 199), model.showTime);
    }
    if (model.showCount != 0) {
      JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 233), model.showCount);
    }
    return json;
  }
}
