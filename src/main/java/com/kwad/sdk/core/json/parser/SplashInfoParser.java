/*
 * Converts a splash info model whose only field is a nested interaction info object. Reading
 * delegates to that nested model's own parseJson on the child object, and writing hands the nested
 * model to JsonUtils.putModel under a key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import org.json.JSONObject;

public final class SplashInfoParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel serializable, JSONObject json) {
    readSplashInfo((AdMatrixInfo.SplashInfo) serializable, json);
  }

  @Override
  public final JSONObject toJson(JsonModel serializable, JSONObject json) {
    return writeSplashInfo((AdMatrixInfo.SplashInfo) serializable, json);
  }

  private static void readSplashInfo(AdMatrixInfo.SplashInfo model, JSONObject json) {
    if (json == null) {
      return;
    }
    // A fresh nested model replaces any earlier one on every read. This happens even when the
    // child key is absent, in which case optJSONObject passes null; it also passes null when the
    // value is not an object.
    model.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
    model.interactionInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 10)));
  }

  private static JSONObject writeSplashInfo(AdMatrixInfo.SplashInfo model, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 216), model.interactionInfo);
    return json;
  }
}
